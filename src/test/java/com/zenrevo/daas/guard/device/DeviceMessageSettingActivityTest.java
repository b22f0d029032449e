package com.zenrevo.daas.guard.device;

import static com.zenrevo.daas.guard.device.DeviceFlows.HOME;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class DeviceMessageSettingActivityTest {
    @Before
    public void setUp() {
        DeviceFlows.startApp();
    }

    /** Job 41: rename a device and move it to another room. */
    @Test
    public void renameAndMoveToRoom() {
        DeviceFlows.room("Living room");
        DeviceFlows.room("Bedroom");
        DeviceBean lamp = DeviceFlows.device("Lamp", "p1", "dj", "Living room");
        DeviceMessageSettingActivity screen = Robolectric.buildActivity(DeviceMessageSettingActivity.class,
                new Intent().putExtra("deviceBean", lamp.devId).putExtra("homeId", HOME)).setup().get();

        screen.findViewById(R.id.tv_device_name).performClick();
        Dialog rename = DeviceFlows.dialog();
        ((EditText) rename.findViewById(R.id.et_name)).setText("Desk lamp");
        rename.findViewById(R.id.tv_right).performClick();
        DeviceFlows.idle();
        assertEquals("Desk lamp", SdkStore.get().device(lamp.devId).name);
        assertEquals("Desk lamp", ((TextView) screen.findViewById(R.id.tv_device_name)).getText().toString());

        screen.findViewById(R.id.tv_device_location).performClick();
        Dialog rooms = DeviceFlows.dialog();
        DeviceFlows.tapRow((RecyclerView) rooms.findViewById(R.id.recyclerView), 1, R.id.ll_select_floor);
        assertEquals("Bedroom", SdkStore.get().roomOfDevice(lamp.devId).getName());
        assertEquals("Bedroom", ((TextView) screen.findViewById(R.id.tv_device_location)).getText().toString());
    }
}
