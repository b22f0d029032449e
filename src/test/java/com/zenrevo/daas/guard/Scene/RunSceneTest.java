package com.zenrevo.daas.guard.Scene;

import static com.zenrevo.daas.guard.Scene.SceneFlows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.home.sdk.SdkStore;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;

import standin.backend.BackendServer;

/** Job 54: from the start, the scenes tab lists the home's tap-to-run scenes; tapping one runs it. */
@RunWith(AppTestRunner.class)
public class RunSceneTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    @Test
    public void tappingASceneSwitchesTheLampOnAndShowsItsActions() {
        homeWithLamp();
        cloudScene("Lights on", false);
        cloudScene("Night", true);
        startLoggedIn();
        SceneManagerFragment tab = sceneTab();
        RecyclerView list = sceneList(tab);
        assertEquals(1, list.getAdapter().getItemCount());
        tapRow(list, 0);
        assertEquals(true, SdkStore.get().device("lamp1").dps.get("1"));
        assertTrue(texts(popup()).contains("Lamp"));
    }
}
