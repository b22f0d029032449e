/*
 * Exercises device feature screens: binding a Zigbee remote, linking switches for multi-way
 * control, firmware upgrade and auto-upgrade, network quality checks, and gateway replacement.
 * setUp signs in and selects the home, and then each test seeds devices through DeviceFlows. The
 * screens are driven by taps and looper turns, and each test reads the outcome back from SdkStore
 * records or from the screen. fromHub reaches a feature by row name through a device's settings
 * hub, and subDevice builds the Zigbee children of a gateway.
 */
package com.zenrevo.daas.guard.device;

import static com.zenrevo.daas.guard.device.DeviceFlows.HOME;
import static com.zenrevo.daas.guard.device.DeviceFlows.next;
import static com.zenrevo.daas.guard.device.DeviceFlows.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.android.device.bean.MultiControlBean;
import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.Map;

import standin.backend.BackendServer;

@RunWith(AppTestRunner.class)
public class DeviceFunctionsTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    @Before
    public void setUp() {
        // Runs before every test, so each one starts signed in with the seeded home as its current
        // home.
        DeviceFlows.startApp();
    }

    /** A Zigbee remote is bound to another sub-device of its gateway. */
    @Test
    public void bindZigbeeRemote() {
        DeviceBean gateway = DeviceFlows.device("Gateway", "gw1", "wg2", null);
        // subDevice derives node ids from name length: Remote gets n6 and Lamp gets n4, so the two
        // stay distinct.
        DeviceBean remote = subDevice("Remote", gateway);
        DeviceBean lamp = subDevice("Lamp", gateway);
        ZigbeePairActivity screen = open(ZigbeePairActivity.class, new Intent().putExtra("devId", remote.devId)
                .putExtra("localId", "l1").putExtra("categoryCode", "wxkg").putExtra("codes", remote.nodeId));

        RecyclerView list = screen.findViewById(R.id.myRecy);
        // Of the gateway's two sub-devices only one row is expected, and the binding check below
        // shows it is Lamp.
        assertEquals(1, list.getAdapter().getItemCount());
        DeviceFlows.tapRow(list, 0, R.id.checkbox);
        screen.findViewById(R.id.btnConfirm).performClick();
        DeviceFlows.idle();

        Map<String, ?> bindings = SdkStore.get().record("remote.bindings", new java.util.HashMap<String, Object>());
        // Bindings are recorded per remote id, and the list must hold exactly Lamp's id.
        assertEquals(Arrays.asList(lamp.devId), bindings.get(remote.devId));
        assertTrue(screen.isFinishing());
    }

    /** A second switch is linked to a switch's first button for multi-way control. */
    @Test
    public void linkSwitchesForMultiControl() {
        DeviceBean hall = DeviceFlows.device("Hall switch", "kg1", "kg", null);
        DeviceBean stairs = DeviceFlows.device("Stair switch", "kg1", "kg", null);
        // Both switches publish data point 1, so each has a first button state.
        SdkStore.get().publishDps(hall.devId, Map.of("1", true));
        SdkStore.get().publishDps(stairs.devId, Map.of("1", false));
        fromHub(hall, R.string.device_Multi_Control);
        MultiControlActivity multi = next(MultiControlActivity.class);
        assertEquals("1", ((TextView) multi.findViewById(R.id.tvControlSum)).getText().toString());

        multi.findViewById(R.id.llAddControl).performClick();
        ChooseRelationDeviceActivity choose = next(ChooseRelationDeviceActivity.class);
        RecyclerView devices = choose.findViewById(R.id.recyclerView);
        // Position 1 with id 0 taps the whole second row; the final assertion shows it is Stair
        // switch.
        DeviceFlows.tapRow(devices, 1, 0);
        KgDeviceDpActivity dps = next(KgDeviceDpActivity.class);
        // Picking the first data point of that switch must lead to a new multi-control screen.
        DeviceFlows.tapRow((RecyclerView) dps.findViewById(R.id.recyclerView), 0, 0);

        MultiControlActivity again = next(MultiControlActivity.class);
        RecyclerView linked = again.findViewById(R.id.recyclerView);
        assertEquals(1, linked.getAdapter().getItemCount());
        // Tapping the row also lays the list out, so a view holder exists to read the name from.
        DeviceFlows.tapRow(linked, 0, 0);
        assertEquals("Stair switch", ((TextView) linked.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tvDeviceName)).getText().toString());
    }

    /** A link group named with a percent sign is shown by its name. */
    @Test
    public void multiControlGroupNameWithPercentSign() {
        DeviceBean hall = DeviceFlows.device("Hall switch", "kg1", "kg", null);
        DeviceBean stairs = DeviceFlows.device("Stair switch", "kg1", "kg", null);
        SdkStore.get().publishDps(hall.devId, Map.of("1", true));
        SdkStore.get().publishDps(stairs.devId, Map.of("1", false));
        MultiControlBean group = new MultiControlBean();
        group.setId(1);
        group.setGroupName("Hall 100%");
        group.setGroupType(1);
        group.setGroupDetail(Arrays.asList(member(hall), member(stairs)));
        // The group is written straight into the multi.control record under id 1, skipping the
        // linking screens.
        SdkStore.get().record("multi.control", new java.util.LinkedHashMap<Integer, MultiControlBean>()).put(1, group);

        MultiControlActivity multi = open(MultiControlActivity.class, new Intent().putExtra("deviceID", hall.devId));
        // startsWith lets the screen add text after the name; the test only needs the name with
        // its percent sign to come through intact.
        assertTrue(((TextView) multi.findViewById(R.id.tvMultiControlName)).getText().toString().startsWith("Hall 100%"));
    }

    /** A device whose product has newer firmware is upgraded from its firmware page. */
    @Test
    public void upgradeFirmware() {
        DeviceBean lamp = DeviceFlows.device("Lamp", "p1", "dj", null);
        // Publishing 1.1.0 for product p1 gives the lamp newer firmware, so the lamp appears on
        // the waiting list.
        com.calverex.smart.home.sdk.ThingOta.published().put("p1", "1.1.0");
        WaitUpdateDevicesActivity waiting = open(WaitUpdateDevicesActivity.class, new Intent());
        RecyclerView list = waiting.findViewById(R.id.deviceRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        DeviceFlows.tapRow(list, 0, 0);

        FirmwareUpdateActivity firmware = next(FirmwareUpdateActivity.class);
        assertEquals(android.view.View.VISIBLE, firmware.findViewById(R.id.llHasUpdate).getVisibility());
        firmware.findViewById(R.id.tvUpdate).performClick();
        DeviceFlows.idle();
        // After the upgrade, the lamp's firmware data point must hold the published version.
        assertEquals("1.1.0", SdkStore.get().device(lamp.devId).dps.get("firmware"));
        assertEquals(firmware.getString(R.string.device_latest_version),
                ((TextView) firmware.findViewById(R.id.tvVersionTip)).getText().toString());
    }

    /** On a device with the latest firmware, auto-upgrade switched on and off again ends off on the device. */
    @Test
    public void autoUpgradeSwitchedOnAndOffAgain() {
        DeviceBean lamp = DeviceFlows.device("Lamp", "p1", "dj", null);
        FirmwareUpdateActivity firmware = open(FirmwareUpdateActivity.class, new Intent().putExtra("deviceID", lamp.devId));
        firmware.findViewById(R.id.switch_check).performClick();
        DeviceFlows.idle();
        firmware.findViewById(R.id.switch_check).performClick();
        DeviceFlows.idle();
        // Two taps switch auto-upgrade on and then off, so the record must end with 0 for the
        // lamp.
        assertEquals(0, SdkStore.get().record("ota.auto.upgrade", new java.util.HashMap<String, Integer>()).get(lamp.devId).intValue());
    }

    /** The link quality of a Zigbee gateway's sub-devices is listed. */
    @Test
    public void checkZigbeeNetwork() {
        DeviceBean gateway = DeviceFlows.device("Gateway", "gw1", "wg2", null);
        DeviceBean lamp = subDevice("Lamp", gateway);
        // The sub-device reports an lqi of 160, which the row below must rate with the good2 text.
        SdkStore.get().publishDps(lamp.devId, Map.of("lqi", 160));
        fromHub(gateway, R.string.zigbee_monitoring);
        CheackDeviceNetWorkActivity check = next(CheackDeviceNetWorkActivity.class);

        RecyclerView list = check.findViewById(R.id.recyclerView);
        // The list fills after an answer from another thread, so the test waits for its one row.
        DeviceFlows.waitFor(() -> list.getAdapter().getItemCount() == 1);
        DeviceFlows.tapRow(list, 0, 0);
        assertEquals(check.getString(R.string.good2), ((TextView) list.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.signal)).getText().toString());
    }

    /** A Wi-Fi device's signal below -100 is rated very poor. */
    @Test
    public void checkWifiSignal() {
        DeviceBean plug = DeviceFlows.device("Plug", "p3", "cz", null);
        // -105 is below -100, so the tip must read very poor.
        SdkStore.get().publishDps(plug.devId, Map.of("signal", -105));
        CheackDeviceNetWorkActivity check = open(CheackDeviceNetWorkActivity.class, new Intent().putExtra("deviceId", plug.devId));
        // The screen shows its tip after a delay, and letting 1000 ms pass on the main looper lets
        // it run.
        DeviceFlows.later(1000);
        assertEquals(check.getString(R.string.device_signal) + check.getString(R.string.very_poor),
                ((TextView) check.findViewById(R.id.tv_step_tip)).getText().toString());
    }

    /** An old gateway is replaced by an offline gateway of the same product picked from the list. */
    @Test
    public void replaceGateway() {
        DeviceBean old = DeviceFlows.device("Old gateway", "gw1", "wg2", null);
        DeviceBean fresh = DeviceFlows.device("New gateway", "gw1", "wg2", null);
        // Marked offline, matching the replacement the test picks: an offline gateway of the same
        // product.
        fresh.isOnline = false;
        fromHub(old, R.string.created_replaceWG);
        ReplaceOldGatewayActivity replace = next(ReplaceOldGatewayActivity.class);

        replace.findViewById(R.id.tvGetDeviceIDs).performClick();
        DeviceFlows.waitFor(() -> DeviceFlows.dialog() != null);
        // The first row of the picker dialog is tapped on its ll_select_floor view, which must
        // fill the id field with the new gateway's id.
        DeviceFlows.tapRow((RecyclerView) DeviceFlows.dialog().findViewById(R.id.recyclerView), 0, R.id.ll_select_floor);
        assertEquals(fresh.devId, ((TextView) replace.findViewById(R.id.edid)).getText().toString());
        replace.findViewById(R.id.btnConfirm).performClick();
        DeviceFlows.idle();
        assertEquals(replace.getString(R.string.replaceWG_succeed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(replace.isFinishing());
    }

    /** The device's settings hub (as its panel's "more" action opens it), and its row {@code name} tapped. */
    private static void fromHub(DeviceBean device, int name) {
        DeviceSettingActivity hub = DeviceSettingsTest.settings(device);
        RecyclerView rows = hub.findViewById(R.id.myRecy);
        // Finds the row by its shown name. If none matches, indexOf gives -1, no view holder
        // exists there, and the tap fails with an exception.
        DeviceFlows.tapRow(rows, DeviceFlows.texts(rows, R.id.tvName).indexOf(hub.getString(name)), 0);
    }

    private static MultiControlBean.GroupDetailBean member(DeviceBean device) {
        MultiControlBean.GroupDetailBean member = new MultiControlBean.GroupDetailBean();
        member.setDevId(device.devId);
        // Each member links data point 1 and is enabled.
        member.setDpId(1);
        member.setEnable(true);
        return member;
    }

    private static DeviceBean subDevice(String name, DeviceBean gateway) {
        DeviceBean device = new DeviceBean();
        device.name = name;
        device.productId = "zb1";
        // The parent, owner and mesh ids all point at the gateway, which ties the sub-device to
        // it.
        device.parentDevId = gateway.devId;
        device.parentId = gateway.devId;
        device.meshId = gateway.devId;
        device.nodeId = "n" + name.length();
        device.zigBeeSubDev = true;
        return SdkStore.get().bindDevice(HOME, device);
    }
}
