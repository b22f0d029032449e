package com.zenrevo.daas.guard.Scene;

import static com.zenrevo.daas.guard.Scene.SceneFlows.*;
import static org.junit.Assert.assertEquals;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.scene.model.condition.SceneCondition;
import com.zenrevo.daas.guard.R;

import com.zenrevo.daas.testsupport.AppTestRunner;
import org.junit.ClassRule;
import org.junit.rules.TestRule;
import standin.backend.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** Job 59: a device's state as the condition of an automation. */
@RunWith(AppTestRunner.class)
public class DeviceConditionTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    @Test
    public void theLampSwitchedOnIsTheCondition() {
        homeWithLamp();
        startLoggedIn();
        ActivityController<CreateScenenActivity> create = newScene(1);
        click(create.get(), R.id.tvAmIf);
        ImplementActivity conditions = follow(create.get(), ImplementActivity.class).get();
        click(conditions, R.id.tvEquipment);
        OperatingEquipmentActivity devices = follow(conditions, OperatingEquipmentActivity.class).get();
        tapRow(devices.findViewById(R.id.myRecy), 0);
        KgDeviceDetailsActivity details = follow(devices, KgDeviceDetailsActivity.class).get();
        tapRow(details.findViewById(R.id.myRecy), 0);
        popup().findViewById(R.id.tvOpen).performClick();
        idle();
        backTo(create, details);
        addMessageAction(create);
        saveAs(create, "Lamp on");

        SceneCondition saved = SdkStore.get().scenes(HOME).get(0).getConditions().get(0);
        assertEquals("lamp1", saved.getEntityId());
        assertEquals(Arrays.asList("$dp1", "==", true), saved.getExpr().get(0));
    }
}
