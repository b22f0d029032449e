/*
 * Checks two UrlRouter routes that a device panel uses. createRNSceneTask carries an action, given
 * as JSON strings in a bundle, into the open scene editor. The scene route opens the scene type
 * picker for a device and home. The first test saves the scene and reads the action back from
 * SdkStore, and the second inspects the next started intent.
 */
package com.zenrevo.daas.guard.Scene;

import static com.zenrevo.daas.guard.Scene.SceneFlows.*;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.scene.model.action.SceneAction;

import com.zenrevo.daas.testsupport.AppTestRunner;
import org.junit.ClassRule;
import org.junit.rules.TestRule;
import standin.backend.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

/** A device panel hands the action it built back to the scene being made (route createRNSceneTask). */
@RunWith(AppTestRunner.class)
public class PanelSceneRouteTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    @Test
    public void thePanelsActionJoinsTheNewScene() {
        homeWithLamp();
        startLoggedIn();
        ActivityController<CreateScenenActivity> create = newScene(0);
        // The keys are the ones the route reads: devId, the executor, and the executor, extra and
        // display properties as JSON text.
        Bundle task = new Bundle();
        task.putString("devId", "lamp1");
        task.putString("actionExcutor", "dpIssue");
        task.putString("executorProperty", "{\"1\":true}");
        task.putString("extraProperty", "{\"des\":\"Lamp: on\"}");
        task.putString("actionDisplayNew", "{\"1\":[\"Switch\",\"On\"]}");
        // The editor is the route's context, so the action joins the scene being made; -1 is
        // passed as the request code.
        UrlRouter.execute(UrlRouter.makeBuilder(create.get(), "createRNSceneTask", task, -1));
        // backTo with the editor itself resumes the editor after the route has run.
        backTo(create, create.get());
        saveAs(create, "From the panel");

        SceneAction saved = SdkStore.get().scenes(HOME).get(0).getActions().get(0);
        assertEquals("lamp1", saved.getEntityId());
        assertEquals(true, saved.getExecutorProperty().get("1"));
        assertEquals("dpIssue", saved.getActionExecutor());
    }

    /** The panel's "add a scene" route ("scene", scene type 0) opens the scene type picker for the device. */
    @Test
    public void thePanelsSceneRouteOpensTheTypePicker() {
        homeWithLamp();
        startLoggedIn();
        Bundle params = new Bundle();
        params.putString("devId", "lamp1");
        params.putString("SceneType", "0");
        // homeId is passed as a string, and the started intent is expected to carry it as a long
        // extra.
        params.putString("homeId", String.valueOf(HOME));
        UrlRouter.execute(UrlRouter.makeBuilder(main(), "scene", params, -1));
        idle();
        android.content.Intent next = com.zenrevo.daas.testsupport.AppRun.nextStarted();
        assertEquals(CreateScenenTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("lamp1", next.getStringExtra("devId"));
        assertEquals(HOME, next.getLongExtra("homeId", 0));
    }
}
