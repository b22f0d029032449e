// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk;

import com.calverex.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.calverex.smart.interior.enums.BizParentTypeEnum;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.List;

/** One room: which devices and groups are in it. */
public final class ThingRoom {
    private final long roomId;
    private final SdkStore store = SdkStore.get();

    ThingRoom(long roomId) {
        this.roomId = roomId;
    }

    public void addDevice(String devId, IResultCallback callback) {
        answer(store.moveDevice(devId, roomId), callback, "device " + devId);
    }

    public void removeDevice(String devId, IResultCallback callback) {
        boolean inRoom;
        synchronized (store) {
            inRoom = store.room(roomId) != null && store.room(roomId) == store.roomOfDevice(devId);
            if (inRoom) store.takeDeviceOutOfRooms(devId);
        }
        answer(inRoom, callback, "device " + devId);
    }

    public void addGroup(long groupId, IResultCallback callback) {
        answer(store.moveGroup(groupId, roomId), callback, "group " + groupId);
    }

    /** Moves the listed devices and groups into this room. */
    public void moveDevGroupListFromRoom(List<DeviceAndGroupInRoomBean> list, IResultCallback callback) {
        boolean ok = true;
        for (DeviceAndGroupInRoomBean item : list) {
            if (item.getType() == BizParentTypeEnum.GROUP.getType()) {
                ok &= store.moveGroup(Long.parseLong(item.getId()), roomId);
            } else {
                ok &= store.moveDevice(item.getId(), roomId);
            }
        }
        answer(ok, callback, "items");
    }

    private void answer(boolean ok, IResultCallback callback, String what) {
        if (ok) {
            store.homeChanged(homeId());
            SdkStore.post(callback::onSuccess);
        } else {
            SdkStore.post(() -> callback.onError(ThingErrors.NOT_FOUND, what + " or room " + roomId + " not found"));
        }
    }

    private long homeId() {
        synchronized (store) {
            for (com.calverex.smart.home.sdk.bean.HomeBean home : store.homes.values()) {
                if (home.getRooms().contains(store.room(roomId))) return home.getHomeId();
            }
        }
        return 0;
    }
}
