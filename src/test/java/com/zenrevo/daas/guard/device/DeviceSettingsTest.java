/*
 * Exercises a device's settings hub and the screens it leads to: the information dialog, the
 * offline reminder, device removal with its role check, and group creation, editing and dismissal.
 * Most tests open the hub directly through settings(), which sends the device id and the shared
 * HOME id, so they skip the tab navigation; KnxSigningTest reuses it. Devices, rooms and groups
 * are seeded into the SDK store through DeviceFlows or the store before a screen opens. Results
 * are read back from that same store, so each assertion checks what a screen wrote and not only
 * what it shows.
 */
package com.zenrevo.daas.guard.device;

import static com.zenrevo.daas.guard.device.DeviceFlows.HOME;
import static com.zenrevo.daas.guard.device.DeviceFlows.next;
import static com.zenrevo.daas.guard.device.DeviceFlows.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.backend.BackendServer;

@RunWith(AppTestRunner.class)
public class DeviceSettingsTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    @Before
    public void setUp() {
        DeviceFlows.startApp();
    }

    /** The settings hub of a device, as the panel's "more" action opens it. */
    static DeviceSettingActivity settings(DeviceBean device) {
        // Package-visible so that KnxSigningTest can open a gateway's hub the same way; a device
        // with a null room opens here too.
        return DeviceFlows.open(DeviceSettingActivity.class, new android.content.Intent()
                .putExtra("deviceID", device.devId).putExtra("homeId", HOME));
    }

    private static String text(android.app.Activity screen, int id) {
        // Throws ClassCastException if the view with this id is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The settings hub of a device shows it, its room and the actions it offers. */
    @Test
    public void hubShowsDeviceAndItsActions() {
        DeviceBean lamp = DeviceFlows.device("Lamp", "p1", "dj", "Living room");
        DeviceSettingActivity hub = settings(lamp);

        assertEquals("Lamp", text(hub, R.id.tv_device_name));
        assertEquals("Living room", text(hub, R.id.tv_device_location));
        // The expected labels are read from string resources, so the check holds in any locale.
        // List equality compares by position, so the row order is asserted as well; the offline
        // reminder is not among a lamp's rows.
        assertEquals(List.of(hub.getString(R.string.device_information), hub.getString(R.string.device_Scenarios_and_automation),
                hub.getString(R.string.device_Multi_Control), hub.getString(R.string.created_shared_device),
                hub.getString(R.string.device_create_group), hub.getString(R.string.device_update)),
                texts(hub.findViewById(R.id.myRecy), R.id.tvName));
        hub.findViewById(R.id.rl_device_info).performClick();
        // The return value is unused, because the call itself serves as the check that the
        // information screen was started.
        next(DeviceMessageSettingActivity.class);
    }

    /** The technical information of a device, and its id copied. */
    @Test
    public void technicalInfoIsShownAndCopied() {
        DeviceBean lamp = DeviceFlows.device("Lamp", "p1", "dj", null);
        // The MAC is set on the bean before the hub opens, so the dialog has a value to show.
        lamp.mac = "A0:B1:C2:D3:E4:F5";
        DeviceSettingActivity hub = settings(lamp);

        // Row 0 is the device information row, following the order asserted in
        // hubShowsDeviceAndItsActions.
        DeviceFlows.tapRow(hub.findViewById(R.id.myRecy), 0, 0);
        Dialog info = DeviceFlows.dialog();
        assertEquals(lamp.devId, ((TextView) info.findViewById(R.id.tvVirtualId)).getText().toString());
        assertEquals(lamp.mac, ((TextView) info.findViewById(R.id.macAddress)).getText().toString());
        info.findViewById(R.id.tvCopyVirtualId).performClick();
        // The copy goes to the system clipboard, which is read back through the application
        // context; item 0 of the primary clip holds the id.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(lamp.devId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A gateway's offline reminder is switched on from its settings. */
    @Test
    public void offlineReminderIsSwitchedOn() {
        DeviceBean gateway = DeviceFlows.device("Gateway", "gw1", "wg2", null);
        DeviceSettingActivity hub = settings(gateway);
        RecyclerView rows = hub.findViewById(R.id.myRecy);
        // The reminder row is found by its label rather than a fixed index, because it is absent
        // from a lamp's rows and appears here for a wg2 gateway.
        int reminder = texts(rows, R.id.tvName).indexOf(hub.getString(R.string.offline_reminder));

        DeviceFlows.tapRow(rows, reminder, 0);
        // The setting lives in the store's "device.offline.reminder" record, a map from device id
        // to flag.
        assertEquals(Boolean.TRUE, SdkStore.get().record("device.offline.reminder", new java.util.HashMap<String, Boolean>()).get(gateway.devId));
    }

    /** Only an owner or administrator removes a device; removing takes it out of the home. */
    @Test
    public void removeDeviceOwnerOrAdminOnly() {
        DeviceBean lamp = DeviceFlows.device("Lamp", "p1", "dj", null);
        // With role 0 the delete button does nothing but show the scan_qrcode_Tips toast.
        SdkStore.get().home(HOME).setRole(0);
        DeviceSettingActivity hub = settings(lamp);
        hub.findViewById(R.id.btn_delete_route).performClick();
        DeviceFlows.idle();
        assertEquals(hub.getString(R.string.scan_qrcode_Tips), ShadowToast.getTextOfLatestToast());

        // The same hub is reused after the role changes to 2 and is now allowed through, so the
        // role is read when the button is clicked, not when the hub opens.
        SdkStore.get().home(HOME).setRole(2);
        hub.findViewById(R.id.btn_delete_route).performClick();
        // The popup is polled for until it is a DeleteDevicePopup rather than read straight after
        // the click.
        DeviceFlows.waitFor(() -> DeviceFlows.popup() instanceof com.zenrevo.daas.guard.dialog.DeleteDevicePopup);
        PopupWindow remove = DeviceFlows.popup();
        // Both choices, plain removal and removal with clearing, need a label and a height of at
        // least 48 dp in pixels; at a density of 2.0 that is 96 px.
        for (int choice : new int[] {R.id.deleteDevice, R.id.deleteClearDevice}) {
            TextView row = remove.getContentView().findViewById(choice);
            assertFalse(row.getText().toString().isEmpty());
            assertTrue(row.getHeight() >= 48 * row.getResources().getDisplayMetrics().density);
        }
        // Plain removal must take the device out of the store and close the hub.
        remove.getContentView().findViewById(R.id.deleteDevice).performClick();
        DeviceFlows.idle();
        assertNull(SdkStore.get().device(lamp.devId));
        assertTrue(hub.isFinishing());
    }

    /** A group is made from a device's settings, then renamed, moved and dismissed from its own. */
    @Test
    public void createAndEditGroup() {
        DeviceBean one = DeviceFlows.device("Lamp 1", "p1", "dj", null);
        DeviceBean two = DeviceFlows.device("Lamp 2", "p1", "dj", null);
        one.categoryCode = two.categoryCode = "wf_dj";
        // Kitchen is the only room, so it is row 0 of the position dialog used later.
        DeviceFlows.room("Kitchen");
        DeviceSettingActivity hub = settings(one);
        RecyclerView rows = hub.findViewById(R.id.myRecy);
        // The create-group row is looked up by its label, as the reminder row is.
        DeviceFlows.tapRow(rows, texts(rows, R.id.tvName).indexOf(hub.getString(R.string.device_create_group)), 0);

        CreateGroupActivity create = next(CreateGroupActivity.class);
        // Row 0 of the not-added list is the other lamp, and its ivDelete control adds it, so the
        // group ends with both lamps in the order they were created.
        DeviceFlows.tapRow(create.findViewById(R.id.recycler_not_add_devs), 0, R.id.ivDelete);
        create.findViewById(R.id.btnConfirm).performClick();
        PopupWindow name = DeviceFlows.popup();
        ((EditText) name.getContentView().findViewById(R.id.et_name)).setText("Lamps");
        name.getContentView().findViewById(R.id.tv_right).performClick();
        DeviceFlows.idle();
        // get(0) holds because this is the home's only group.
        GroupBean group = SdkStore.get().home(HOME).getGroupList().get(0);
        assertEquals("Lamps", group.getName());
        assertEquals(List.of(one.devId, two.devId), group.getDevIds());

        GroupSettingActivity groupSettings = DeviceFlows.open(GroupSettingActivity.class,
                new android.content.Intent().putExtra("id", group.getId()).putExtra("homeId", HOME));
        groupSettings.findViewById(R.id.rlDeviceInfo).performClick();
        GroupDetailsActivity details = next(GroupDetailsActivity.class);
        details.findViewById(R.id.llName).performClick();
        PopupWindow rename = DeviceFlows.popup();
        ((EditText) rename.getContentView().findViewById(R.id.et_name)).setText("Kitchen lights");
        rename.getContentView().findViewById(R.id.tv_right).performClick();
        details.findViewById(R.id.llPosition).performClick();
        DeviceFlows.tapRow((RecyclerView) DeviceFlows.dialog().findViewById(R.id.recyclerView), 0, R.id.ll_select_floor);
        // The GroupBean fetched earlier is checked rather than fetched again, so the rename must
        // update that same object.
        assertEquals("Kitchen lights", group.getName());
        assertEquals("Kitchen", SdkStore.get().roomOfGroup(group.getId()).getName());

        groupSettings.findViewById(R.id.btnDeleteRoute).performClick();
        // The popup's tv_right confirms the dismissal.
        DeviceFlows.popup().getContentView().findViewById(R.id.tv_right).performClick();
        DeviceFlows.idle();
        assertNull(SdkStore.get().group(group.getId()));
        // The group must leave both the store's group index and the home's group list.
        assertFalse(SdkStore.get().home(HOME).getGroupList().contains(group));
    }

    /** A Wi-Fi group of KNX panels opened for editing offers the home's other panel. */
    @Test
    public void editGroupOfKnxPanels() {
        DeviceBean one = DeviceFlows.device("Panel 1", "zjm25ka3", "kg", null);
        DeviceFlows.device("Panel 2", "zjm25ka3", "kg", null);
        // Both panels share the product id zjm25ka3, but the group starts with only the first.
        GroupBean group = SdkStore.get().createGroup(HOME, "zjm25ka3", "Panels", new java.util.ArrayList<>(List.of(one.devId)));
        // Passing an "id" extra makes the screen edit that existing group.
        CreateGroupActivity edit = DeviceFlows.open(CreateGroupActivity.class, new android.content.Intent().putExtra("id", group.getId()));
        // Only the panel outside the group is offered.
        assertEquals(List.of("Panel 2"), texts(edit.findViewById(R.id.recycler_not_add_devs), R.id.tvName));
    }

    /** A group with an empty name opened for editing asks for one on confirm and takes it. */
    @Test
    public void namelessGroupIsNamedOnConfirm() {
        DeviceBean one = DeviceFlows.device("Lamp 1", "p1", "dj", null);
        // The empty name is what makes confirm ask for one before it saves.
        GroupBean group = SdkStore.get().createGroup(HOME, "p1", "", new java.util.ArrayList<>(List.of(one.devId)));
        CreateGroupActivity edit = DeviceFlows.open(CreateGroupActivity.class, new android.content.Intent().putExtra("id", group.getId()));
        edit.findViewById(R.id.btnConfirm).performClick();
        PopupWindow name = DeviceFlows.popup();
        ((EditText) name.getContentView().findViewById(R.id.et_name)).setText("Lamps");
        name.getContentView().findViewById(R.id.tv_right).performClick();
        DeviceFlows.idle();
        assertEquals("Lamps", group.getName());
        // Once the group is named, the edit screen closes itself.
        assertTrue(edit.isFinishing());
    }
}
