// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk;

import com.calverex.smart.home.sdk.bean.DashBoardBean;
import com.calverex.smart.home.sdk.bean.DeviceAndGroupInHomeBean;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.bean.WeatherBean;
import com.calverex.smart.home.sdk.callback.IGetHomeWetherCallBack;
import com.calverex.smart.home.sdk.callback.IIGetHomeWetherSketchCallBack;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.home.sdk.callback.IThingRoomResultCallback;
import com.calverex.smart.interior.enums.BizParentTypeEnum;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.CloudZigbeeGroupCreateBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.GroupDeviceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** One home: its details, rooms and groups. */
public final class ThingHome {
    private final long homeId;
    private final SdkStore store = SdkStore.get();

    ThingHome(long homeId) {
        this.homeId = homeId;
    }

    public void getHomeDetail(IThingHomeResultCallback callback) {
        HomeBean home = store.copy(store.home(homeId));
        SdkStore.post(() -> callback.onSuccess(home));
    }

    /** The home as last loaded; fails when it was never loaded. */
    public void getHomeLocalCache(IThingHomeResultCallback callback) {
        HomeBean home = store.copy(store.findHome(homeId));
        if (home == null) {
            SdkStore.post(() -> callback.onError(ThingErrors.NOT_FOUND, "home " + homeId + " not cached"));
        } else {
            SdkStore.post(() -> callback.onSuccess(home));
        }
    }

    /** Sets name and place; {@code rooms} are added by name, and with {@code overwriteRoom} rooms not named go. */
    public void updateHome(String name, double lon, double lat, String geoName, List<String> rooms,
                           boolean overwriteRoom, IResultCallback callback) {
        synchronized (store) {
            HomeBean home = store.home(homeId);
            home.setName(name);
            home.setLon(lon);
            home.setLat(lat);
            home.setGeoName(geoName);
            List<String> names = rooms == null ? new ArrayList<String>() : rooms;
            if (overwriteRoom) {
                for (Iterator<RoomBean> it = home.getRooms().iterator(); it.hasNext(); ) {
                    if (!names.contains(it.next().getName())) it.remove();
                }
            }
            for (String roomName : names) {
                boolean present = false;
                for (RoomBean room : home.getRooms()) present |= room.getName().equals(roomName);
                if (!present) store.addRoom(homeId, roomName);
            }
        }
        store.homeChanged(homeId);
        SdkStore.post(callback::onSuccess);
    }

    public void addRoom(String name, IThingRoomResultCallback callback) {
        RoomBean room = store.addRoom(homeId, name);
        SdkStore.post(() -> callback.onSuccess(room));
    }

    public void removeRoom(long roomId, IResultCallback callback) {
        if (store.removeRoom(homeId, roomId)) {
            SdkStore.post(callback::onSuccess);
        } else {
            SdkStore.post(() -> callback.onError(ThingErrors.NOT_FOUND, "room " + roomId + " not in home"));
        }
    }

    /** Orders the home's rooms as {@code idList} lists them. */
    public void sortRoom(List<Long> idList, IResultCallback callback) {
        synchronized (store) {
            List<RoomBean> rooms = store.home(homeId).getRooms();
            Collections.sort(rooms, (a, b) -> index(idList, a.getRoomId()) - index(idList, b.getRoomId()));
            for (int i = 0; i < rooms.size(); i++) rooms.get(i).setDisplayOrder(i);
        }
        SdkStore.post(callback::onSuccess);
    }

    private static int index(List<Long> ids, long id) {
        int i = ids.indexOf(id);
        return i < 0 ? Integer.MAX_VALUE / 2 : i;
    }

    /** Orders the devices and groups on the home page as listed. */
    public void sortDevInHome(String homeId, List<DeviceAndGroupInHomeBean> list, IResultCallback callback) {
        synchronized (store) {
            for (int i = 0; i < list.size(); i++) {
                DeviceAndGroupInHomeBean item = list.get(i);
                if (item.getBizType() == BizParentTypeEnum.GROUP.getType()) {
                    GroupBean group = store.group(Long.parseLong(item.getBizId()));
                    if (group != null) group.setHomeDisplayOrder(i);
                } else {
                    DeviceBean device = store.device(item.getBizId());
                    if (device != null) device.homeDisplayOrder = i;
                }
            }
        }
        SdkStore.post(callback::onSuccess);
    }

    public void createGroup(String productId, String name, List<String> devIds, IThingResultCallback<Long> callback) {
        GroupBean group = store.createGroup(homeId, productId, name, devIds);
        SdkStore.post(() -> callback.onSuccess(group.getId()));
    }

    /** Makes an empty Zigbee group under the gateway {@code meshId}. */
    public void createZigbeeGroup(String productId, String meshId, String name,
                                  IThingResultCallback<CloudZigbeeGroupCreateBean> callback) {
        GroupBean group = store.createGroup(homeId, productId, name, new ArrayList<String>());
        group.setMeshId(meshId);
        CloudZigbeeGroupCreateBean bean = new CloudZigbeeGroupCreateBean();
        bean.setGroupId(group.getId());
        bean.setLocalId(group.getLocalId());
        SdkStore.post(() -> callback.onSuccess(bean));
    }

    /** The home's devices of the product, marked when already in the group. */
    public void queryDeviceListToAddGroup(long groupId, String productId, IThingResultCallback<List<GroupDeviceBean>> callback) {
        List<GroupDeviceBean> list = candidates(groupId, productId, null);
        SdkStore.post(() -> callback.onSuccess(list));
    }

    public void queryZigbeeDeviceListToAddGroup(long groupId, String productId, String meshId,
                                                IThingResultCallback<List<GroupDeviceBean>> callback) {
        List<GroupDeviceBean> list = candidates(groupId, productId, meshId);
        SdkStore.post(() -> callback.onSuccess(list));
    }

    private List<GroupDeviceBean> candidates(long groupId, String productId, String meshId) {
        List<GroupDeviceBean> list = new ArrayList<>();
        synchronized (store) {
            GroupBean group = store.group(groupId);
            for (DeviceBean d : store.home(homeId).getDeviceList()) {
                if (productId != null && !productId.equals(d.productId)) continue;
                if (meshId != null && !meshId.equals(d.meshId)) continue;
                GroupDeviceBean bean = new GroupDeviceBean();
                bean.setDeviceBean(d);
                bean.setProductId(d.productId);
                bean.setOnline(Boolean.TRUE.equals(d.isOnline));
                bean.setChecked(group != null && group.getDevIds().contains(d.devId));
                list.add(bean);
            }
        }
        return list;
    }

    /** The dashboard fields (at most {@code limit}) of the weather observed in the home's city; fails where none is held. */
    public void getHomeWeatherDetail(int limit, Map<String, Object> unit, IGetHomeWetherCallBack callback) {
        synchronized (store) {
            String city = store.home(homeId).getGeoName();
            List<DashBoardBean> held = store.dashBoards.get(city);
            if (held == null) {
                SdkStore.post(() -> callback.onFailure(ThingErrors.NOT_FOUND, "no weather observed in " + city));
            } else {
                List<DashBoardBean> fields = new ArrayList<>(held.subList(0, Math.min(limit, held.size())));
                SdkStore.post(() -> callback.onSuccess(fields));
            }
        }
    }

    /** The current condition of the weather observed in the home's city; fails where none is held. */
    public void getHomeWeatherSketch(double lon, double lat, IIGetHomeWetherSketchCallBack callback) {
        synchronized (store) {
            String city = store.home(homeId).getGeoName();
            WeatherBean now = store.weather.get(city);
            if (now == null) {
                SdkStore.post(() -> callback.onFailure(ThingErrors.NOT_FOUND, "no weather observed in " + city));
            } else {
                SdkStore.post(() -> callback.onSuccess(now));
            }
        }
    }
}
