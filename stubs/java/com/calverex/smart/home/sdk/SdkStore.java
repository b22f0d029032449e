// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.android.network.CloudApis;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.api.IThingHomeChangeListener;
import com.calverex.smart.home.sdk.bean.DashBoardBean;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.bean.WeatherBean;
import com.calverex.smart.scene.model.NormalScene;
import com.calverex.smart.scene.model.action.SceneAction;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IGroupListener;
import com.calverex.smart.sdk.api.INeedLoginListener;
import com.calverex.smart.sdk.api.ISubDevListener;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.message.MessageBean;
import com.calverex.smart.sdk.bean.message.MessageType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one place that holds the stand-in's state, in memory: the signed-in user, homes with their rooms,
 * devices, groups and scenes, the devices waiting to be paired, and the listeners the app registered.
 * Every vendor call reads and changes this state; results and events reach the app on the main looper.
 * {@link ThingHomeSdk#init} starts it empty, as a fresh process would.
 */
public final class SdkStore {
    private static final SdkStore INSTANCE = new SdkStore();

    public static SdkStore get() {
        return INSTANCE;
    }

    public Application app;
    public INeedLoginListener needLoginListener;
    public User user;

    public final Map<Long, HomeBean> homes = new LinkedHashMap<>();
    public final Map<String, DeviceBean> devices = new LinkedHashMap<>();
    public final Map<Long, GroupBean> groups = new LinkedHashMap<>();
    public final Map<Long, List<NormalScene>> scenes = new HashMap<>();
    /** Devices switched on in pairing mode, not yet bound to a home. */
    public final List<DeviceBean> pairable = new ArrayList<>();
    /** Pairing tokens and the home each one was issued for. */
    public final Map<String, Long> tokens = new HashMap<>();
    /** Whatever else a cloud API keeps (favourites, bindings, shares, switches), by API and key. */
    public final Map<String, Object> records = new HashMap<>();
    public final List<MessageBean> messages = new ArrayList<>();
    /** The data points each product defines: product id, data point key, its property ({"type":"value","min":0,...}). */
    public final Map<String, Map<String, Map<String, Object>>> schemas = new HashMap<>();
    /** The weather observed in each city (a home's geo name), as whoever plays the weather sets it: its current condition. */
    public final Map<String, WeatherBean> weather = new HashMap<>();
    /** ... and its dashboard fields (humidity, aqi, pm25: field name, value and unit). */
    public final Map<String, List<DashBoardBean>> dashBoards = new HashMap<>();

    public final Map<String, List<IDevListener>> devListeners = new HashMap<>();
    public final Map<Long, List<IGroupListener>> groupListeners = new HashMap<>();
    public final Map<String, List<ISubDevListener>> subDevListeners = new HashMap<>();
    public final List<IThingHomeChangeListener> homeListeners = new CopyOnWriteArrayList<>();
    private long nextId = 1000;

    private SdkStore() {
    }

    /** Forgets everything (a new process). */
    public synchronized void reset(Application application) {
        app = application;
        user = null;
        homes.clear();
        devices.clear();
        groups.clear();
        scenes.clear();
        pairable.clear();
        tokens.clear();
        records.clear();
        messages.clear();
        schemas.clear();
        weather.clear();
        dashBoards.clear();
        devListeners.clear();
        groupListeners.clear();
        subDevListeners.clear();
        homeListeners.clear();
    }

    public synchronized long nextId() {
        return ++nextId;
    }

    /** Runs {@code r} on the main looper, where the app expects its callbacks. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The state a cloud API keeps under {@code key}, made on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T record(String key, T empty) {
        Object value = records.get(key);
        if (value == null) {
            records.put(key, empty);
            return empty;
        }
        return (T) value;
    }

    // ---- homes ----

    /**
     * The home with this id; homes are made by the app's own back end, so one is adopted when first asked for, with
     * the name, geo name and place the back end gave it (no name when the back end is not reached).
     */
    public synchronized HomeBean home(long homeId) {
        HomeBean home = homes.get(homeId);
        if (home == null) {
            home = new HomeBean();
            home.setHomeId(homeId);
            home.setName("");
            CloudApis.madeByBackEnd(home);
            homes.put(homeId, home);
        }
        return home;
    }

    public synchronized HomeBean findHome(long homeId) {
        return homes.get(homeId);
    }

    /** A home as a cloud reply hands it out: a home of its own with its own rooms and lists (the devices are the store's). */
    public synchronized HomeBean copy(HomeBean home) {
        if (home == null) return null;
        HomeBean copy = new HomeBean();
        copy.setHomeId(home.getHomeId());
        copy.setName(home.getName());
        copy.setGeoName(home.getGeoName());
        copy.setLon(home.getLon());
        copy.setLat(home.getLat());
        copy.setRole(home.getRole());
        for (RoomBean room : home.getRooms()) {
            RoomBean r = new RoomBean();
            r.setRoomId(room.getRoomId());
            r.setName(room.getName());
            r.setDisplayOrder(room.getDisplayOrder());
            r.setDeviceList(new ArrayList<>(room.getDeviceList()));
            r.setGroupList(new ArrayList<>(room.getGroupList()));
            copy.getRooms().add(r);
        }
        copy.setDeviceList(new ArrayList<>(home.getDeviceList()));
        copy.setGroupList(new ArrayList<>(home.getGroupList()));
        copy.setSharedDeviceList(new ArrayList<>(home.getSharedDeviceList()));
        copy.setSharedGroupList(new ArrayList<>(home.getSharedGroupList()));
        return copy;
    }

    public synchronized HomeBean homeOfDevice(String devId) {
        for (HomeBean home : homes.values()) {
            for (DeviceBean d : home.getDeviceList()) {
                if (d.devId.equals(devId)) return home;
            }
        }
        return null;
    }

    public synchronized HomeBean homeOfGroup(long groupId) {
        for (HomeBean home : homes.values()) {
            for (GroupBean g : home.getGroupList()) {
                if (g.getId() == groupId) return home;
            }
        }
        return null;
    }

    public synchronized RoomBean addRoom(long homeId, String name) {
        RoomBean room = new RoomBean();
        room.setRoomId(nextId());
        room.setName(name);
        HomeBean home = home(homeId);
        room.setDisplayOrder(home.getRooms().size());
        home.getRooms().add(room);
        return room;
    }

    /** Removes a room; its devices and groups stay in the home without a room. */
    public synchronized boolean removeRoom(long homeId, long roomId) {
        HomeBean home = findHome(homeId);
        if (home == null) return false;
        for (Iterator<RoomBean> it = home.getRooms().iterator(); it.hasNext(); ) {
            if (it.next().getRoomId() == roomId) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    // ---- rooms ----

    public synchronized RoomBean room(long roomId) {
        for (HomeBean home : homes.values()) {
            for (RoomBean room : home.getRooms()) {
                if (room.getRoomId() == roomId) return room;
            }
        }
        return null;
    }

    public synchronized RoomBean roomOfDevice(String devId) {
        for (HomeBean home : homes.values()) {
            for (RoomBean room : home.getRooms()) {
                for (DeviceBean d : room.getDeviceList()) {
                    if (d.devId.equals(devId)) return room;
                }
            }
        }
        return null;
    }

    public synchronized RoomBean roomOfGroup(long groupId) {
        for (HomeBean home : homes.values()) {
            for (RoomBean room : home.getRooms()) {
                for (GroupBean g : room.getGroupList()) {
                    if (g.getId() == groupId) return room;
                }
            }
        }
        return null;
    }

    /** Puts a device of the room's home into the room, out of any other room. */
    public synchronized boolean moveDevice(String devId, long roomId) {
        RoomBean target = room(roomId);
        DeviceBean device = devices.get(devId);
        if (target == null || device == null) return false;
        takeDeviceOutOfRooms(devId);
        // a new list, as the cloud's answer refreshes the cache: lists the app already holds stay as they were
        List<DeviceBean> list = new ArrayList<>(target.getDeviceList());
        list.add(device);
        target.setDeviceList(list);
        return true;
    }

    public synchronized boolean moveGroup(long groupId, long roomId) {
        RoomBean target = room(roomId);
        GroupBean group = groups.get(groupId);
        if (target == null || group == null) return false;
        RoomBean old = roomOfGroup(groupId);
        if (old != null) old.getGroupList().remove(group);
        target.getGroupList().add(group);
        return true;
    }

    public synchronized void takeDeviceOutOfRooms(String devId) {
        for (HomeBean home : homes.values()) {
            for (RoomBean room : home.getRooms()) {
                List<DeviceBean> list = new ArrayList<>(room.getDeviceList());
                for (Iterator<DeviceBean> it = list.iterator(); it.hasNext(); ) {
                    if (it.next().devId.equals(devId)) it.remove();
                }
                if (list.size() != room.getDeviceList().size()) room.setDeviceList(list);
            }
        }
    }

    // ---- devices ----

    public synchronized DeviceBean device(String devId) {
        return devId == null ? null : devices.get(devId);
    }

    /** Binds a device to a home (the end of a pairing) and tells the listeners. */
    public synchronized DeviceBean bindDevice(long homeId, DeviceBean device) {
        if (device.devId == null) device.devId = "vdev" + nextId();
        devices.put(device.devId, device);
        HomeBean home = home(homeId);
        if (!home.getDeviceList().contains(device)) {
            device.displayOrder = home.getDeviceList().size();
            device.homeDisplayOrder = device.displayOrder;
            home.getDeviceList().add(device);
        }
        String parent = device.parentDevId;
        if (parent != null) {
            for (ISubDevListener l : listeners(subDevListeners, parent)) {
                post(() -> l.onSubDevAdded(device.devId));
            }
        }
        homeChanged(homeId);
        return device;
    }

    /** Unbinds a device from its home, rooms and groups, and tells its listeners. */
    public synchronized void removeDevice(String devId) {
        DeviceBean device = devices.remove(devId);
        if (device == null) return;
        takeDeviceOutOfRooms(devId);
        HomeBean home = homeOfDevice(devId);
        for (HomeBean h : homes.values()) {
            h.getDeviceList().remove(device);
            h.getSharedDeviceList().remove(device);
        }
        for (GroupBean g : groups.values()) g.getDevIds().remove(devId);
        for (IDevListener l : listeners(devListeners, devId)) post(() -> l.onRemoved(devId));
        if (device.parentDevId != null) {
            for (ISubDevListener l : listeners(subDevListeners, device.parentDevId)) post(() -> l.onSubDevRemoved(devId));
        }
        if (home != null) homeChanged(home.getHomeId());
    }

    public synchronized void renameDevice(String devId, String name) {
        DeviceBean device = devices.get(devId);
        device.name = name;
        for (IDevListener l : listeners(devListeners, devId)) post(() -> l.onDevInfoUpdate(devId));
        if (device.parentDevId != null) {
            for (ISubDevListener l : listeners(subDevListeners, device.parentDevId)) post(() -> l.onSubDevInfoUpdate(devId));
        }
    }

    /** Sets data points of a device (its new state) and reports them as the device would. */
    public synchronized void publishDps(String devId, Map<String, Object> dps) {
        DeviceBean device = devices.get(devId);
        device.dps.putAll(dps);
        String json = JSON.toJSONString(dps);
        for (IDevListener l : listeners(devListeners, devId)) post(() -> l.onDpUpdate(devId, json));
        if (device.parentDevId != null) {
            for (ISubDevListener l : listeners(subDevListeners, device.parentDevId)) {
                post(() -> l.onSubDevDpUpdate(device.nodeId, json));
            }
        }
    }

    public synchronized List<DeviceBean> subDevices(String gatewayId) {
        List<DeviceBean> list = new ArrayList<>();
        for (DeviceBean d : devices.values()) {
            if (gatewayId.equals(d.parentDevId)) list.add(d);
        }
        return list;
    }

    // ---- groups ----

    public synchronized GroupBean group(long groupId) {
        return groups.get(groupId);
    }

    public synchronized GroupBean createGroup(long homeId, String productId, String name, List<String> devIds) {
        GroupBean group = new GroupBean();
        group.setId(nextId());
        group.setName(name);
        group.setProductId(productId);
        group.setLocalId(String.valueOf(group.getId()));
        group.getDevIds().addAll(devIds);
        HomeBean home = home(homeId);
        group.setDisplayOrder(home.getGroupList().size());
        home.getGroupList().add(group);
        groups.put(group.getId(), group);
        homeChanged(homeId);
        return group;
    }

    public synchronized void dismissGroup(long groupId) {
        GroupBean group = groups.remove(groupId);
        if (group == null) return;
        HomeBean home = homeOfGroup(groupId);
        for (HomeBean h : homes.values()) {
            h.getGroupList().remove(group);
            for (RoomBean room : h.getRooms()) room.getGroupList().remove(group);
        }
        for (IGroupListener l : listeners(groupListeners, groupId)) post(() -> l.onGroupRemoved(groupId));
        if (home != null) homeChanged(home.getHomeId());
    }

    /** Sets data points on a group: every device of it takes them. */
    public synchronized void publishGroupDps(long groupId, Map<String, Object> dps) {
        GroupBean group = groups.get(groupId);
        group.getDps().putAll(dps);
        for (String devId : group.getDevIds()) {
            if (devices.containsKey(devId)) publishDps(devId, dps);
        }
        String json = JSON.toJSONString(dps);
        for (IGroupListener l : listeners(groupListeners, groupId)) post(() -> l.onDpUpdate(groupId, json));
    }

    public synchronized void groupChanged(long groupId) {
        for (IGroupListener l : listeners(groupListeners, groupId)) post(() -> l.onGroupInfoUpdate(groupId));
    }

    // ---- scenes ----

    public synchronized List<NormalScene> scenes(long homeId) {
        List<NormalScene> list = scenes.get(homeId);
        if (list == null) {
            list = new ArrayList<>();
            scenes.put(homeId, list);
        }
        return list;
    }

    public synchronized NormalScene scene(String sceneId) {
        for (List<NormalScene> list : scenes.values()) {
            for (NormalScene s : list) {
                if (s.getId().equals(sceneId)) return s;
            }
        }
        return null;
    }

    public synchronized long homeOfScene(String sceneId) {
        for (Map.Entry<Long, List<NormalScene>> e : scenes.entrySet()) {
            for (NormalScene s : e.getValue()) {
                if (s.getId().equals(sceneId)) return e.getKey();
            }
        }
        return 0;
    }

    /**
     * Runs a scene's actions in order: a device action sets its data points on its device (or group), a delay
     * waits before the next action, "ruleTrigger" runs another scene, "ruleEnable"/"ruleDisable" switch an
     * automation on or off, and "appPushTrigger" puts a message into the message centre.
     */
    public synchronized void executeScene(NormalScene scene) {
        play(scene, 0);
    }

    private synchronized void play(NormalScene scene, int from) {
        for (int i = from; i < scene.getActions().size(); i++) {
            SceneAction action = scene.getActions().get(i);
            Map<String, Object> dps = action.getExecutorProperty();
            String entity = action.getEntityId();
            NormalScene rule = entity == null ? null : scene(entity);
            switch (String.valueOf(action.getActionExecutor())) {
                case "delay":
                    int next = i + 1;
                    long seconds = 60 * number(dps, "minutes") + number(dps, "seconds");
                    new Handler(Looper.getMainLooper()).postDelayed(() -> play(scene, next), seconds * 1000);
                    return;
                case "ruleTrigger":
                    if (rule != null) play(rule, 0);
                    break;
                case "ruleEnable":
                case "ruleDisable":
                    if (rule != null) rule.setEnabled("ruleEnable".equals(action.getActionExecutor()));
                    break;
                case "appPushTrigger":
                    MessageBean message = new MessageBean();
                    message.setId(String.valueOf(nextId()));
                    message.setMsgType(MessageType.MSG_REPORT.getType());
                    message.setMsgSrcId(scene.getId());
                    message.setMsgTypeContent(scene.getName());
                    message.setMsgContent(scene.getName());
                    message.setTime(System.currentTimeMillis() / 1000);
                    message.setDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
                    message.setHasNotRead(true);
                    messages.add(message);
                    break;
                default:
                    if (dps == null || dps.isEmpty()) break;
                    if (devices.containsKey(entity)) {
                        publishDps(entity, dps);
                    } else if (entity != null && entity.matches("\\d+") && groups.containsKey(Long.parseLong(entity))) {
                        publishGroupDps(Long.parseLong(entity), dps);
                    }
            }
        }
    }

    private static long number(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? 0 : Long.parseLong(String.valueOf(value));
    }

    // ---- pairing ----

    /** A device is switched on in pairing mode (the hardware side of a pairing, which tests play). */
    public synchronized DeviceBean powerOnForPairing(String uuid, String productId, String name) {
        DeviceBean device = new DeviceBean();
        device.uuid = uuid;
        device.productId = productId;
        device.name = name;
        pairable.add(device);
        return device;
    }

    /** Takes the first device in pairing mode that {@code uuid} names (any, when null). */
    public synchronized DeviceBean takePairable(String uuid) {
        for (Iterator<DeviceBean> it = pairable.iterator(); it.hasNext(); ) {
            DeviceBean d = it.next();
            if (uuid == null || uuid.equals(d.uuid)) {
                it.remove();
                return d;
            }
        }
        return null;
    }

    public synchronized String newToken(long homeId) {
        String token = "tk" + nextId();
        tokens.put(token, homeId);
        return token;
    }

    public synchronized Long homeOfToken(String token) {
        return tokens.get(token);
    }

    // ---- listeners ----

    public synchronized <K, L> void listen(Map<K, List<L>> map, K key, L listener) {
        List<L> list = map.get(key);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            map.put(key, list);
        }
        if (!list.contains(listener)) list.add(listener);
    }

    public synchronized <K, L> void unlisten(Map<K, List<L>> map, K key, L listener) {
        List<L> list = map.get(key);
        if (list != null) list.remove(listener);
    }

    private static <K, L> List<L> listeners(Map<K, List<L>> map, K key) {
        List<L> list = map.get(key);
        return list == null ? Collections.<L>emptyList() : list;
    }

    public void homeChanged(long homeId) {
        for (IThingHomeChangeListener l : homeListeners) post(() -> l.onHomeInfoChanged(homeId));
    }
}
