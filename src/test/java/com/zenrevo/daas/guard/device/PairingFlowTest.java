/*
 * Drives the add-device flows end to end: from the plus button on the devices tab or the home tab
 * into the add-device hub, then through the gateway, hotspot, Zigbee sub-device, install-code,
 * QR-code and reset-guide screens, and finally into the SDK store, whose home and rooms are
 * checked. setUp initialises the SDK, logs in, waits until the current home is HOME, adds two
 * rooms and grants the camera permission. Every test therefore starts on the main screen with
 * Living room and Bedroom as room pages 1 and 2. Devices are made pairable with powerOnForPairing
 * before a flow starts, and follow() moves to the screen each step started.
 */
package com.zenrevo.daas.guard.device;

import static com.zenrevo.daas.guard.device.PairingScreens.follow;
import static com.zenrevo.daas.guard.device.PairingScreens.idle;
import static com.zenrevo.daas.guard.device.PairingScreens.latestDialog;
import static com.zenrevo.daas.guard.device.PairingScreens.qrFrame;
import static com.zenrevo.daas.guard.device.PairingScreens.screen;
import static com.zenrevo.daas.guard.device.PairingScreens.tap;
import static com.zenrevo.daas.guard.device.PairingScreens.passSeconds;
import static com.zenrevo.daas.guard.device.PairingScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.Result;
import com.king.zxing.analyze.ImageAnalyzer;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.guard.newHome.CustomHomeFragment;

import com.zenrevo.daas.testsupport.AppRun;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Base64;

import standin.backend.BackendServer;

/**
 * Adding devices: from the add-device hub through the app's pairing screens into the SDK stand-in's
 * activator, until the paired device is in the home (and in its room where the flow chooses one).
 */
@RunWith(AppTestRunner.class)
public class PairingFlowTest {
    /**
     * One back-end server runs for all tests of the class.
     */
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();
    /** The vendor home of the back-end stand-in's home "我的家", the current home after the login. */
    private static final long HOME = 1001;
    /** The product ids the app treats as Zigbee gateways and as the i-home gateway entry of the manual list. */
    private static final String ZIGBEE_GATEWAY = "bpgj56fqmj9wjxim";
    /**
     * Given as deviceCategory to every gateway these tests make pairable.
     */
    private static final String GATEWAY_CATEGORY = "349731312";

    private Context app;
    /**
     * The main screen reached by the login in setUp; tab() searches its fragments.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ThingHomeSdk.init((android.app.Application) app); // as the application does at its start
        main = AppRun.loggedIn();
        // The home id is a long preference that defaults to 0, so the wait ends only once the
        // login has made HOME current; the rooms below go into that home.
        AppRun.waitFor("the current home", () -> (long) SharedPreferencesUtils.getParam(app, "CurrentHomeId", 0L) == HOME);
        // Added in this order, they become pages 1 and 2 of the devices tab's rooms, with page 0
        // being the whole home.
        SdkStore.get().addRoom(HOME, "Living room");
        SdkStore.get().addRoom(HOME, "Bedroom");
        // The scanning screens open the camera, so its permission is granted before any test
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The devices tab's "+" opens the hub for the current home. */
    private AddDeviceActivity openHub() {
        tab(DeviceFragment.class).getView().findViewById(R.id.iv_add_device).performClick();
        // Pending work runs before follow() looks for the screen the click started.
        idle();
        return follow(main, AddDeviceActivity.class);
    }

    /** The home tab's "+" offers adding a device, which opens the hub too. */
    private AddDeviceActivity openHubFromHomeTab() {
        tab(CustomHomeFragment.class).getView().findViewById(R.id.ivHomeaAdd).performClick();
        idle();
        // The plus button opens a dialog menu whose entry is tapped by its string resource text.
        tap(screen(latestDialog()), main.getString(R.string.home_add_device));
        return follow(main, AddDeviceActivity.class);
    }

    /** The tab of MainActivity's pager, as it hosts it. */
    private <T extends Fragment> T tab(Class<T> type) {
        // The first fragment of the requested type wins, and tabs are looked for among the
        // fragments held by the main screen's manager, not through the pager.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // The helper throws an AssertionError instead of returning null, so a missing tab fails at
        // this point.
        throw new AssertionError("no " + type.getSimpleName() + " in the main screen");
    }

    /** The device list of page {@code index} of the devices tab's rooms (0 is the whole home, then the rooms). */
    private RecyclerView roomList(int index) {
        // Goes from the devices tab to its page 0, the rooms pager, and then to page index of that
        // pager, with each step going through page().
        return page(page(tab(DeviceFragment.class).getView(), 0).getView(), index).getView().findViewById(R.id.recyclerView);
    }

    private static Fragment page(android.view.View host, int index) {
        ViewPager pager = host.findViewById(R.id.viewPager);
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    /** A Zigbee gateway that was paired before: it is in the home. */
    private DeviceBean gatewayInHome() {
        SdkStore store = SdkStore.get();
        // The gateway is made pairable, taken from the pairable set and bound straight to HOME
        // without any screen. Tests that call this first get it at index 0 of the home's device
        // list.
        store.powerOnForPairing("gw-uuid", ZIGBEE_GATEWAY, "Gateway").deviceCategory = GATEWAY_CATEGORY;
        return store.bindDevice(HOME, store.takePairable("gw-uuid"));
    }

    /** The hub's plug entry for the home's gateway opens the install-code screen of a powered-on Zigbee plug. */
    private ScanCodeActivity scanCodeOfPlug(String mac) {
        // The "plug" category gives the hub a plug category whose product list holds "Plug".
        SdkStore.get().powerOnForPairing(mac, "plug-pid", "Plug").deviceCategory = "plug";
        AddDeviceActivity hub = openHub();
        // Taps the category and then the product; the next dialog asks for a gateway, and
        // "Gateway" is the one gatewayInHome binds, so callers must run that first.
        tap(screen(hub), "plug");
        tap(screen(hub), "Plug");
        tap(screen(latestDialog()), "Gateway");
        return follow(hub, ScanCodeActivity.class);
    }

    private static DeviceBean inHome(String name) {
        // The first device with that name wins; null means it is not in the home, which tests use
        // to check absence.
        for (DeviceBean d : SdkStore.get().findHome(HOME).getDeviceList()) {
            if (name.equals(d.name)) return d;
        }
        return null;
    }

    private static String roomOf(DeviceBean device) {
        return SdkStore.get().roomOfDevice(device.devId).getName();
    }

    /** In the room dialog a pairing flow shows: choose {@code room}, then confirm. */
    private static void chooseRoomAndConfirm(String room) {
        // The dialog is kept before the room picker opens, because the picker then becomes the
        // latest dialog and tv_commit must go to this one.
        Dialog added = latestDialog();
        added.findViewById(R.id.rl_choose_room).performClick();
        idle();
        // The picker lists rooms by name.
        tap(screen(latestDialog()), room);
        added.findViewById(R.id.tv_commit).performClick();
        idle();
    }

    @Test
    public void hubShowsTheCategoryTreeBothTabsAndTheScanner() {
        // Two pairable devices, a gateway and a lamp in category light, let the hub show both the
        // gateway entries and a product list.
        SdkStore.get().powerOnForPairing("gw-uuid", ZIGBEE_GATEWAY, "Gateway").deviceCategory = GATEWAY_CATEGORY;
        SdkStore.get().powerOnForPairing("lamp-uuid", "lamp-pid", "Lamp").deviceCategory = "light";
        AddDeviceActivity hub = openHub();

        // The gateway category lists the app's own gateway entries; another category shows its products.
        assertNotNull(withText(screen(hub), hub.getString(R.string.i_getway)));
        // The lamp only shows once its category, light, has been tapped.
        assertNull(withText(screen(hub), "Lamp"));
        tap(screen(hub), "light");
        assertNotNull(withText(screen(hub), "Lamp"));

        TabLayout tabs = hub.findViewById(R.id.tab_layout);
        // Two tabs: tab 0 holds the category lists and tab 1 the automatic search; selecting tab 1
        // must move the pager to it.
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        idle();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) hub.findViewById(R.id.viewPager)).getCurrentItem());

        hub.findViewById(R.id.scan).performClick();
        idle();
        // Only the started intent is checked here, and ScanLoginActivity itself is not built.
        assertEquals(ScanLoginActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    /** A catalogue without any category still takes the hub's loading dialog away. */
    @Test
    public void emptyCatalogueLeavesTheHubUsable() {
        // Nothing is made pairable, so the catalogue has no category, yet each
        // ManuallyAddDeviceFragment's loading dialog must still be gone.
        AddDeviceActivity hub = openHub();
        for (Fragment page : hub.getSupportFragmentManager().getFragments()) {
            if (page instanceof ManuallyAddDeviceFragment) assertFalse(((ManuallyAddDeviceFragment) page).loadingDialog.isShowing());
        }
    }

    /** The hub left once its catalogue is in and before the category lists arrive: their answers find the list gone. */
    @Test
    public void hubLeftBeforeItsCategoryListsArrive() {
        SdkStore.get().powerOnForPairing("gw-uuid", ZIGBEE_GATEWAY, "Gateway").deviceCategory = GATEWAY_CATEGORY;
        tab(DeviceFragment.class).getView().findViewById(R.id.iv_add_device).performClick();
        idle();
        // The hub is built from the intent the tab started, but driven by hand so that callbacks
        // can be registered before it is created.
        ActivityController<AddDeviceActivity> hub = Robolectric.buildActivity(AddDeviceActivity.class, shadowOf(main).getNextStartedActivity());
        // Registered before setup() so that the resume of the manual-list fragment is observed.
        hub.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                // runs after the catalogue's answer, which asks for the category lists
                if (f instanceof ManuallyAddDeviceFragment) SdkStore.post(() -> {
                    // Pause, stop and destroy are called in order, which takes the hub down
                    // without finish().
                    Instrumentation system = InstrumentationRegistry.getInstrumentation();
                    system.callActivityOnPause(hub.get());
                    system.callActivityOnStop(hub.get());
                    system.callActivityOnDestroy(hub.get());
                });
            }
        }, false);
        hub.setup();
        idle();
        // The test passes if the late category answers cause no exception and the hub ends up
        // destroyed.
        assertTrue(hub.get().isDestroyed());
    }

    @Test
    public void wiredGatewayIsFoundPairedAndPutInItsRoom() {
        // A wired gateway that is already switched on is found through the gateway entry and the
        // wired mode.
        SdkStore.get().powerOnForPairing("gw-uuid", ZIGBEE_GATEWAY, "Gateway").deviceCategory = GATEWAY_CATEGORY;
        AddDeviceActivity hub = openHub();
        tap(screen(hub), hub.getString(R.string.i_getway));
        ChooseRouteModeActivity choose = follow(hub, ChooseRouteModeActivity.class);
        choose.findViewById(R.id.layoutWiredMode).performClick();
        WiredModeActivity wired = follow(choose, WiredModeActivity.class);

        ((CheckBox) wired.findViewById(R.id.checkbox)).setChecked(true);
        // Starting requires the ticked checkbox, after which the search lists the pairable gateway
        // by name.
        wired.findViewById(R.id.btn_start_distribution_net).performClick();
        idle();
        assertNotNull(withText(screen(wired), "Gateway"));
        wired.findViewById(R.id.tvAddDevice).performClick();
        idle();
        // One second is passed so the pairing can finish and the success screen can start.
        passSeconds(1);
        AddGateWaySucceedActivity succeed = follow(wired, AddGateWaySucceedActivity.class);
        assertEquals("Gateway", ((TextView) succeed.findViewById(R.id.textTitle)).getText().toString());

        // The room dialog is on the success screen, and the chosen Bedroom must become the
        // gateway's room in the store.
        chooseRoomAndConfirm("Bedroom");
        DeviceBean gateway = inHome("Gateway");
        assertNotNull(gateway);
        assertEquals("Bedroom", roomOf(gateway));
    }

    /** The mode choice opened from the manual list's gateway prompt passes no product id; the gateway is still found. */
    @Test
    public void wiredModeWithoutProductIdFindsTheGateway() {
        SdkStore.get().powerOnForPairing("gw-uuid", ZIGBEE_GATEWAY, "Gateway").deviceCategory = GATEWAY_CATEGORY;
        // Built with an empty intent, so there is no PID extra, just as when the screen is opened
        // from the manual list's prompt.
        WiredModeActivity wired = Robolectric.buildActivity(WiredModeActivity.class, new Intent()).setup().get();
        ((CheckBox) wired.findViewById(R.id.checkbox)).setChecked(true);
        wired.findViewById(R.id.btn_start_distribution_net).performClick();
        idle();
        assertNotNull(withText(screen(wired), "Gateway"));
    }

    @Test
    public void gatewayInHotspotModeJoinsWithTheChosenWifi() {
        SdkStore.get().powerOnForPairing("ap-gw-uuid", ZIGBEE_GATEWAY, "AP gateway").deviceCategory = GATEWAY_CATEGORY;
        // The Wi-Fi scan is given one network so that the picker lists HomeWiFi later on.
        ScanResult home = new ScanResult();
        home.SSID = "HomeWiFi";
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Arrays.asList(home));

        AddDeviceActivity hub = openHub();
        tap(screen(hub), hub.getString(R.string.i_getway));
        ChooseRouteModeActivity choose = follow(hub, ChooseRouteModeActivity.class);
        choose.findViewById(R.id.layoutAPMode).performClick();
        APModeActivity ap = follow(choose, APModeActivity.class);
        ap.findViewById(R.id.btn_wifi_connected).performClick();
        ap.findViewById(R.id.btn_start_distribution_net).performClick();
        idle();
        // The first start, with the checkbox still unticked, is refused with the flashes toast;
        // the second start below, ticked, goes on.
        assertEquals(ap.getString(R.string.device_confirm_flashes1), ShadowToast.getTextOfLatestToast());
        ((CheckBox) ap.findViewById(R.id.checkbox)).setChecked(true);
        ap.findViewById(R.id.btn_start_distribution_net).performClick();
        ap.findViewById(R.id.btn_tip_next).performClick();
        ap.findViewById(R.id.tv_setting_wifi).performClick();
        idle();
        // The network picked in the dialog fills the name field.
        tap(screen(latestDialog()), "HomeWiFi");
        assertEquals("HomeWiFi", ((EditText) ap.findViewById(R.id.tv_setting_wifi1)).getText().toString());
        ((EditText) ap.findViewById(R.id.et_wifi_password)).setText("secret12");
        // Next joins the gateway to that network with the typed password, and the success screen
        // follows.
        ap.findViewById(R.id.btn_next).performClick();
        idle();

        AddGateWaySucceedActivity succeed = follow(ap, AddGateWaySucceedActivity.class);
        chooseRoomAndConfirm("Living room");
        assertEquals("Living room", roomOf(inHome("AP gateway")));
        // The hotspot screen closes once the room is confirmed.
        assertTrue(ap.isFinishing());
    }

    @Test
    public void zigbeeSubDevicesAreSearchedThroughAGatewayAndOneIsPutInItsRoom() {
        // The gateway is bound first, so it is index 0 of the home's devices, as asserted further
        // down.
        gatewayInHome();
        // The switch is pairable before the search starts, while the sensor only powers on ten
        // seconds into it.
        SdkStore.get().powerOnForPairing("switch-uuid", "switch-pid", "Switch").deviceCategory = "kg";
        AddDeviceActivity hub = openHub();
        ((TabLayout) hub.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();

        // "Search" in the auto tab's text starts it; the home's gateway is picked.
        TextView search = hub.findViewById(R.id.tvAutoSearch);
        ((Spanned) search.getText()).getSpans(0, search.length(), ClickableSpan.class)[0].onClick(search);
        idle();
        // The gateway picker lists the home's gateway by name.
        tap(screen(latestDialog()), "Gateway");
        // a sensor switched on while the search runs joins too
        passSeconds(10);
        SdkStore.get().powerOnForPairing("sensor-uuid", "sensor-pid", "Sensor");
        // Two seconds after powering on, the sensor must be in the search list.
        passSeconds(2);
        assertNotNull(withText(screen(hub), "Sensor"));
        // Both sub-devices are in the home under the same parent gateway.
        assertEquals(inHome("Switch").parentDevId, inHome("Sensor").parentDevId);
        // Tapping a found device opens the room dialog for it.
        tap(screen(hub), "Switch");
        chooseRoomAndConfirm("Bedroom");

        DeviceBean sub = inHome("Switch");
        // The parent is the home's first device, the gateway from gatewayInHome.
        assertEquals(SdkStore.get().findHome(HOME).getDeviceList().get(0).devId, sub.parentDevId);
        assertEquals("Bedroom", roomOf(sub));
        assertTrue(hub.isFinishing());
        // the devices tab's page of the room (page 2: Bedroom) reloads on the pairing's broadcast
        assertEquals(Arrays.asList("Switch"), DeviceFlows.texts(roomList(2), R.id.tv_device_name));
    }

    @Test
    public void zigbeeSubDeviceJoinsWithTheMacAndInstallCodeOfItsQrCode() throws Exception {
        DeviceBean gateway = gatewayInHome();
        // The MAC is 16 hexadecimal characters.
        String mac = "00124B0012345678";
        ScanCodeActivity scanCode = scanCodeOfPlug(mac);

        scanCode.findViewById(R.id.iv_to_scan).performClick();
        idle();
        // The scanner is started for a result, and its intent is reused to build a capture screen
        // directly.
        Intent captureIntent = shadowOf(scanCode).getNextStartedActivityForResult().intent;
        EasyCaptureActivity capture = Robolectric.buildActivity(EasyCaptureActivity.class, captureIntent).setup().get();
        idle();
        // The camera shows the device's code; the decoder the screen set up reads it.
        String code = "https://qr.example/zigbee?M4=" + b64(mac) + "&ZB=" + b64("83FED3407A939723A5C639B26916D505C3B5")
                + "&ZP=" + b64("plug-pid");
        // The private mAnalyzer field of the capture's camera scan is read, so the decoder the
        // screen set up reads the frame.
        ImageAnalyzer analyzer = ReflectionHelpers.getField(capture.getCameraScan(), "mAnalyzer");
        // M4, ZB and ZP carry the MAC, the install code and the product id, each Base64-encoded;
        // the frame is built at size 800 and analysed as 800 by 800.
        Result read = analyzer.analyze(qrFrame(code, 800), 800, 800);
        // The decoded result is handed over as the camera would hand it, after which the capture
        // screen finishes.
        capture.onScanResultCallback(read);
        assertTrue(capture.isFinishing());
        // The capture's result code and intent go back to the scan-code screen, which moves on to
        // the distribution screen.
        shadowOf(scanCode).receiveResult(captureIntent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());

        InstallCodeDistributionActivity distribution = follow(scanCode, InstallCodeDistributionActivity.class);
        ((CheckBox) distribution.findViewById(R.id.checkbox)).setChecked(true);
        distribution.findViewById(R.id.btnConfirm).performClick();
        idle();
        DeviceBean plug = inHome("Plug");
        // The plug is in the home right after confirm, with the gateway as its parent.
        assertEquals(gateway.devId, plug.parentDevId);
        // Three seconds later the distribution screen starts the main screen.
        passSeconds(3);
        // The main screen's devices tab takes over, where the device gets its room.
        assertEquals(MainActivity.class.getName(), shadowOf(distribution).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deviceQrCodeAddsTheDeviceToTheHome() {
        // No category is set, because only the uuid in the QR code selects this device.
        SdkStore.get().powerOnForPairing("cam-uuid", "cam-pid", "Camera");
        AddDeviceActivity hub = openHubFromHomeTab();
        hub.findViewById(R.id.scan).performClick();
        idle();
        ScanLoginActivity scan = follow(hub, ScanLoginActivity.class);
        Intent captureIntent = shadowOf(scan).getNextStartedActivityForResult().intent;
        SunCaptureActivity capture = Robolectric.buildActivity(SunCaptureActivity.class, captureIntent).setup().get();
        // The capture screen is given a decoded URL directly instead of a camera frame, and the
        // uuid in it selects the pairable camera.
        capture.onScanQRCodeSuccess("https://qr.example/device?uuid=cam-uuid");
        // Its result returns to the scan screen, which pairs the device.
        shadowOf(scan).receiveResult(captureIntent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        idle();
        assertNotNull(inHome("Camera"));
        // The scan screen closes one second after the pairing.
        passSeconds(1);
        assertTrue(scan.isFinishing());

        // a code whose device is not switched on finds nothing: the pairing times out
        hub = openHubFromHomeTab();
        hub.findViewById(R.id.scan).performClick();
        idle();
        scan = follow(hub, ScanLoginActivity.class);
        captureIntent = shadowOf(scan).getNextStartedActivityForResult().intent;
        // This time the capture result is built directly, with a uuid that was never made
        // pairable.
        shadowOf(scan).receiveResult(captureIntent, Activity.RESULT_OK, new Intent().putExtra("url", "https://qr.example/device?uuid=lamp-uuid"));
        // One hundred seconds pass, so the pairing gives up with the confirm-distribution toast.
        passSeconds(100);
        assertEquals(scan.getString(R.string.device_confirm_distribution), ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());
        // Only the camera from the first half of the test is in the home.
        assertEquals(1, SdkStore.get().findHome(HOME).getDeviceList().size());
    }

    @Test
    public void panelLoginCodeIsAuthorisedForTheHome() {
        AddDeviceActivity hub = openHub();
        hub.findViewById(R.id.scan).performClick();
        idle();
        ScanLoginActivity scan = follow(hub, ScanLoginActivity.class);
        Intent captureIntent = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(scan).receiveResult(captureIntent, Activity.RESULT_OK,
                new Intent().putExtra("url", "https://panel.example/login?token=panel-token-1"));
        // Confirming the login records the token under "qrcode.auth." plus the home id, which is
        // "qrcode.auth.1001" here.
        scan.findViewById(R.id.confirm_login).performClick();
        idle();
        assertTrue(SdkStore.get().record("qrcode.auth." + HOME, new java.util.ArrayList<String>()).contains("panel-token-1"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void vendorLinkIsHandedToTheRouterWhichOpensIt() {
        AddDeviceActivity hub = openHub();
        hub.findViewById(R.id.scan).performClick();
        idle();
        ScanLoginActivity scan = follow(hub, ScanLoginActivity.class);
        Intent captureIntent = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(scan).receiveResult(captureIntent, Activity.RESULT_OK,
                new Intent().putExtra("url", "tuyaSmart--browser?url=https://m.smart321.com/a?pid=abc"));
        // A link of this form is not paired; instead it is opened with ACTION_VIEW on the address
        // after "url=".
        Intent opened = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://m.smart321.com/a?pid=abc", opened.getDataString());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void resetGuidePairsAWifiDeviceIntoTheHome() {
        // The only category of the catalogue: its list shows all the same.
        SdkStore.get().powerOnForPairing("plug-uuid", "wifi-plug-pid", "Wi-Fi plug").deviceCategory = "\u5176\u4ed6\u7cfb\u7edf\u8bbe\u5907";
        // The hub opens after the device is made pairable, so its catalogue holds only the
        // category just set.
        AddDeviceActivity hub = openHub();
        tap(screen(hub), "\u5176\u4ed6\u7cfb\u7edf\u8bbe\u5907");
        // The product list offers the general pairing entry, which leads to the reset guide.
        tap(screen(hub), hub.getString(R.string.general_distribution_network));
        DeviceResetActivity reset = follow(hub, DeviceResetActivity.class);

        reset.findViewById(R.id.btn_wifi_connected).performClick();
        ((CheckBox) reset.findViewById(R.id.checkbox)).setChecked(true);
        reset.findViewById(R.id.btn_start_distribution_net).performClick();
        ((EditText) reset.findViewById(R.id.tv_setting_wifi1)).setText("HomeWiFi");
        // After the network name is typed, next reports the connected toast, and the verify box
        // must then be ticked before the second next pairs the device.
        reset.findViewById(R.id.btn_next).performClick();
        idle();
        assertEquals(reset.getString(R.string.pairing_hotspot_connected), ShadowToast.getTextOfLatestToast());
        ((CheckBox) reset.findViewById(R.id.verify)).setChecked(true);
        reset.findViewById(R.id.btn_next).performClick();
        idle();
        // The Wi-Fi plug is in the home, and the reset guide closes.
        assertNotNull(inHome("Wi-Fi plug"));
        assertTrue(reset.isFinishing());
    }

    @Test
    public void memberOfTheHomeCannotAddAGateway() {
        // With role 0 on the home, the gateway entry only shows the scan_qrcode_Tips toast, just
        // as device removal does in DeviceSettingsTest.
        SdkStore.get().findHome(HOME).setRole(0);
        SdkStore.get().powerOnForPairing("gw-uuid", ZIGBEE_GATEWAY, "Gateway").deviceCategory = GATEWAY_CATEGORY;
        AddDeviceActivity hub = openHub();
        tap(screen(hub), hub.getString(R.string.i_getway));
        assertEquals(hub.getString(R.string.scan_qrcode_Tips), ShadowToast.getTextOfLatestToast());
        // null means no screen was started.
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void subDeviceSearchThatFindsNothingTimesOutAndCanBeRetried() {
        gatewayInHome();
        AddDeviceActivity hub = openHub();
        ((TabLayout) hub.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        TextView search = hub.findViewById(R.id.tvAutoSearch);
        ((Spanned) search.getText()).getSpans(0, search.length(), ClickableSpan.class)[0].onClick(search);
        idle();
        tap(screen(latestDialog()), "Gateway");
        // One hundred seconds with nothing pairable let the search time out.
        passSeconds(100);
        assertEquals(hub.getString(R.string.device_confirm_distribution), ShadowToast.getTextOfLatestToast());
        // The empty view is shown, together with its retry button.
        assertTrue(hub.findViewById(R.id.ll_no_device).isShown());

        // A switch powered on before retry must be found by the new search.
        SdkStore.get().powerOnForPairing("switch-uuid", "switch-pid", "Switch");
        hub.findViewById(R.id.btn_retry).performClick();
        idle();
        assertNotNull(withText(screen(hub), "Switch"));
    }

    @Test
    public void installCodeQrWithoutAMacIsRejected() {
        gatewayInHome();
        ScanCodeActivity scanCode = scanCodeOfPlug("00124B0012345678");
        // The two codes are plain text and a URL that has an install code (ZB) but no M4 MAC, and
        // each must be refused.
        for (String code : new String[]{"not a device code", "https://qr.example/zigbee?ZB=" + b64("code")}) {
            scanCode.findViewById(R.id.iv_to_scan).performClick();
            idle();
            // The scanner intent is taken and answered with the code as its url extra.
            Intent capture = shadowOf(scanCode).getNextStartedActivity();
            shadowOf(scanCode).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("url", code));
            idle();
            assertEquals(scanCode.getString(R.string.invalid_qr_code), ShadowToast.getTextOfLatestToast());
            // A refused code starts no screen and leaves the scan-code screen open.
            assertNull(shadowOf(scanCode).getNextStartedActivity());
        }
        assertTrue(!scanCode.isFinishing());
    }

    @Test
    public void typedMacAndInstallCodeMustBeComplete() {
        gatewayInHome();
        Activity scanCode = scanCodeOfPlug("00124B0012345678");
        scanCode.findViewById(R.id.tv_input_install_code).performClick();
        MACInstallCodeActivity typed = follow(scanCode, MACInstallCodeActivity.class);
        // There are thirteen boxes of four characters: the first four make the 16-character MAC
        // and the other nine the 36-character install code.
        int[] boxes = {R.id.edit_1, R.id.edit_2, R.id.edit_3, R.id.edit_4, R.id.edit_5, R.id.edit_6, R.id.edit_7,
                R.id.edit_8, R.id.edit_9, R.id.edit_10, R.id.edit_11, R.id.edit_12, R.id.edit_13};
        for (int box : boxes) ((EditText) typed.findViewById(box)).setText("00AB");
        ((EditText) typed.findViewById(R.id.edit_4)).setText("00");
        // Box 4 holds two characters, so the MAC has 14 of its 16 characters and commit is refused
        // with the full-MAC toast.
        typed.findViewById(R.id.btn_commit).performClick();
        idle();
        assertEquals(typed.getString(R.string.me_full_Mac), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(typed).getNextStartedActivity());

        ((EditText) typed.findViewById(R.id.edit_4)).setText("00AB");
        // With every box full, the next screen gets the MAC, the install code and the product id
        // of the chosen plug.
        typed.findViewById(R.id.btn_commit).performClick();
        Intent next = shadowOf(typed).getNextStartedActivity();
        assertEquals("00AB00AB00AB00AB", next.getStringExtra("macStr"));
        assertEquals(36, next.getStringExtra("installCode").length());
        assertEquals("plug-pid", next.getStringExtra("PID"));
    }

    private static String b64(String s) {
        // Base64 of the string's bytes in the platform's default charset, so b64("plug-pid") gives
        // "cGx1Zy1waWQ=".
        return Base64.getEncoder().encodeToString(s.getBytes());
    }
}
