/*
 * Drives the scene editor through the SceneFlows helpers the way a user would, then checks what
 * the SDK store holds or how a stored scene behaves over time. The first test builds an automation
 * with a timing condition and three actions (run a scene, wait 30 seconds, switch an automation
 * off), saves it, and compares the saved actions in order. The second builds a tap-to-run scene
 * with the delay and switch-off actions, runs it from the scenes tab, and advances the main looper
 * clock to see the switch-off land only after the delay. The private helpers each start from the
 * open editor controller and end with backTo on it, so they must be called while
 * CreateScenenActivity is the open editor.
 */
package com.zenrevo.daas.guard.Scene;

import static com.zenrevo.daas.guard.Scene.SceneFlows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.scene.model.NormalScene;
import com.calverex.smart.scene.model.action.SceneAction;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.device.SceneDelayActivity;

import com.zenrevo.daas.testsupport.AppTestRunner;
import org.junit.ClassRule;
import org.junit.rules.TestRule;
import standin.backend.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An automation that runs a scene, waits, then switches another automation off. */
@RunWith(AppTestRunner.class)
public class SceneActionsTest {
    /**
     * The back-end server runs once for the whole class, and startLoggedIn logs in against it.
     */
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    @Test
    public void runSceneDelayAndDisableAutomationAreSavedInOrder() {
        // homeWithLamp must come first, because cloudScene reads the name of device "lamp1" from
        // SdkStore; both scenes are stored before login so the app loads them.
        homeWithLamp();
        NormalScene lightsOn = cloudScene("Lights on", false);
        NormalScene night = cloudScene("Night", true);
        startLoggedIn();
        // Type 1 goes straight from the scenes tab's automation page to the editor, skipping the
        // type picker.
        ActivityController<CreateScenenActivity> create = newScene(1);
        click(create.get(), R.id.tvAmIf);
        ImplementActivity conditions = follow(create.get(), ImplementActivity.class).get();
        click(conditions, R.id.tvTiming);
        SceneTimingActivity timing = follow(conditions, SceneTimingActivity.class).get();
        // The timing screen is confirmed as it opens, giving the automation its one condition.
        click(timing, R.id.btnConfirm);
        backTo(create, timing);

        SceneConditionsActivity existing = existingScenes(create);
        click(existing, R.id.tvChooseOneClickGo);
        SceneItActivity scenes = follow(existing, SceneItActivity.class).get();
        // Row 0 is "Lights on", the home's only tap-to-run scene, since "Night" carries a
        // condition.
        tapRow(scenes.findViewById(R.id.myRecyclerView), 0);
        click(scenes, R.id.btnConfirm);
        backTo(create, scenes);

        click(create.get(), R.id.tvConditionImplement);
        ImplementActivity actions = follow(create.get(), ImplementActivity.class).get();
        addDelay30(create, actions);

        // Row 0 of the automation list is "Night", which is why the last expected action disables
        // night.
        disableFirstAutomation(create);
        saveAs(create, "Morning");

        List<String> done = new ArrayList<>();
        // Index 2 is the scene saved third, after "Lights on" and "Night", so this relies on the
        // store keeping scenes in save order.
        for (SceneAction action : SdkStore.get().scenes(HOME).get(2).getActions()) {
            // Each action becomes "executor entity property"; the rule actions have no executor
            // property, so they print "null".
            done.add(action.getActionExecutor() + " " + action.getEntityId() + " " + action.getExecutorProperty());
        }
        // The expected order is the order the actions were added in the editor, so reordering
        // those steps changes this list.
        assertEquals(Arrays.asList("ruleTrigger " + lightsOn.getId() + " null", "delay delay {seconds=30, minutes=0}",
                "ruleDisable " + night.getId() + " null"), done);
    }

    /** A tap-to-run scene waits its delay, then switches an automation off, when run from the scenes tab. */
    @Test
    public void aSceneRunWaitsItsDelayThenSwitchesTheAutomationOff() {
        homeWithLamp();
        NormalScene night = cloudScene("Night", true);
        startLoggedIn();
        // Type 0 passes through the type picker's "cloud" choice before reaching the editor.
        ActivityController<CreateScenenActivity> create = newScene(0);
        click(create.get(), R.id.addImplement);
        ImplementActivity actions = follow(create.get(), ImplementActivity.class).get();
        addDelay30(create, actions);
        disableFirstAutomation(create);
        saveAs(create, "Evening");

        SceneManagerFragment tab = sceneTab();
        // Pulling down refreshes the tab so the newly saved "Evening" appears in the list.
        pull(tab.getView().findViewById(R.id.mRefreshLayout), false);
        // "Evening" is row 0, the only tap-to-run scene; tapRow does not add the one-second wait
        // that click does.
        tapRow(sceneList(tab), 0);
        // After 20 seconds the 30-second delay has not run out, so "Night" must still be on.
        shadowIdleFor(20);
        assertTrue(SdkStore.get().scene(night.getId()).isEnabled());
        // Ten more seconds make 30 in all, enough for the delayed switch-off to run.
        shadowIdleFor(10);
        assertFalse(SdkStore.get().scene(night.getId()).isEnabled());
    }

    /** The action picker's delay, 30 seconds. */
    private static void addDelay30(ActivityController<CreateScenenActivity> create, ImplementActivity actions) {
        click(actions, R.id.tvDelay);
        SceneDelayActivity delay = follow(actions, SceneDelayActivity.class).get();
        ((NumPickView) delay.findViewById(R.id.Pick3)).select(30);
        click(delay, R.id.btnConfirm);
        // backTo fails unless confirming the delay screen started CreateScenenActivity again.
        backTo(create, delay);
    }

    /** The action that switches the home's first automation off. */
    private static void disableFirstAutomation(ActivityController<CreateScenenActivity> create) {
        SceneConditionsActivity existing = existingScenes(create);
        click(existing, R.id.tvAutomate);
        SceneAnActivity automations = follow(existing, SceneAnActivity.class).get();
        tapRow(automations.findViewById(R.id.myRecyclerView), 0);
        // Tapping an automation row brings up a popup; tvClose picks switching it off, which
        // yields the ruleDisable action.
        popup().findViewById(R.id.tvClose).performClick();
        click(automations, R.id.btnConfirm);
        backTo(create, automations);
    }

    /**
     * Opens the action picker and then its "existing scenes" screen, leaving the caller to choose
     * tap-to-run scenes or automations there.
     */
    private static SceneConditionsActivity existingScenes(ActivityController<CreateScenenActivity> create) {
        click(create.get(), R.id.tvConditionImplement);
        ImplementActivity actions = follow(create.get(), ImplementActivity.class).get();
        click(actions, R.id.tvSceneConditions);
        return follow(actions, SceneConditionsActivity.class).get();
    }
}
