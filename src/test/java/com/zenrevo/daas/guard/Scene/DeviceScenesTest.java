/*
 * Checks the device settings row that lists the scenes and automations using one device. The home
 * holds the lamp, a fan, a fan scene, a lamp scene and a lamp automation. The test opens the
 * device tab, finds the lamp's row, opens its settings and then the scenes row, and runs the one
 * scene listed. Rows are found by their text, not by a fixed index.
 */
package com.zenrevo.daas.guard.Scene;

import static com.zenrevo.daas.guard.Scene.SceneFlows.*;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.device.DeviceSceneAutoActivity;
import com.zenrevo.daas.guard.device.DeviceSettingActivity;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.testsupport.AppRun;

import com.zenrevo.daas.testsupport.AppTestRunner;
import org.junit.ClassRule;
import org.junit.rules.TestRule;
import standin.backend.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A device's settings, its "scenes & automation" row: the scenes and automations that use the device, and
 * running one of them.
 */
@RunWith(AppTestRunner.class)
public class DeviceScenesTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    @Test
    public void onlyTheLampsScenesAreListedAndOneRuns() {
        homeWithLamp();
        DeviceBean fan = new DeviceBean();
        fan.devId = "fan1";
        fan.name = "Fan";
        fan.productId = "fan-pid";
        fan.deviceCategory = "fs";
        fan.dps.put("1", false);
        fan.deviceCategory = "fs";
        SdkStore.get().bindDevice(HOME, fan);
        // Fan on targets fan1, while Lights on and Night use the lamp, so the lamp's page should
        // list one scene and one automation.
        cloudScene("Fan on", false, "fan1");
        cloudScene("Lights on", false);
        cloudScene("Night", true);
        startLoggedIn();
        AppRun.tap(main(), R.id.layoutDevice);
        // The device tab holds nested pagers: the main pager's device page, then its first room
        // page, then that page's first page with the recycler view.
        Fragment devices = page(main().findViewById(R.id.viewPager), MainActivity.TAB_DEVICE);
        Fragment rooms = page(devices.getView().findViewById(R.id.viewPager), 0);
        RecyclerView all = page(rooms.getView().findViewById(R.id.viewPager), 0).getView().findViewById(R.id.recyclerView);
        // Waits until the list holds both devices, the lamp and the fan.
        AppRun.waitFor("the home's devices", () -> all.getAdapter() != null && all.getAdapter().getItemCount() == 2);
        int lamp = 0;
        while (!texts(laidOut(all).getChildAt(lamp)).contains("Lamp")) lamp++;
        tapRow(all, lamp);
        DeviceSettingActivity settings = AppRun.followTo(DeviceSettingActivity.class);
        RecyclerView rows = laidOut(settings.findViewById(R.id.myRecy));
        int row = 0;
        while (!texts(rows.getChildAt(row)).contains(settings.getString(R.string.device_Scenarios_and_automation))) row++;
        tapRow(rows, row);
        DeviceSceneAutoActivity lampScenes = follow(settings, DeviceSceneAutoActivity.class).get();
        RecyclerView scenes = lampScenes.findViewById(R.id.sceneRecyclerView);
        assertEquals(1, scenes.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) lampScenes.findViewById(R.id.autoRecyclerView)).getAdapter().getItemCount());
        // Running the lamp's scene turns the lamp on and leaves the fan's data point 1 false.
        tapRow(scenes, 0);
        assertEquals(true, SdkStore.get().device("lamp1").dps.get("1"));
        assertEquals(false, SdkStore.get().device("fan1").dps.get("1"));
    }

    /** Page {@code index} of a tab pager. */
    private static Fragment page(ViewPager pager, int index) {
        // instantiateItem gives the fragment for that position, so its view can be searched.
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }
}
