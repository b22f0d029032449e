/*
 * Saves scenes through the editor: a cloud scene with one lamp action, and a scene local to a
 * gateway. addLampOn goes from the editor through the action type, the device list and the lamp's
 * data-point list, sets the switch to open and returns to the editor. The gateway test then
 * expects the action to be tried on the lamp before a confirm popup completes the save.
 */
package com.zenrevo.daas.guard.Scene;

import static com.zenrevo.daas.guard.Scene.SceneFlows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Making a scene, in the cloud or on a gateway. */
@RunWith(AppTestRunner.class)
public class CreateSceneTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    /** Adds "lamp on" as an action: device actions, the lamp, its switch, open, confirm. */
    private static void addLampOn(ActivityController<CreateScenenActivity> create) {
        // The action flow starts from addImplement, and each follow takes the activity started by
        // the click before it.
        click(create.get(), R.id.addImplement);
        ImplementActivity implement = follow(create.get(), ImplementActivity.class).get();
        click(implement, R.id.tvOperating);
        OperatingEquipmentActivity devices = follow(implement, OperatingEquipmentActivity.class).get();
        tapRow(devices.findViewById(R.id.myRecy), 0);
        KgDeviceDetailsActivity details = follow(devices, KgDeviceDetailsActivity.class).get();
        tapRow(details.findViewById(R.id.myRecy), 0);
        // This is the switch data point's popup: tvOpen picks the on value, which is saved as data
        // point 1 true.
        popup().findViewById(R.id.tvOpen).performClick();
        click(details, R.id.btnConfirm);
        backTo(create, details);
    }

    @Test
    public void aSceneWithALampActionIsSaved() {
        homeWithLamp();
        startLoggedIn();
        ActivityController<CreateScenenActivity> create = newScene(0);
        addLampOn(create);
        saveAs(create, "Evening");
        List<NormalScene> scenes = SdkStore.get().scenes(HOME);
        assertEquals(1, scenes.size());
        assertEquals("Evening", scenes.get(0).getName());
        assertEquals(true, scenes.get(0).getActions().get(0).getExecutorProperty().get("1"));
    }

    @Test
    public void aGatewayLocalSceneIsTriedOnTheDevicesWrittenToTheGatewayThenSaved() {
        DeviceBean lamp = homeWithLamp();
        // The lamp becomes a ZigBee sub-device whose meshId names gw1, so it can take part in a
        // scene local to that gateway.
        lamp.meshId = "gw1";
        lamp.zigBeeSubDev = true;
        lamp.nodeId = "n1";
        DeviceBean gateway = new DeviceBean();
        gateway.devId = "gw1";
        gateway.name = "Gateway";
        gateway.productId = "bpgj56fqmj9wjxim";
        gateway.deviceCategory = "wg2";
        // The gateway is bound to the same home so the type picker's gateway dialog can list it.
        SdkStore.get().bindDevice(HOME, gateway);
        startLoggedIn();
        CreateScenenTypeActivity type = typePicker();
        // tvAmIf1 starts a gateway-local scene. A dialog lists the gateways, and ll_select_floor
        // in row 0 picks gw1.
        click(type, R.id.tvAmIf1);
        tapInRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 0, R.id.ll_select_floor);
        ActivityController<CreateScenenActivity> create = follow(type, CreateScenenActivity.class);
        addLampOn(create);
        saveAs(create, "Local");
        // Before the final confirm the lamp's data point 1 is already true, so the save first ran
        // the action on the device.
        assertEquals(true, lamp.dps.get("1"));
        // tv_right in the popup confirms the save, and idle lets the save and the editor's finish
        // run.
        popup().findViewById(R.id.tv_right).performClick();
        idle();

        NormalScene saved = SdkStore.get().scenes(HOME).get(0);
        assertEquals("Local", saved.getName());
        // The saved action records the gateway in its gwId extra property.
        assertEquals("gw1", saved.getActions().get(0).getExtraProperty().get("gwId"));
        assertTrue(create.get().isFinishing());
    }
}
