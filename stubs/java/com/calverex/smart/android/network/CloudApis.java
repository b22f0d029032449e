// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.family.bean.FamilyPermissionBean;
import com.calverex.smart.family.bean.HomeRoleInfoBean;
import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.ThingDeviceShare;
import com.calverex.smart.home.sdk.ThingErrors;
import com.calverex.smart.home.sdk.ThingOta;
import com.calverex.smart.home.sdk.bean.CustomRoleBean;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.calverex.smart.scene.model.NormalScene;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.message.MessageBean;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cloud APIs the app calls by name (through {@link Business} and the request instance), answered
 * from the store. An API not listed here fails with API_NOT_FOUND. The vendor login page is the app's
 * account centre (tuya.m.user.auth.uri); the vendor login takes the authorization code it hands back
 * ("code"), learns from the account centre whose code it is (the account's phone number, its user
 * name here) and opens a session for that account.
 */
public final class CloudApis {
    public interface Answer<T> {
        void success(T value);

        void failure(String code, String message);
    }

    private CloudApis() {
    }

    /** Answers {@code api} on the main looper, with the result as {@code type} (the way the JSON answer is read). */
    public static <T> void call(String api, Map<String, Object> params, Class<T> type, Answer<T> answer) {
        Object result;
        try {
            synchronized (SdkStore.get()) {
                // Answers come from the in-process store, computed while holding its lock, and not
                // from the vendor's cloud over the network as in the real SDK, so every call here
                // finishes before its callback is posted.
                result = answer(api == null ? "" : api, params);
            }
        } catch (Failure f) {
            SdkStore.post(() -> answer.failure(f.code, f.getMessage()));
            return;
        }
        T value = convert(result, type);
        SdkStore.post(() -> answer.success(value));
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(Object result, Class<T> type) {
        // A result that is already an instance of the requested type is returned as the same
        // object, so the caller shares the store's live object, whereas a real cloud answer is
        // always parsed fresh from JSON; role lists are copied before they are returned for that
        // reason.
        if (result == null || type.isInstance(result)) return (T) result;
        String json = result instanceof String ? (String) result : JSON.toJSONString(result);
        return type == String.class ? (T) json : JSON.parseObject(json, type);
    }

    private static final class Failure extends RuntimeException {
        final String code;

        Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static Object answer(String api, Map<String, Object> p) {
        SdkStore store = SdkStore.get();
        switch (api) {
            case "tuya.m.solution.user.folder.collect.query":
                return favouritesOf(num(p, "homeId"));
            case "tuya.m.solution.user.resource.collect":
                for (String id : ids(p)) {
                    if (!collected(p, id)) favourites(num(p, "homeId")).add(entry(id, (int) num(p, "resType")));
                }
                return true;
            case "tuya.m.solution.user.resource.collect.cancel":
                for (Iterator<Map<String, Object>> it = favourites(num(p, "homeId")).iterator(); it.hasNext(); ) {
                    Map<String, Object> f = it.next();
                    if (ids(p).contains(f.get("resId")) && f.get("resType").equals((int) num(p, "resType"))) it.remove();
                }
                return true;
            case "tuya.m.solution.user.resource.collect.query": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (String id : ids(p)) {
                    Map<String, Object> m = new HashMap<>();
                    m.put("resId", id);
                    m.put("collect", collected(p, id));
                    list.add(m);
                }
                return list;
            }
            case "tuya.m.remote.control.bind.dev.list":
                return bindCandidates(str(p, "devId"), str(p, "meshId"));
            case "tuya.m.remote.control.bind.save.relation": {
                List<String> bound = new ArrayList<>();
                Object devIds = p.get("devIds");
                if (devIds instanceof List) for (Object o : (List<?>) devIds) bound.add(String.valueOf(o));
                bindings().put(str(p, "devId"), bound);
                return true;
            }
            case "tuya.m.soultion.sharing.device.member.list": {
                // one row per user the device is shared with, in the shape of the cloud's sharing list
                List<Map<String, Object>> rows = new ArrayList<>();
                List<SharedUserInfoBean> members = ThingDeviceShare.members().get(str(p, "devId"));
                if (members != null) {
                    for (SharedUserInfoBean m : members) {
                        Map<String, Object> row = new HashMap<>();
                        row.put("id", String.valueOf(m.getMemeberId()));
                        row.put("username", m.getUserName());
                        row.put("mobile", m.getMobile());
                        row.put("name", m.getRemarkName() != null ? m.getRemarkName() : m.getUserName());
                        rows.add(row);
                    }
                }
                return rows;
            }
            case "tuya.m.soultion.sharing.sharer.resowner.find": {
                User user = store.user;
                if (store.device(str(p, "devId")) == null || user == null) throw new Failure(ThingErrors.NOT_FOUND, "no such device");
                Map<String, Object> owner = new HashMap<>();
                owner.put("name", user.getUsername());
                owner.put("mobile", user.getUsername());
                return owner;
            }
            case "tuya.m.transfer.gw.status": {
                if (store.device(str(p, "gwId")) == null) throw new Failure(ThingErrors.NOT_FOUND, "no such gateway");
                Map<String, Object> status = new HashMap<>();
                status.put("gwId", str(p, "gwId"));
                return status;
            }
            case "tuya.m.transfer.gw.enable.list": {
                // The gateways of the same product in the same home that could take over.
                List<String> ids = new ArrayList<>();
                DeviceBean source = store.device(str(p, "gwId"));
                HomeBean home = store.homeOfDevice(str(p, "gwId"));
                if (source == null || home == null) return ids;
                for (DeviceBean d : home.getDeviceList()) {
                    if (!d.devId.equals(source.devId) && d.productId != null && d.productId.equals(source.productId)) ids.add(d.devId);
                }
                return ids;
            }
            case "tuya.m.transfer.gw":
                return transferGateway(str(p, "sourcesGwId"), str(p, "snOrGwId"));
            case "tuya.m.user.auth.uri":
                // the vendor signs its users in at the app's account centre, which hands the code back to the app
                return "https://account.app.example/oauth/authorize?client_id=vendor&response_type=code&state=" + store.nextId()
                        + "&redirect_uri=https%3A%2F%2Fcom.zenrevo.daas.android%2Ftuya%2Flogin";
            case "tuya.m.user.auth.login": {
                String code = str(p, "code");
                if (code.isEmpty()) throw new Failure(ThingErrors.PARAM_ERROR, "no authorization code");
                User user = new User();
                user.setUid("uid-" + code);
                user.setUsername(accountOf(code));
                user.setSid("sid" + store.nextId());
                return user;
            }
            case "tuya.m.msg.read.batch":
                for (MessageBean m : store.messages) {
                    if (Arrays.asList(str(p, "ids").split(",")).contains(m.getId())) m.setHasNotRead(false);
                }
                return "true";
            case "tuya.m.d.upgrade.list": {
                List<Map<String, Object>> devices = new ArrayList<>();
                for (DeviceBean d : store.home(num(p, "gid")).getDeviceList()) {
                    String version = ThingOta.newer(d);
                    if (version == null) continue;
                    Map<String, Object> upgrade = new LinkedHashMap<>();
                    upgrade.put("typeDesc", "main");
                    upgrade.put("version", version);
                    upgrade.put("upgradeStatus", 1);
                    upgrade.put("canUpgrade", true);
                    Map<String, Object> device = new LinkedHashMap<>();
                    device.put("devId", d.devId);
                    device.put("name", d.name);
                    device.put("icon", d.iconUrl);
                    device.put("upgradeList", Arrays.asList(upgrade));
                    devices.add(device);
                }
                Map<String, Object> answer = new HashMap<>();
                answer.put("status", true);
                answer.put("list", devices);
                return answer;
            }
            case "tuya.m.home.role.list": {
                HomeRoleInfoBean info = new HomeRoleInfoBean();
                info.setRoleCreateLimit(ROLE_CREATE_LIMIT);
                for (CustomRoleBean role : roles(num(p, "homeId"))) info.getRoleList().add(copy(role));
                return info;
            }
            case "tuya.m.home.role.save": {
                List<CustomRoleBean> roles = roles(num(p, "homeId"));
                CustomRoleBean role = p.get("roleId") == null ? null : role(roles, num(p, "roleId"));
                if (role == null) {
                    if (p.get("roleId") != null) throw new Failure(ThingErrors.NOT_FOUND, "no role " + p.get("roleId"));
                    if (roles.size() >= ROLE_CREATE_LIMIT) throw new Failure(ThingErrors.PARAM_ERROR, "role limit reached");
                    role = new CustomRoleBean();
                    role.setRoleId(store.nextId());
                    roles.add(role);
                }
                role.setRoleName(str(p, "roleName"));
                List<CustomRoleBean.RoleResourceBean> resources = JSON.parseArray(str(p, "resources"), CustomRoleBean.RoleResourceBean.class);
                role.setResourceList(resources == null ? new ArrayList<>() : resources);
                return true;
            }
            case "tuya.m.home.role.name.update": {
                CustomRoleBean role = role(roles(num(p, "homeId")), num(p, "roleId"));
                if (role == null) throw new Failure(ThingErrors.NOT_FOUND, "no role " + p.get("roleId"));
                role.setRoleName(str(p, "roleName"));
                return true;
            }
            case "tuya.m.home.role.remove": {
                CustomRoleBean role = role(roles(num(p, "homeId")), num(p, "roleId"));
                if (role == null) throw new Failure(ThingErrors.NOT_FOUND, "no role " + p.get("roleId"));
                roles(num(p, "homeId")).remove(role);
                return true;
            }
            case "tuya.m.home.resource.list":
                return resources(num(p, "homeId"), (int) num(p, "resType"), p.get("roomIds"), Boolean.TRUE.equals(p.get("noRoomFilter")));
            case "tuya.m.home.permission.get":
                return permission(num(p, "homeId"));
            case "tuya.m.home.permission.open": {
                String password = (String) store.records.get("user.password");
                if (password == null || !password.equals(str(p, "password"))) {
                    throw new Failure(ThingErrors.PARAM_ERROR, "wrong password");
                }
                permission(num(p, "homeId")).setPermState(1);
                return true;
            }
            case "tuya.m.home.permission.close":
                permission(num(p, "homeId")).setPermState(0);
                return true;
            default:
                throw new Failure("API_NOT_FOUND", "no cloud API " + api);
        }
    }

    /** How many custom roles a home may have. */
    private static final int ROLE_CREATE_LIMIT = 5;

    private static List<CustomRoleBean> roles(long homeId) {
        return SdkStore.get().record("family.roles." + homeId, new ArrayList<CustomRoleBean>());
    }

    private static CustomRoleBean role(List<CustomRoleBean> roles, long roleId) {
        for (CustomRoleBean role : roles) {
            if (role.getRoleId() == roleId) return role;
        }
        return null;
    }

    private static CustomRoleBean copy(CustomRoleBean role) {
        return JSON.parseObject(JSON.toJSONString(role), CustomRoleBean.class);
    }

    /** The family permission switch of a home: switchable (type 0) and off until opened. */
    private static FamilyPermissionBean permission(long homeId) {
        return SdkStore.get().record("family.permission." + homeId, new FamilyPermissionBean());
    }

    /** The devices (resType 0, narrowed to rooms or to no room), scenes (1) or automations (2) of a home. */
    private static List<Map<String, Object>> resources(long homeId, int resType, Object roomIds, boolean noRoom) {
        SdkStore store = SdkStore.get();
        List<Map<String, Object>> list = new ArrayList<>();
        if (resType == 0) {
            for (DeviceBean d : store.home(homeId).getDeviceList()) {
                RoomBean room = store.roomOfDevice(d.devId);
                if (noRoom && room != null) continue;
                if (roomIds instanceof List && !((List<?>) roomIds).isEmpty()
                        && (room == null || !((List<?>) roomIds).contains(String.valueOf(room.getRoomId())))) continue;
                list.add(resource(d.devId, d.name, d.iconUrl, null));
            }
        } else {
            for (NormalScene scene : store.scenes(homeId)) {
                boolean automation = scene.getConditions() != null && !scene.getConditions().isEmpty();
                if (automation == (resType == 2)) {
                    list.add(resource(scene.getId(), scene.getName(), scene.getCoverIcon(), scene.getDisplayColor()));
                }
            }
        }
        return list;
    }

    private static Map<String, Object> resource(String id, String name, String icon, String background) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("icon", icon);
        m.put("background", background);
        return m;
    }

    private static List<Map<String, Object>> favourites(long homeId) {
        return SdkStore.get().record("favourites." + homeId, new ArrayList<Map<String, Object>>());
    }

    private static Map<String, Object> entry(String id, int resType) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resId", id);
        m.put("resType", resType);
        return m;
    }

    private static boolean collected(Map<String, Object> p, String id) {
        for (Map<String, Object> f : favourites(num(p, "homeId"))) {
            if (f.get("resId").equals(id) && f.get("resType").equals((int) num(p, "resType"))) return true;
        }
        return false;
    }

    /** The favourites of a home with the current name, icon and state of what they point at. */
    private static List<Map<String, Object>> favouritesOf(long homeId) {
        SdkStore store = SdkStore.get();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> f : favourites(homeId)) {
            Map<String, Object> item = new LinkedHashMap<>(f);
            String id = (String) f.get("resId");
            DeviceBean device = store.device(id);
            NormalScene scene = store.scene(id);
            if (device != null) {
                item.put("name", device.name);
                item.put("iconUrl", device.iconUrl);
            } else if (scene != null) {
                item.put("name", scene.getName());
                item.put("iconUrl", scene.getCoverIcon());
                item.put("outOfWork", scene.getOutOfWork());
            } else {
                continue;
            }
            list.add(item);
        }
        return list;
    }

    private static Map<String, List<String>> bindings() {
        return SdkStore.get().record("remote.bindings", new HashMap<String, List<String>>());
    }

    /** The other sub-devices of the gateway, marked when bound to the remote {@code devId}. */
    private static List<Map<String, Object>> bindCandidates(String devId, String gatewayId) {
        SdkStore store = SdkStore.get();
        List<String> bound = bindings().get(devId);
        DeviceBean gateway = store.device(gatewayId);
        List<Map<String, Object>> list = new ArrayList<>();
        for (DeviceBean d : store.subDevices(gatewayId)) {
            if (d.devId.equals(devId)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("devId", d.devId);
            m.put("productId", d.productId);
            m.put("devName", d.name);
            m.put("iconUrl", d.iconUrl);
            m.put("nodeId", d.nodeId);
            m.put("devOnline", d.isOnline);
            m.put("gwId", gatewayId);
            m.put("gwName", gateway == null ? null : gateway.name);
            m.put("gwOnline", gateway != null && Boolean.TRUE.equals(gateway.isOnline));
            m.put("checked", bound != null && bound.contains(d.devId));
            list.add(m);
        }
        return list;
    }

    /** Moves the sub-devices of one gateway to another gateway of the same home. */
    private static Map<String, Object> transferGateway(String sourceId, String targetId) {
        SdkStore store = SdkStore.get();
        DeviceBean target = store.device(targetId);
        HomeBean home = store.homeOfDevice(sourceId);
        if (target == null || home == null || store.homeOfDevice(targetId) != home) {
            throw new Failure(ThingErrors.NOT_FOUND, "gateway " + targetId + " is not in the home");
        }
        for (DeviceBean d : store.subDevices(sourceId)) {
            d.parentDevId = targetId;
            d.parentId = targetId;
            d.meshId = targetId;
        }
        Map<String, Object> result = new HashMap<>();
        result.put("sourceGwId", sourceId);
        result.put("targetGwId", targetId);
        result.put("transferStatus", "success");
        return result;
    }

    /** Whose authorization code this is: the account centre's token endpoint names the account (a client's call, server to server). */
    private static String accountOf(String code) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://account.app.example/oauth/token").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(("grant_type=authorization_code&client_id=vendor&code="
                    + URLEncoder.encode(code, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            JSONObject reply = JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            JSONObject data = reply.getJSONObject("data");
            if (data == null) throw new Failure(ThingErrors.PARAM_ERROR, reply.getString("message"));
            return data.getString("username");
        } catch (IOException e) {
            throw new Failure(ThingErrors.TIMEOUT, "account centre not reached: " + e.getMessage());
        }
    }

    /**
     * Fills a home adopted by its id with what the app's back end, which made it under that id, gave it: name, geo
     * name and place (a client's call, server to server); when the back end is not reached or made no such home,
     * the home stays as it is.
     */
    public static void madeByBackEnd(HomeBean home) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://gateway.example/vendor/homes/" + home.getHomeId()).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            JSONObject data = JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
            if (data == null) return;
            home.setName(data.getString("name"));
            home.setGeoName(data.getString("geoName"));
            home.setLat(data.getDoubleValue("lat"));
            home.setLon(data.getDoubleValue("lon"));
        } catch (IOException e) {
            // not reached: the home keeps no name
        }
    }

    private static List<String> ids(Map<String, Object> p) {
        return Arrays.asList(str(p, "resIds").split(","));
    }

    private static String str(Map<String, Object> p, String key) {
        Object v = p.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    private static long num(Map<String, Object> p, String key) {
        Object v = p.get(key);
        return v instanceof Number ? ((Number) v).longValue() : v == null ? 0 : Long.parseLong(v.toString());
    }
}
