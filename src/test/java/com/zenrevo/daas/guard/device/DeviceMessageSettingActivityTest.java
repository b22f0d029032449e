/*
 * Drives the device information screen along the app's full path and checks two things: renaming a
 * device and moving it to another room must update both the SDK store and the screen's own labels.
 * Each test starts from DeviceFlows.startApp, with one back-end server running for the whole
 * class. information() logs in, opens the devices tab and taps the first device of the first room
 * page. It then follows the panel's settings hub into the information screen. The two page helpers
 * reach fragments inside nested ViewPagers by asking each pager's adapter for the item at an
 * index.
 */
package com.zenrevo.daas.guard.device;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.testsupport.AppRun;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;

import standin.backend.BackendServer;

@RunWith(AppTestRunner.class)
public class DeviceMessageSettingActivityTest {
    /**
     * One back-end server serves every test of this class, because the rule wraps the class rather
     * than each test.
     */
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    @Before
    public void setUp() {
        DeviceFlows.startApp();
    }

    /** Rename a device and move it to another room. */
    @Test
    public void renameAndMoveToRoom() {
        // The rooms are made in this order so that Bedroom is row 1 of the room dialog used below.
        DeviceFlows.room("Living room");
        DeviceFlows.room("Bedroom");
        DeviceBean lamp = DeviceFlows.device("Lamp", "p1", "dj", "Living room");
        DeviceMessageSettingActivity screen = information();

        screen.findViewById(R.id.tv_device_name).performClick();
        Dialog rename = DeviceFlows.dialog();
        ((EditText) rename.findViewById(R.id.et_name)).setText("Desk lamp");
        rename.findViewById(R.id.tv_right).performClick();
        // Pending work runs here before the store and the label are read.
        DeviceFlows.idle();
        assertEquals("Desk lamp", SdkStore.get().device(lamp.devId).name);
        assertEquals("Desk lamp", ((TextView) screen.findViewById(R.id.tv_device_name)).getText().toString());

        screen.findViewById(R.id.tv_device_location).performClick();
        Dialog rooms = DeviceFlows.dialog();
        // Row 1 of the room list is Bedroom, the second room created, and the click goes to that
        // row's ll_select_floor view.
        DeviceFlows.tapRow((RecyclerView) rooms.findViewById(R.id.recyclerView), 1, R.id.ll_select_floor);
        assertEquals("Bedroom", SdkStore.get().roomOfDevice(lamp.devId).getName());
        assertEquals("Bedroom", ((TextView) screen.findViewById(R.id.tv_device_location)).getText().toString());
    }

    /**
     * The app from its start, logged in, on the devices tab: the home's only device tapped opens
     * its panel, whose "more" leads to the settings hub, whose information row opens the screen.
     */
    private static DeviceMessageSettingActivity information() {
        MainActivity main = AppRun.loggedIn();
        AppRun.tap(main, R.id.layoutDevice);
        DeviceFlows.later(200);
        // The devices tab holds its own pager, and its page 0 is the rooms fragment, which is
        // itself a pager of room pages.
        Fragment rooms = page(page(main.findViewById(R.id.viewPager), MainActivity.TAB_DEVICE), 0);
        // Row 0 of the first room page is the lamp, the home's only device.
        DeviceFlows.tapRow(page(rooms, 0).getView().findViewById(R.id.recyclerView), 0, 0);
        DeviceFlows.later(200);
        // next() takes the activity the previous screen started, and the hub's rl_device_info row
        // then opens the information screen.
        DeviceFlows.next(DeviceSettingActivity.class).findViewById(R.id.rl_device_info).performClick();
        return DeviceFlows.next(DeviceMessageSettingActivity.class);
    }

    /** Page {@code index} of the pager of {@code host}. */
    private static Fragment page(Fragment host, int index) {
        return page(host.getView().findViewById(R.id.viewPager), index);
    }

    private static Fragment page(ViewPager pager, int index) {
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }
}
