/*
 * Runs tap-to-run scenes from the scenes tab and checks the effect in SdkStore: the lamp's data
 * point 1, a stored message, or a run without internet. Each test seeds the home and cloud scenes
 * before logging in, so the tab loads them when it opens. action builds a bare SceneAction from an
 * executor name and an entity id.
 */
package com.zenrevo.daas.guard.Scene;

import static com.zenrevo.daas.guard.Scene.SceneFlows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.scene.model.NormalScene;
import com.calverex.smart.scene.model.action.SceneAction;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;

import standin.backend.BackendServer;

/** From the start, the scenes tab lists the home's tap-to-run scenes; tapping one runs it. */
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
        // Only Lights on is listed, because Night is an automation.
        assertEquals(1, list.getAdapter().getItemCount());
        tapRow(list, 0);
        assertEquals(true, SdkStore.get().device("lamp1").dps.get("1"));
        // The popup shown after the run names the lamp in its text.
        assertTrue(texts(popup()).contains("Lamp"));
    }

    /** A scene saved on another phone runs another scene (the automation's lamp action) and leaves a message. */
    @Test
    public void aSceneRunsAnotherSceneAndLeavesAMessage() {
        homeWithLamp();
        NormalScene night = cloudScene("Night", true);
        NormalScene evening = cloudScene("Evening", false);
        // Evening's actions become a ruleTrigger on Night's id plus an appPushTrigger, so running
        // Evening reaches the lamp through Night's action.
        SdkStore.get().scene(evening.getId()).setActions(Arrays.asList(action("ruleTrigger", night.getId()),
                action("appPushTrigger", "appPushTrigger")));
        startLoggedIn();
        tapRow(sceneList(sceneTab()), 0);
        assertEquals(true, SdkStore.get().device("lamp1").dps.get("1"));
        // The first stored message has Evening's id as its source.
        assertEquals(evening.getId(), SdkStore.get().messages.get(0).getMsgSrcId());
    }

    /** On a network without internet the gateway's scene runs as listed, though one action names a group since removed. */
    @Test
    public void withoutInternetASceneWithARemovedGroupStillSwitchesTheLampOn() {
        homeWithLamp();
        // The store's own copy is edited so the app sees the gateway id, the linkage type and the
        // extra action.
        NormalScene scene = SdkStore.get().scene(cloudScene("Lights on", false).getId());
        scene.setGwId("gw1");
        scene.setLinkageType(1);
        // 4242 names no group in the home.
        scene.getActions().add(action("deviceGroupDpIssue", "4242"));
        startLoggedIn();
        RecyclerView list = sceneList(sceneTab());
        // Set after the list has loaded: a connected Wi-Fi network marked unavailable, so the tap
        // runs without internet.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo
                .newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.CONNECTED));
        tapRow(list, 0);
        assertEquals(true, SdkStore.get().device("lamp1").dps.get("1"));
    }

    private static SceneAction action(String executor, String entityId) {
        SceneAction action = new SceneAction();
        action.setActionExecutor(executor);
        action.setEntityId(entityId);
        return action;
    }
}
