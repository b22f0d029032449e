// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.sdk.core;

import com.calverex.sdk.geofence.hw.HwGeoFenceOperate;
import com.calverex.smart.android.user.api.IBaseUser;
import com.calverex.smart.dp.parser.api.IDeviceDpParser;
import com.calverex.smart.dp.parser.api.IDpParser;
import com.calverex.smart.dp.parser.api.ISwitch;
import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.ThingDataManager;
import com.calverex.smart.home.sdk.ThingUser;
import com.calverex.smart.interior.api.IAppDpParserPlugin;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.api.IThingGeoFenceOperatePlugin;
import com.calverex.smart.interior.api.IThingGeoFencePlugin;
import com.calverex.smart.interior.api.IThingHomePlugin;
import com.calverex.smart.interior.api.IThingUserPlugin;
import com.calverex.smart.interior.api.ThingSmartDeviceInstance;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The SDK's plugins, found by their interface. */
public final class PluginManager {
    private static final Map<Class<?>, Object> PLUGINS = new HashMap<>();

    static {
        PLUGINS.put(IBaseUser.class, ThingUser.INSTANCE);
        PLUGINS.put(IThingUserPlugin.class, (IThingUserPlugin) () -> ThingUser.INSTANCE);
        PLUGINS.put(IThingHomePlugin.class, (IThingHomePlugin) () -> ThingDataManager.INSTANCE);
        ThingSmartDeviceInstance devices = new ThingSmartDeviceInstance();
        PLUGINS.put(IThingDevicePlugin.class, (IThingDevicePlugin) () -> devices);
        IThingGeoFencePlugin.GeoFenceReporter reporter = (id, action) ->
                SdkStore.get().record("geofence.reports", new ArrayList<String>()).add(id + ":" + action);
        PLUGINS.put(IThingGeoFencePlugin.class, (IThingGeoFencePlugin) () -> reporter);
        PLUGINS.put(IThingGeoFenceOperatePlugin.class, (IThingGeoFenceOperatePlugin) HwGeoFenceOperate::getInstance);
        PLUGINS.put(IAppDpParserPlugin.class, (IAppDpParserPlugin) PluginManager::parse);
    }

    private PluginManager() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T service(Class<T> type) {
        return (T) PLUGINS.get(type);
    }

    /** Boolean data points are switches; every data point is operable. */
    private static IDeviceDpParser parse(Object deviceOrGroup) {
        Map<String, Object> dps = deviceOrGroup instanceof GroupBean ? ((GroupBean) deviceOrGroup).getDps()
                : ((DeviceBean) deviceOrGroup).dps;
        List<String> switches = new ArrayList<>();
        List<IDpParser> operable = new ArrayList<>();
        boolean on = false;
        for (Map.Entry<String, Object> dp : dps.entrySet()) {
            Object value = dp.getValue();
            String type = value instanceof Boolean ? "bool" : value instanceof Number ? "value" : "string";
            if (value instanceof Boolean) {
                switches.add(dp.getKey());
                on |= (Boolean) value;
            }
            operable.add(new IDpParser() {
                @Override
                public String getType() {
                    return type;
                }

                @Override
                public Object getValue() {
                    return value;
                }
            });
        }
        int status = on ? 1 : 0;
        ISwitch sw = new ISwitch() {
            @Override
            public List<String> getSwitchDpIds() {
                return switches;
            }

            @Override
            public int getSwitchStatus() {
                return status;
            }
        };
        return new IDeviceDpParser() {
            @Override
            public ISwitch getSwitchDp() {
                return sw;
            }

            @Override
            public List<IDpParser> getOperableDp() {
                return operable;
            }
        };
    }
}
