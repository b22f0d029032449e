package com.zenrevo.daas.guard.device;

import static com.zenrevo.daas.guard.device.DeviceFlows.HOME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.panelcaller.api.AbsPanelCallerService;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.testsupport.AppRun;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import standin.backend.BackendServer;

@RunWith(AppTestRunner.class)
public class DevicesTabTest {
    @ClassRule
    public static TestRule server = BackendServer.rule();

    private MainActivity main;
    private DeviceFragment tab;

    @Before
    public void setUp() {
        DeviceFlows.startApp();
    }

    /** The app from its start, logged in, on the devices tab (tab 1: DeviceFragment). */
    private void openTab() {
        main = AppRun.loggedIn();
        AppRun.tap(main, R.id.layoutDevice);
        tab = (DeviceFragment) page(main.findViewById(R.id.viewPager), MainActivity.TAB_DEVICE);
        DeviceFlows.later(200);
    }

    /** Page {@code index} of the pager of {@code host}. */
    private static Fragment page(Fragment host, int index) {
        return page(host.getView().findViewById(R.id.viewPager), index);
    }

    private static Fragment page(ViewPager viewPager, int index) {
        return (Fragment) viewPager.getAdapter().instantiateItem(viewPager, index);
    }

    /** The device list of a RoomFragment, laid out as on a screen. */
    private static RecyclerView list(Fragment roomPage) {
        RecyclerView list = roomPage.getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private static List<String> names(Fragment roomPage) {
        RecyclerView list = list(roomPage);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.tv_device_name)).getText().toString());
        }
        java.util.Collections.sort(names);
        return names;
    }

    /** The devices of the home by room, by category, and those shared with the user. */
    @Test
    public void browseByRoomCategoryAndShared() {
        DeviceFlows.room("Living room");
        DeviceFlows.room("Bedroom");
        DeviceFlows.device("Lamp", "p1", "dj", "Living room");
        DeviceFlows.device("Fan", "p2", "fs", "Bedroom");
        DeviceBean shared = new DeviceBean();
        shared.devId = "shared1";
        shared.name = "Neighbour's plug";
        shared.productId = "p3";
        shared.deviceCategory = "cz";
        shared.isShare = true;
        SdkStore.get().devices.put(shared.devId, shared);
        SdkStore.get().home(HOME).getSharedDeviceList().add(shared);
        openTab();

        Fragment rooms = page(tab, 0);
        assertEquals(List.of("Fan", "Lamp"), names(page(rooms, 0)));
        assertEquals(List.of("Lamp"), names(page(rooms, 1)));
        assertEquals(List.of("Fan"), names(page(rooms, 2)));
        Fragment categories = page(tab, 1);
        assertEquals(List.of("Lamp"), names(page(categories, 1)));
        assertEquals(List.of("Neighbour's plug"), names(page(tab, 2)));
    }

    /** A device bound to a room and later to another is listed on the second room's page. */
    @Test
    public void aDeviceBoundAgainMovesToTheNewRoomsPage() {
        RoomBean living = DeviceFlows.room("Living room");
        RoomBean bedroom = DeviceFlows.room("Bedroom");
        DeviceBean lamp = DeviceFlows.device("Lamp", "p1", "dj", null);
        openTab();
        Fragment rooms = page(tab, 0);
        bind(lamp, living);
        bind(lamp, bedroom);
        assertEquals(List.of(), names(page(rooms, 1)));
        assertEquals(List.of("Lamp"), names(page(rooms, 2)));
    }

    /** Binds the device to the room and tells the room pages, as the add-device screens do. */
    private void bind(DeviceBean device, RoomBean room) {
        SdkStore.get().moveDevice(device.devId, room.getRoomId());
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", device.devId);
        bundle.putInt("type", 5);
        Constants.getInstance().sendBroadcast(main, "com.receive.ReGetHomeRoosDevice", bundle);
        DeviceFlows.later(200);
    }

    /** A home without devices still gets the category tab's "all devices" page. */
    @Test
    public void homeWithoutDevicesHasAllDevicesByCategory() {
        openTab();
        ViewPager categories = page(tab, 1).getView().findViewById(R.id.viewPager);
        assertEquals(1, categories.getAdapter().getCount());
    }

    /**
     * Tapping a device of a room opens its control panel; the panel's "more"
     * action comes back through the app's URL interceptor to the device's settings hub.
     */
    @Test
    public void openDevicePanelAndItsSettings() {
        DeviceBean lamp = DeviceFlows.device("Lamp", "p1", "dj", "Living room");
        openTab();

        list(page(page(tab, 0), 1)).findViewHolderForAdapterPosition(0).itemView.performClick();
        DeviceFlows.later(200);
        assertEquals(List.of(lamp.devId), AbsPanelCallerService.opened());
        DeviceSettingActivity hub = DeviceFlows.next(DeviceSettingActivity.class);
        assertEquals("Lamp", ((TextView) hub.findViewById(R.id.tv_device_name)).getText().toString());
    }

    /** The whole-house system's gateways are listed by type, and one opens its panel. */
    @Test
    public void browseBySystemType() {
        DeviceBean gateway = DeviceFlows.device("MICA gateway", "bpgj56fqmj9wjxim", "wg2", null);
        DeviceFlows.device("Lamp", "p1", "dj", null);
        SystemDeviceManageActivity systems = DeviceFlows.open(SystemDeviceManageActivity.class, new android.content.Intent());
        assertEquals(View.VISIBLE, systems.findViewById(R.id.linearLayout).getVisibility());

        systems.findViewById(R.id.rlGateway).performClick();
        DeviceMeActivity gateways = DeviceFlows.next(DeviceMeActivity.class);
        RecyclerView list = gateways.findViewById(R.id.recyclerView);
        assertEquals(List.of("MICA gateway"), DeviceFlows.texts(list, R.id.tv_device_name));
        DeviceFlows.tapRow(list, 0, 0);
        assertEquals(List.of(gateway.devId), AbsPanelCallerService.opened());
    }

    /**
     * A gateway of the home that is offline at the login brings up the prompt and the home
     * tab's banner, which both lead to setting the gateway up again.
     */
    @Test
    public void gatewayExceptionPromptLeadsToAddingIt() {
        DeviceBean gateway = DeviceFlows.device("MICA gateway", "bpgj56fqmj9wjxim", "wg2", null);
        gateway.isOnline = false;
        main = AppRun.loggedIn();
        View banner = page(main.findViewById(R.id.viewPager), MainActivity.TAB_HOME).getView().findViewById(R.id.gateway);
        DeviceFlows.waitFor(() -> banner.getVisibility() == View.VISIBLE);
        android.widget.PopupWindow prompt = DeviceFlows.popup();
        assertTrue(prompt instanceof com.zenrevo.daas.guard.dialog.GateWayExceptionPopup);
        main.showGateExceptionPop(gateway.devId);
        assertSame(prompt, DeviceFlows.popup());

        prompt.getContentView().findViewById(R.id.tvSetGateway).performClick();
        assertEquals(AddDeviceActivity.class.getName(), org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()
                .getComponent().getClassName());
        assertFalse(prompt.isShowing());
        banner.findViewById(R.id.tvUpdateGateWay).performClick();
        android.content.Intent update = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("bpgj56fqmj9wjxim", update.getStringExtra("PID"));
        assertEquals(View.GONE, banner.getVisibility());
    }

    /**
     * The devices tab's "⋯" menu of a home with Wi-Fi devices only offers room
     * and device management; several devices and groups are reset or dismissed at once.
     */
    @Test
    public void removeManyFromDeviceManagement() {
        DeviceFlows.device("Plug", "p3", "cz", null);
        DeviceBean panel = DeviceFlows.device("Panel", "jt6py6dk", "kg", null);
        com.calverex.smart.sdk.bean.GroupBean group = SdkStore.get().createGroup(HOME, "p1", "Lights", new ArrayList<>());
        openTab();

        tab.getView().findViewById(R.id.ivMore).performClick();
        DeviceFlows.idle();
        View menu = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRun.findText(menu, main.getString(R.string.device_room_management)) != null);
        AppRun.findText(menu, main.getString(R.string.device_management)).performClick();
        DeviceManageActivity manage = DeviceFlows.next(DeviceManageActivity.class);
        manage.findViewById(R.id.button).performClick();
        manage.findViewById(R.id.tvDelete).performClick();
        DeviceFlows.popup().getContentView().findViewById(R.id.tv_right).performClick();
        DeviceFlows.idle();
        assertNull(SdkStore.get().device(panel.devId));
        assertNull(SdkStore.get().group(group.getId()));
    }
}
