package com.zenrevo.daas.guard.Scene;

import static com.zenrevo.daas.guard.Scene.SceneFlows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.home.sdk.SdkStore;
import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.guard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 54: the tap-to-run scenes of the home, and running one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RunSceneTest {
    @Test
    public void tappingASceneSwitchesTheLampOnAndShowsItsActions() {
        homeWithLamp();
        cloudScene("Lights on", false);
        cloudScene("Night", true);
        SceneFragment scenes = inMain(new SceneFragment());
        scenes.setHomeId(HOME);
        idle();
        RecyclerView list = scenes.getView().findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        tapRow(list, 0);
        assertEquals(true, SdkStore.get().device("lamp1").dps.get("1"));
        assertTrue(texts(popup()).contains("Lamp"));
    }
}
