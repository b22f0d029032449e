/*
 * Turns an automation off and on from the scenes tab and reads its enabled flag straight from
 * SdkStore. The test seeds a home with a lamp and one cloud automation, logs in, then taps the
 * switch in the first automation row twice.
 */
package com.zenrevo.daas.guard.Scene;

import static com.zenrevo.daas.guard.Scene.SceneFlows.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.scene.model.NormalScene;
import com.zenrevo.daas.guard.R;

import com.zenrevo.daas.testsupport.AppTestRunner;
import org.junit.ClassRule;
import org.junit.rules.TestRule;
import standin.backend.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Switching an automation off and on again. */
@RunWith(AppTestRunner.class)
public class AutomationSwitchTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    @Test
    public void theSwitchTurnsTheAutomationOffThenOn() {
        homeWithLamp();
        // Passing true makes Night an automation, which puts it in the automation list as row 0.
        NormalScene night = cloudScene("Night", true);
        startLoggedIn();
        RecyclerView list = automationList(sceneTab());
        tapInRow(list, 0, R.id.switch_check);
        assertFalse(SdkStore.get().scene(night.getId()).isEnabled());
        // Advances the main looper before the second tap, so work queued by the first toggle has
        // run.
        shadowIdleFor(1);
        tapInRow(list, 0, R.id.switch_check);
        assertTrue(SdkStore.get().scene(night.getId()).isEnabled());
    }
}
