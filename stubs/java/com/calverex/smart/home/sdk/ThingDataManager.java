// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk;

import com.calverex.smart.home.sdk.api.IThingHomeDataManager;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.ProductRefBean;

import java.util.ArrayList;
import java.util.List;

/** Reads of the store, as the SDK's local cache answers them (null when unknown). */
public final class ThingDataManager implements IThingHomeDataManager {
    public static final ThingDataManager INSTANCE = new ThingDataManager();

    private final SdkStore store = SdkStore.get();

    private ThingDataManager() {
    }

    @Override
    public HomeBean getHomeBean(long homeId) {
        return store.copy(store.findHome(homeId));
    }

    @Override
    public DeviceBean getDeviceBean(String devId) {
        return store.device(devId);
    }

    @Override
    public DeviceBean getDev(String devId) {
        return store.device(devId);
    }

    @Override
    public GroupBean getGroupBean(long groupId) {
        return store.group(groupId);
    }

    @Override
    public RoomBean getRoomBean(long roomId) {
        return store.room(roomId);
    }

    @Override
    public RoomBean getDeviceRoomBean(String devId) {
        return store.roomOfDevice(devId);
    }

    @Override
    public RoomBean getGroupRoomBean(long groupId) {
        return store.roomOfGroup(groupId);
    }

    @Override
    public ProductRefBean getProductBean(String productId) {
        ProductRefBean bean = new ProductRefBean();
        bean.setProductId(productId);
        return bean;
    }

    @Override
    public List<DeviceBean> getGroupDeviceList(long groupId) {
        GroupBean group = store.group(groupId);
        return group == null ? new ArrayList<DeviceBean>() : group.getDeviceBeans();
    }

    @Override
    public List<DeviceBean> getHomeDeviceList(long homeId) {
        HomeBean home = store.findHome(homeId);
        return home == null ? new ArrayList<DeviceBean>() : new ArrayList<>(home.getDeviceList());
    }

    @Override
    public List<GroupBean> getHomeGroupList(long homeId) {
        HomeBean home = store.findHome(homeId);
        return home == null ? new ArrayList<GroupBean>() : new ArrayList<>(home.getGroupList());
    }

    @Override
    public List<RoomBean> getHomeRoomList(long homeId) {
        HomeBean home = store.findHome(homeId);
        return home == null ? new ArrayList<RoomBean>() : new ArrayList<>(home.getRooms());
    }

    @Override
    public List<DeviceBean> getRoomDeviceList(long roomId) {
        RoomBean room = store.room(roomId);
        return room == null ? new ArrayList<DeviceBean>() : new ArrayList<>(room.getDeviceList());
    }

    @Override
    public List<GroupBean> getRoomGroupList(long roomId) {
        RoomBean room = store.room(roomId);
        return room == null ? new ArrayList<GroupBean>() : new ArrayList<>(room.getGroupList());
    }
}
