/*
 * Drives the scan result page and the sub-device room picker through Robolectric against the
 * in-memory SdkStore. Each test first puts a device into pairing mode, then builds the routed
 * intent with a scanned device list and starts the page from it. Assertions then read back what
 * the store holds. The first test checks that the device is bound to the home once the page has
 * settled, and that Done finishes the page and opens the panel. The second chains the room
 * picker's started intent into the result page and checks that the device's stored room is the one
 * that was tapped.
 */
package com.calverex.smart.activator.search.result;

import static com.calverex.smart.activator.ActivatorFlows.idle;
import static com.calverex.smart.activator.ActivatorFlows.laidOut;
import static com.calverex.smart.activator.ActivatorFlows.route;
import static com.calverex.smart.activator.ActivatorFlows.texts;
import static com.calverex.smart.activator.ActivatorFlows.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.activator.ActivatorFlows;
import com.calverex.smart.activator.core.kit.constant.ConfigModeEnum;
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean;
import com.calverex.smart.activator.search.result.room.SubDeviceSelectRoomActivity;
import com.calverex.smart.activator.search.result.ui.SearchResultActivity;
import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.panelcaller.api.AbsPanelCallerService;
import com.calverex.smart.sdk.bean.DeviceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zenrevo.daas.testsupport.AppTestRunner;

import java.util.ArrayList;

/** The search result page ("scan" route) and the room choice for sub-devices that leads to it. */
@RunWith(AppTestRunner.class)
public class SearchResultFlowTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from a freshly started app and its fixtures;
        // `ActivatorFlows.HOME` and `room(...)` below depend on that setup.
        ActivatorFlows.startApp();
    }

    @Test
    public void foundDeviceIsPairedIntoTheHomeAndItsPanelOpensOnDone() {
        // Registers a device in pairing mode under this uuid and pid. This is what
        // `ActivatorFlows.scan()` later returns as the found device and what gets bound to the
        // home.
        SdkStore.get().powerOnForPairing("plug-uuid", "plug-pid", "Plug");
        Bundle extras = new Bundle();
        // These extras are what the scan route receives: the BT config mode, the nav type, the
        // scanned list and the Wi-Fi credentials.
        extras.putInt("config_mode", ConfigModeEnum.BT.getType());
        extras.putInt("nav_type", 2);
        extras.putSerializable("display_device_list", ActivatorFlows.scan());
        extras.putString("config_ssid", "HomeWiFi");
        extras.putString("config_pass", "secret12");
        Intent intent = route("scan", extras);
        // The route must resolve to `SearchResultActivity` itself, or the page built below would
        // not be the one the app opens.
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        // Pairing runs through posted tasks; without idling, the home's device list below would
        // still be empty.
        idle();

        // Only the setup and idle have run, so this checks that the page pairs the device as soon
        // as it opens, before Done is pressed.
        DeviceBean plug = SdkStore.get().findHome(ActivatorFlows.HOME).getDeviceList().get(0);
        assertEquals("Plug", plug.name);
        RecyclerView list = page.findViewById(R.id.rv_device_list);
        // `laidOut` forces a layout so the list actually creates its row views; otherwise `texts`
        // would find none.
        assertTrue(texts(laidOut(list)).contains("Plug"));
        Button done = page.findViewById(R.id.btn_done);
        assertTrue(done.isEnabled());

        done.performClick();
        idle();
        assertTrue(page.isFinishing());
        // Done must both close the page and ask the panel service to open this exact `devId`.
        assertTrue(AbsPanelCallerService.opened().contains(plug.devId));
    }

    @Test
    public void subDevicePairedAfterChoosingARoomLandsInThatRoom() {
        // Marking the device as a ZigBee sub-device is what sends it through the room choice
        // instead of straight to the result page.
        SdkStore.get().powerOnForPairing("switch-uuid", "switch-pid", "Switch").zigBeeSubDev = true;
        Bundle extras = new Bundle();
        extras.putSerializable("display_device_list", ActivatorFlows.scan());
        Intent intent = route("sub_devices_select_room", extras);
        Activity choose = Robolectric.buildActivity(SubDeviceSelectRoomActivity.class, intent).setup().get();
        idle();

        RecyclerView groups = laidOut(choose.findViewById(R.id.rcv_room_groups));
        // The room rows sit in a nested list inside the first group row, and that inner list must
        // be laid out too before "Bedroom" can be found and tapped.
        laidOut((RecyclerView) groups.getChildAt(0).findViewById(R.id.rcv_rooms));
        withText(groups, "Bedroom").performClick();
        choose.findViewById(R.id.btn_done).performClick();
        // The picker starts the result page rather than pairing itself, so its started intent is
        // captured here and replayed below.
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        idle();
        // Here Done is pressed before the device list is read, unlike the first test, so the room
        // assignment has happened by the time of the check.
        page.findViewById(R.id.btn_done).performClick();
        idle();

        DeviceBean device = SdkStore.get().findHome(ActivatorFlows.HOME).getDeviceList().get(0);
        assertEquals("Switch", device.name);
        assertNotNull(SdkStore.get().roomOfDevice(device.devId));
        // The ids are compared rather than the beans, because the store and the fixture may hold
        // different objects for the same room.
        assertEquals(ActivatorFlows.room("Bedroom").getRoomId(), SdkStore.get().roomOfDevice(device.devId).getRoomId());
    }
}
