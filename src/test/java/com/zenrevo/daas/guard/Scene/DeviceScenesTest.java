package com.zenrevo.daas.guard.Scene;

import static com.zenrevo.daas.guard.Scene.SceneFlows.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.device.DeviceSceneAutoActivity;
import com.zenrevo.daas.guard.device.DeviceSettingActivity;

import com.zenrevo.daas.testsupport.AppTestRunner;
import org.junit.ClassRule;
import org.junit.rules.TestRule;
import standin.backend.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Job 63: a device's settings, its "scenes & automation" row: the scenes and automations that use the device, and
 * running one of them.
 */
@RunWith(AppTestRunner.class)
public class DeviceScenesTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    @Test
    public void onlyTheLampsScenesAreListedAndOneRuns() {
        loggedInWithLamp();
        DeviceBean fan = new DeviceBean();
        fan.devId = "fan1";
        fan.name = "Fan";
        fan.productId = "fan-pid";
        fan.dps.put("1", false);
        SdkStore.get().bindDevice(HOME, fan);
        cloudScene("Fan on", false, "fan1");
        cloudScene("Lights on", false);
        cloudScene("Night", true);
        SdkStore.get().device("lamp1").deviceCategory = "dj"; // a light, as paired devices carry their category
        DeviceSettingActivity settings = start(DeviceSettingActivity.class, new Intent(main(), DeviceSettingActivity.class)
                .putExtra("deviceID", "lamp1").putExtra("homeId", HOME)).get();
        RecyclerView rows = laidOut(settings.findViewById(R.id.myRecy));
        int row = 0;
        while (!texts(rows.getChildAt(row)).contains(settings.getString(R.string.device_Scenarios_and_automation))) row++;
        tapRow(rows, row);
        DeviceSceneAutoActivity lampScenes = follow(settings, DeviceSceneAutoActivity.class).get();
        RecyclerView scenes = lampScenes.findViewById(R.id.sceneRecyclerView);
        assertEquals(1, scenes.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) lampScenes.findViewById(R.id.autoRecyclerView)).getAdapter().getItemCount());
        tapRow(scenes, 0);
        assertEquals(true, SdkStore.get().device("lamp1").dps.get("1"));
        assertEquals(false, SdkStore.get().device("fan1").dps.get("1"));
    }
}
