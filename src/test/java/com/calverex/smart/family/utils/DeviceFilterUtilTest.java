/*
 * Calls the SDK facade directly, as the app's screens do, then checks that `DeviceFilterUtil`
 * builds the home's device list from the resulting store state. One test creates the home with a
 * room, adds a second room, and parses a QR code to get a uuid. It then pairs the device through
 * the QR activator, moves it into the new room and renames it. The other test adds a device to a
 * room and removes it again. Callbacks write into shared slots, so every test idles the main
 * looper before reading what the async calls produced.
 */
package com.calverex.smart.family.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calverex.smart.family.bean.DeviceInRoomBean;
import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.builder.ThingQRCodeActivatorBuilder;
import com.calverex.smart.home.sdk.callback.IThingRoomResultCallback;
import com.calverex.smart.interior.enums.BizParentTypeEnum;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingSmartActivatorListener;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.QrScanBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.zenrevo.daas.testsupport.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The home's device list (DeviceFilterUtil, as the room pages read it) follows the vendor calls the
 * app makes: the home named and given rooms (CreateHomeActivity), a room added (MemberActivity), a
 * device paired by its QR code (ScanLoginActivity), put in the room, renamed.
 */
@RunWith(AppTestRunner.class)
public class DeviceFilterUtilTest {
    /**
     * Home 42 is used both for every SDK call and for the `transferRoomDeviceList` lookup.
     */
    private static final long HOME = 42;

    /**
     * A single slot that the shared callback overwrites, so it only ever shows the outcome of the
     * most recent call to finish.
     */
    private final Object[] result = new Object[1];
    /**
     * `onSuccess` writes "ok" and `onError` writes the error code, so `result[0]` holds either
     * "ok" or a code.
     */
    private final IResultCallback ok = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            result[0] = code;
        }

        @Override
        public void onSuccess() {
            result[0] = "ok";
        }
    };

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pairedDeviceIsListedInTheRoomItWasPutIn() {
        ThingHomeSdk.init(RuntimeEnvironment.getApplication());
        // `updateHome` creates the home's rooms from the name list, which is why "Living room"
        // appears as the home's first room in the later check.
        ThingHomeSdk.newHomeInstance(HOME).updateHome("Flat", 116.4, 39.9, "Beijing", Arrays.asList("Living room"), true, ok);
        RoomBean[] bedroom = new RoomBean[1];
        // `addRoom` returns the new room only through its callback, so it is captured in a
        // one-element array for use after the idle.
        ThingHomeSdk.newHomeInstance(HOME).addRoom("Bedroom", new IThingRoomResultCallback() {
            @Override
            public void onSuccess(RoomBean bean) {
                bedroom[0] = bean;
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }
        });
        // `bedroom[0]` is still null until the looper runs the queued callback.
        idle();

        // The lamp is switched on in pairing mode; its QR code names its uuid.
        SdkStore.get().powerOnForPairing("lamp-uuid", "lamp-pid", "Lamp");
        QrScanBean[] scan = new QrScanBean[1];
        ThingHomeSdk.getActivatorInstance().deviceQrCodeParse("https://qr.example/d?uuid=lamp-uuid", new IThingDataCallback<QrScanBean>() {
            @Override
            public void onSuccess(QrScanBean bean) {
                scan[0] = bean;
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
        idle();
        DeviceBean[] paired = new DeviceBean[1];
        // The parse result's action data is read as JSON text, and only its `uuid` field is used
        // to build the activator.
        String uuid = com.alibaba.fastjson.JSON.parseObject(scan[0].getActionData().toString()).getString("uuid");
        // The activator is bound to home 42, so on success the device joins that home, and
        // `onActiveSuccess` hands back the bound device.
        ThingHomeSdk.getActivatorInstance().newQRCodeDevActivator(new ThingQRCodeActivatorBuilder().setUuid(uuid).setHomeId(HOME)
                .setTimeOut(100).setListener(new IThingSmartActivatorListener() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean devResp) {
                        paired[0] = devResp;
                    }

                    @Override
                    public void onStep(String step, Object data) {
                    }
                })).start();
        idle();
        assertNotNull(paired[0]);

        ThingHomeSdk.newRoomInstance(bedroom[0].getRoomId()).addDevice(paired[0].devId, ok);
        ThingHomeSdk.newDeviceInstance(paired[0].devId).renameDevice("Bedside lamp", ok);
        idle();
        // Both calls share `ok`, so "ok" here only shows that whichever callback ran last
        // succeeded.
        assertEquals("ok", result[0]);

        // The list covers the whole home; the result holds one entry for the single bound device,
        // with its current name and room.
        List<DeviceInRoomBean> list = DeviceFilterUtil.transferRoomDeviceList(HOME, null);
        assertEquals(1, list.size());
        assertEquals("Bedside lamp", list.get(0).getName());
        assertEquals("Bedroom", list.get(0).getRoomName());
        assertEquals(BizParentTypeEnum.DEVICE.getType(), list.get(0).getType());
        // The home's first room is still "Living room" from `updateHome`, while the added room
        // keeps its own name.
        assertEquals(Arrays.asList("Living room", "Bedroom"),
                Arrays.asList(ThingHomeSdk.getDataInstance().getHomeBean(HOME).getRooms().get(0).getName(), bedroom[0].getName()));
    }

    @Test
    public void deviceRemovedFromItsRoomStaysInTheHomeWithoutARoom() {
        ThingHomeSdk.init(RuntimeEnvironment.getApplication());
        // Empty location values are enough here; only the single "Hall" room is needed.
        ThingHomeSdk.newHomeInstance(HOME).updateHome("Flat", 0, 0, "", Arrays.asList("Hall"), true, ok);
        idle();
        // `getRooms().get(0)` is "Hall", the only room created for the home above.
        RoomBean hall = ThingHomeSdk.getDataInstance().getHomeBean(HOME).getRooms().get(0);
        DeviceBean plug = new DeviceBean();
        plug.name = "Plug";
        SdkStore.get().bindDevice(HOME, plug);
        ThingHomeSdk.newRoomInstance(hall.getRoomId()).addDevice(plug.devId, ok);
        // Add and remove are queued back to back and drained together by the following idle.
        ThingHomeSdk.newRoomInstance(hall.getRoomId()).removeDevice(plug.devId, ok);
        idle();

        List<DeviceInRoomBean> list = DeviceFilterUtil.transferRoomDeviceList(HOME, null);
        assertEquals(1, list.size());
        // Removing a device from its room keeps it in the home, but it is listed with a null room
        // name.
        assertEquals(null, list.get(0).getRoomName());
        // A room the device is not in cannot remove it.
        ThingHomeSdk.newRoomInstance(hall.getRoomId()).removeDevice(plug.devId, ok);
        idle();
        // After the earlier removal, the second remove reports its failure as the error code
        // written into the shared slot.
        assertEquals("RESOURCE_NOT_FOUND", result[0]);
    }
}
