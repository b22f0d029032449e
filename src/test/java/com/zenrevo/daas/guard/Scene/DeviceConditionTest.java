/*
 * Builds an automation whose condition is the lamp's switch and whose action sets the heater's
 * temperature, both picked from device data-point lists. The heater's product schema is seeded
 * into SdkStore so that its data point 2 is shown as a value with a range. The test then checks
 * the saved condition expression and the saved action value.
 */
package com.zenrevo.daas.guard.Scene;

import static com.zenrevo.daas.guard.Scene.SceneFlows.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.scene.model.NormalScene;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.zenrevo.daas.guard.R;

import com.zenrevo.daas.testsupport.AppTestRunner;
import org.junit.ClassRule;
import org.junit.rules.TestRule;
import standin.backend.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A device's state as the condition of an automation, a data point of another device as its action. */
@RunWith(AppTestRunner.class)
public class DeviceConditionTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    @Test
    public void theLampSwitchedOnIsTheConditionAndTheHeatersTemperatureTheAction() {
        homeWithLamp();
        DeviceBean heater = new DeviceBean();
        heater.devId = "heater1";
        heater.name = "Heater";
        heater.productId = "heater-pid";
        heater.deviceCategory = "qn";
        // The heater's data point 2 starts at 20 before the scene is made.
        heater.dps.put("2", 20);
        SdkStore.get().bindDevice(HOME, heater);
        // Value schema for data point 2: 5 to 35 in steps of 1, scale 0, unit ℃. It is registered
        // below under the heater's product id.
        Map<String, Object> temperature = new HashMap<>();
        temperature.put("type", "value");
        temperature.put("min", 5);
        temperature.put("max", 35);
        temperature.put("step", 1);
        temperature.put("scale", 0);
        temperature.put("unit", "℃");
        SdkStore.get().schemas.put("heater-pid", Collections.singletonMap("2", temperature));
        startLoggedIn();
        ActivityController<CreateScenenActivity> create = newScene(1);
        click(create.get(), R.id.tvAmIf);
        ImplementActivity conditions = follow(create.get(), ImplementActivity.class).get();
        click(conditions, R.id.tvEquipment);
        OperatingEquipmentActivity devices = follow(conditions, OperatingEquipmentActivity.class).get();
        // Row 0 of the device list is the lamp and row 1 is the heater, as the saved entity ids
        // confirm.
        tapRow(devices.findViewById(R.id.myRecy), 0);
        KgDeviceDetailsActivity details = follow(devices, KgDeviceDetailsActivity.class).get();
        tapRow(details.findViewById(R.id.myRecy), 0);
        // Choosing open gives the condition expression ["$dp1", "==", true] checked at the end.
        popup().findViewById(R.id.tvOpen).performClick();
        idle();
        backTo(create, details);

        click(create.get(), R.id.tvConditionImplement);
        ImplementActivity actions = follow(create.get(), ImplementActivity.class).get();
        click(actions, R.id.tvOperating);
        devices = follow(actions, OperatingEquipmentActivity.class).get();
        tapRow(devices.findViewById(R.id.myRecy), 1);
        details = follow(devices, KgDeviceDetailsActivity.class).get();
        tapRow(details.findViewById(R.id.myRecy), 0);
        View value = popup();
        // A minimum of 5 at scale 0 is shown as "5.0℃".
        assertEquals("5.0℃", ((TextView) value.findViewById(R.id.tvMin)).getText().toString());
        ((SeekBar) value.findViewById(R.id.seekBar1)).setProgress(25);
        value.findViewById(R.id.btnConfirm).performClick();
        click(details, R.id.btnConfirm);
        backTo(create, details);
        saveAs(create, "Lamp on");

        NormalScene saved = SdkStore.get().scenes(HOME).get(0);
        assertEquals("lamp1", saved.getConditions().get(0).getEntityId());
        assertEquals(Arrays.asList("$dp1", "==", true), saved.getConditions().get(0).getExpr().get(0));
        assertEquals("heater1", saved.getActions().get(0).getEntityId());
        // The stored number is compared as a double with zero delta, whether it was kept as an
        // integer or a double.
        assertEquals(25.0, ((Number) saved.getActions().get(0).getExecutorProperty().get("2")).doubleValue(), 0);
    }
}
