/*
 * Drives the scene screens into the cases they refuse and checks the latest toast against the
 * app's string resource. Where a store or device is involved, the test also checks that nothing
 * was saved or switched. One case shows the opposite as well: offline, the cached list still shows
 * and only the gateway-linked scene runs.
 */
package com.zenrevo.daas.guard.Scene;

import static com.zenrevo.daas.guard.Scene.SceneFlows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.scene.model.NormalScene;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.ABBThingCacheUtils;
import com.zenrevo.daas.guard.device.SceneDelayActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import com.zenrevo.daas.testsupport.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

/** What the scene screens refuse, and why. */
@RunWith(AppTestRunner.class)
public class SceneRulesTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    /**
     * The app's own resources, so the expected messages are the same strings the screens show.
     */
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void aSceneOfOnlyADelayAndAnAutomationWithoutConditionAreNotSaved() {
        homeWithLamp();
        startLoggedIn();
        ActivityController<CreateScenenActivity> scene = newScene(0);
        click(scene.get(), R.id.addImplement);
        ImplementActivity actions = follow(scene.get(), ImplementActivity.class).get();
        click(actions, R.id.tvDelay);
        SceneDelayActivity delay = follow(actions, SceneDelayActivity.class).get();
        // The delay is confirmed with the picker as it opens, making a scene whose only action is
        // a delay.
        click(delay, R.id.btnConfirm);
        backTo(scene, delay);
        saveAs(scene, "Wait");
        // The save is refused with scene_cannot_add_only rather than reaching the store.
        assertEquals(res.getString(R.string.scene_cannot_add_only), ShadowToast.getTextOfLatestToast());

        // An automation with a message action but no condition at all.
        ActivityController<CreateScenenActivity> automation = newScene(1);
        addMessageAction(automation);
        saveAs(automation, "Nothing to wait for");
        assertEquals(res.getString(R.string.scene_at_least_one), ShadowToast.getTextOfLatestToast());
        // This test stores no cloud scenes, so an empty list proves neither refused save reached
        // the store.
        assertTrue(SdkStore.get().scenes(HOME).isEmpty());
    }

    @Test
    public void aDelayOfFiveHoursIsRefused() {
        homeWithLamp();
        startLoggedIn();
        ActivityController<CreateScenenActivity> scene = newScene(0);
        click(scene.get(), R.id.addImplement);
        ImplementActivity actions = follow(scene.get(), ImplementActivity.class).get();
        click(actions, R.id.tvDelay);
        SceneDelayActivity delay = follow(actions, SceneDelayActivity.class).get();
        ((NumPickView) delay.findViewById(R.id.Pick1)).select(5);
        click(delay, R.id.btnConfirm);
        assertEquals(res.getString(R.string.device_maximum_delay), ShadowToast.getTextOfLatestToast());
        // No started activity means the delay screen never handed a delay back to the editor.
        assertNull(shadowOf(delay).getNextStartedActivity());
    }

    @Test
    public void anExpiredSceneDoesNotRun() {
        homeWithLamp();
        NormalScene scene = cloudScene("Lights on", false);
        // Marks the stored scene as expired before login, so the app loads it with that flag.
        SdkStore.get().scene(scene.getId()).setOutOfWork(1);
        startLoggedIn();
        tapRow(sceneList(sceneTab()), 0);
        assertEquals(res.getString(R.string.home_Scene_has_expired), ShadowToast.getTextOfLatestToast());
        // Data point 1 is still false, so the scene's switch-on action never ran.
        assertEquals(false, SdkStore.get().device("lamp1").dps.get("1"));
    }

    @Test
    public void onANetworkWithoutInternetTheCachedListShowsAndOnlyGatewayScenesRun() {
        homeWithLamp();
        cloudScene("Cloud lights", false);
        NormalScene local = cloudScene("Gateway lights", false);
        // Linkage type 1 with a gateway id marks this scene as one run through the gateway.
        SdkStore.get().scene(local.getId()).setLinkageType(1);
        SdkStore.get().scene(local.getId()).setGwId("gw1");
        startLoggedIn();
        SceneManagerFragment tab = sceneTab();
        RecyclerView list = sceneList(tab);
        // Waits until both scenes are in the local cache, since the offline list is drawn from it.
        waitFor(() -> ABBThingCacheUtils.getSimpleSceneCache(HOME).size() == 2);

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is Wi-Fi, connected but reported with isAvailable false.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.CONNECTED));
        pull(tab.getView().findViewById(R.id.mRefreshLayout), false);
        // The refresh without internet still leaves both cached scenes in the list.
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0, the cloud scene, must not run, so the lamp stays off.
        tapRow(list, 0);
        assertEquals(false, SdkStore.get().device("lamp1").dps.get("1"));
        // Row 1, the gateway scene, runs and switches data point 1 on.
        tapRow(list, 1);
        assertEquals(true, SdkStore.get().device("lamp1").dps.get("1"));
    }

    @Test
    public void aMemberOfTheHomeCannotSaveAScene() {
        homeWithLamp();
        // Role 0 is set on the stored home before login, so the app sees this user's role as 0.
        SdkStore.get().home(HOME).setRole(0);
        cloudScene("Lights on", false);
        startLoggedIn();
        // The gear icon in the row opens the editor from the main activity.
        tapInRow(sceneList(sceneTab()), 0, R.id.ivset);
        ActivityController<CreateScenenActivity> edit = follow(main(), CreateScenenActivity.class);
        click(edit.get(), R.id.btnConfirm);
        assertEquals(res.getString(R.string.scan_qrcode_Tips), ShadowToast.getTextOfLatestToast());
        // The editor stays open after the refused save.
        assertEquals(false, edit.get().isFinishing());
    }

    @Test
    public void aWeatherConditionNeedsACity() {
        homeWithLamp();
        startLoggedIn();
        ActivityController<CreateScenenActivity> automation = newScene(1);
        click(automation.get(), R.id.tvAmIf);
        ImplementActivity conditions = follow(automation.get(), ImplementActivity.class).get();
        click(conditions, R.id.tvWeather);
        SceneWeatherActivity weather = follow(conditions, SceneWeatherActivity.class).get();
        // Row 1 of the weather list opens a condition screen with no city chosen.
        tapRow(weather.findViewById(R.id.myRecy), 1);
        SceneConditionActivity humidity = follow(weather, SceneConditionActivity.class).get();
        click(humidity, R.id.btnConfirm);
        assertEquals(res.getString(R.string.please_city), ShadowToast.getTextOfLatestToast());
        // The condition screen stays open until a city is set.
        assertEquals(false, humidity.isFinishing());
    }
}
