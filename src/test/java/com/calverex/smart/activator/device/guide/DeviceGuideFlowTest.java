/*
 * Robolectric tests of the pairing guide for four configuration modes. Each test powers on a
 * device for pairing in the store; the camera test does this only after its QR code is shown. It
 * then routes "device_guide" with the mode and walks the pages, building each launched intent into
 * an activity and tapping its buttons. Finally handedToSearchResult checks that the last page
 * finished and passed on a device that is now in the home under the expected name. setUp runs the
 * shared app start, initialises Fresco and reports a connection named HomeWiFi, which the Wi-Fi
 * step must show.
 */
package com.calverex.smart.activator.device.guide;

import static com.calverex.smart.activator.ActivatorFlows.idle;
import static com.calverex.smart.activator.ActivatorFlows.route;
import static com.calverex.smart.activator.ActivatorFlows.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.calverex.smart.activator.ActivatorFlows;
import com.calverex.smart.activator.core.kit.constant.ConfigModeEnum;
import com.calverex.smart.activator.device.guide.ui.activity.DeviceCameraConfigActivity;
import com.calverex.smart.activator.device.guide.ui.activity.HotspotConnectActivity;
import com.calverex.smart.activator.device.guide.ui.activity.RouterActivateActivity;
import com.calverex.smart.activator.device.guide.ui.activity.WifiAccessoryActivity;
import com.calverex.smart.activator.input.wifi.view.WifiInputView;
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean;
import com.calverex.smart.activator.search.result.ui.SearchResultActivity;
import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zenrevo.daas.testsupport.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.List;

/**
 * The pairing guide ("device_guide" route) for each way: reset the device, give it the Wi-Fi, then
 * the way's own page pairs it into the current home and hands it to the search result page.
 */
@RunWith(AppTestRunner.class)
public class DeviceGuideFlowTest {

    @Before
    public void setUp() {
        ActivatorFlows.startApp();
        Fresco.initialize(RuntimeEnvironment.getApplication());
        // The phone is on the home Wi-Fi (2.4 GHz).
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeWiFi");
        // 2437 MHz lies in the 2.4 GHz band (channel 6).
        shadowOf(info).setFrequency(2437);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
    }

    /** Opens the guide for {@code mode}, taps Next on the reset step and confirms the Wi-Fi; returns the page it launched. */
    private static Intent guideThroughWifi(ConfigModeEnum mode) {
        Bundle extras = new Bundle();
        // The mode is passed as its integer type under config_mode. The tests show a different
        // page after the Wi-Fi step for each mode.
        extras.putInt("config_mode", mode.getType());
        Intent intent = route("device_guide", extras);
        // route only returns the recorded intent, so the reset page is built from it here and
        // driven directly.
        Activity guide = Robolectric.buildActivity(
                com.calverex.smart.activator.device.guide.ui.activity.ActivatorResetActivity.class, intent).setup().get();
        idle();
        guide.findViewById(R.id.btn_next).performClick();
        idle();
        WifiInputView wifi = guide.findViewById(R.id.view_wifi_input);
        // The SSID shown comes from the WifiInfo set in setUp. The password is typed before
        // confirming.
        assertEquals("HomeWiFi", wifi.getSsid());
        wifi.setPassword("secret12");
        guide.findViewById(R.id.btn_confirm).performClick();
        idle();
        // Which page is launched after confirming depends on the mode, and each caller checks the
        // class.
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertNotNull("the Wi-Fi step launched nothing", next);
        return next;
    }

    /** The search result page the paired device was handed to; the device is in the home. */
    private static DeviceBean handedToSearchResult(Activity page, String name) {
        // The last page must finish itself after it hands the device on.
        assertTrue(page.isFinishing());
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        // The result page receives a serialized list. Only its first entry is checked, by looking
        // up the paired device id in the store.
        List<?> list = (List<?>) result.getSerializableExtra("display_device_list");
        ThingDisplayActiveBean bean = (ThingDisplayActiveBean) list.get(0);
        DeviceBean device = SdkStore.get().device(bean.getSuccessDevId());
        assertEquals(name, device.name);
        // Being in home 77's device list shows the device was paired into the current home, not
        // only added to the store.
        assertTrue(SdkStore.get().findHome(ActivatorFlows.HOME).getDeviceList().contains(device));
        return device;
    }

    @Test
    public void hotspotDeviceJoinsTheHomeThroughItsHotspot() {
        // Powered on before the guide starts, so a device is waiting when the hotspot page pairs.
        SdkStore.get().powerOnForPairing("bulb-uuid", "bulb-pid", "Bulb");
        Intent intent = guideThroughWifi(ConfigModeEnum.AP);
        assertEquals(HotspotConnectActivity.class.getName(), intent.getComponent().getClassName());

        FragmentActivity hotspot = (FragmentActivity) Robolectric.buildActivity(HotspotConnectActivity.class, intent).setup().get();
        idle();
        // The hotspot page shows its tip text before Next is tapped.
        assertTrue(texts(hotspot.getWindow().getDecorView()).contains(hotspot.getString(R.string.activator_hotspot_tip)));
        hotspot.findViewById(R.id.btn_next).performClick();
        idle();
        handedToSearchResult(hotspot, "Bulb");
    }

    @Test
    public void routerJoinsTheHomeWithTheChosenConnectType() {
        SdkStore.get().powerOnForPairing("router-uuid", "router-pid", "Router");
        // The router mode also goes through the hotspot page, but there Next opens
        // RouterActivateActivity instead of finishing.
        Intent intent = guideThroughWifi(ConfigModeEnum.ROUTER_BOARDBAND);
        Activity hotspot = Robolectric.buildActivity(HotspotConnectActivity.class, intent).setup().get();
        idle();
        hotspot.findViewById(R.id.btn_next).performClick();
        // There is no idle before this read, so the router page is expected to be started within
        // the click itself.
        Intent routerIntent = shadowOf(hotspot).getNextStartedActivity();
        assertEquals(RouterActivateActivity.class.getName(), routerIntent.getComponent().getClassName());

        Activity router = Robolectric.buildActivity(RouterActivateActivity.class, routerIntent).setup().get();
        idle();
        List<String> shown = texts(router.getWindow().getDecorView());
        // Both connection types are offered and activate is already enabled, so the test taps
        // activate without picking a type.
        assertTrue(shown.contains(router.getString(R.string.thing_activator_router_dhcp_text)));
        assertTrue(shown.contains(router.getString(R.string.thing_activator_router_pppoe_text)));
        assertTrue(router.findViewById(R.id.btn_activate).isEnabled());
        router.findViewById(R.id.btn_activate).performClick();
        idle();
        handedToSearchResult(router, "Router");
    }

    @Test
    public void cameraReadsItsQrCodeAndJoinsTheHome() {
        Intent intent = guideThroughWifi(ConfigModeEnum.QC);
        assertEquals(DeviceCameraConfigActivity.class.getName(), intent.getComponent().getClassName());
        Activity camera = Robolectric.buildActivity(DeviceCameraConfigActivity.class, intent).setup().get();
        idle();
        ImageView code = camera.findViewById(R.id.iv_qr_code);
        // The QR code for the camera to read is drawn before any device exists in the store.
        assertNotNull(code.getDrawable());

        // The camera read the code and is on its way into the home.
        SdkStore.get().powerOnForPairing("cam-uuid", "cam-pid", "Camera");
        // The heard button starts pairing with the device that is now waiting in the store.
        camera.findViewById(R.id.btn_heard).performClick();
        idle();
        handedToSearchResult(camera, "Camera");
    }

    @Test
    public void wifiAccessoryJoinsTheHomeWhileItsPageIsOpen() {
        SdkStore.get().powerOnForPairing("acc-uuid", "acc-pid", "Accessory");
        Bundle extras = new Bundle();
        extras.putInt("config_mode", ConfigModeEnum.WA.getType());
        // In the accessory mode the route opens WifiAccessoryActivity directly, with no reset step
        // and no Wi-Fi step.
        Intent intent = route("device_guide", extras);
        assertEquals(WifiAccessoryActivity.class.getName(), intent.getComponent().getClassName());

        Activity accessory = Robolectric.buildActivity(WifiAccessoryActivity.class, intent).setup().get();
        idle();
        // No tap is needed: opening the page and idling is enough for the device to be paired and
        // handed on.
        handedToSearchResult(accessory, "Accessory");
    }
}
