package com.zenrevo.daas.guard.Scene;

import static com.zenrevo.daas.guard.Scene.SceneFlows.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.scene.model.NormalScene;
import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.guard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 55: switching an automation off and on again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AutomationSwitchTest {
    @Test
    public void theSwitchTurnsTheAutomationOffThenOn() {
        homeWithLamp();
        NormalScene night = cloudScene("Night", true);
        SceneAutomationFragment automations = inMain(new SceneAutomationFragment());
        automations.setHomeId(HOME);
        idle();
        RecyclerView list = automations.getView().findViewById(R.id.recyclerView);
        tapInRow(list, 0, R.id.switch_check);
        assertFalse(SdkStore.get().scene(night.getId()).isEnabled());
        shadowIdleFor(1);
        tapInRow(list, 0, R.id.switch_check);
        assertTrue(SdkStore.get().scene(night.getId()).isEnabled());
    }
}
