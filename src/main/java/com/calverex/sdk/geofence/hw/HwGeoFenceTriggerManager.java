/*
 * Turns one geofence conversion into an action for the signed-in user. Conversion 1 becomes enter
 * and 2 becomes exit; any other value is dropped. When the geofence plugin and the user service
 * are both available and the user is logged in, the fence id and action are reported. Otherwise
 * the fence is deleted through the operate plugin so it stops firing.
 */
package com.calverex.sdk.geofence.hw;

import com.huawei.hms.location.Geofence;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.user.api.IBaseUser;
import com.calverex.smart.interior.api.IThingGeoFenceOperatePlugin;
import com.calverex.smart.interior.api.IThingGeoFencePlugin;
import com.calverex.smart.sdk.api.OnThingGeoFenceStatusListener;

/**
 * @anchor 华为地理围栏触发器
 **/
public class HwGeoFenceTriggerManager {
    private static final String TAG=HwGeoFenceTriggerManager.class.getSimpleName();
    private HwGeoFenceTriggerManager() {
    }

    /**
     * The Holder class is loaded on the first call, giving a lazy singleton without locking.
     */
    static HwGeoFenceTriggerManager getInstance() {
        return Holder.INSTANCE;
    }

    static class Holder {
        static final HwGeoFenceTriggerManager INSTANCE = new HwGeoFenceTriggerManager();
    }

    public void trigger(int transitionType, final Geofence geofence) {
        String action;
        // 1: 进入, 2: 离开
        if (transitionType == 1) {
            action = "enter";
        } else if (transitionType == 2) {
            action = "exit";
        } else {
            // A conversion other than 1 or 2, e.g. 3 or 4, ends here with nothing reported or
            // removed.
            L.d(TAG, String.format("Geofence transition error: invalid transition type %1$d", transitionType));
            return;
        }
        IThingGeoFencePlugin plugin = PluginManager.service(IThingGeoFencePlugin.class);
        IBaseUser myUserFactoryService = PluginManager.service(IBaseUser.class);
        // Reporting needs all three: both services found and a logged-in user.
        if (plugin != null && myUserFactoryService != null&&myUserFactoryService.isLogin()) {
            plugin.getGeoFenceInstance().report(geofence.getUniqueId(), action);
        } else {
            // Reached when the user is logged out or either service is missing; the fence is
            // deleted by id, and if the operate plugin is also missing nothing happens.
            IThingGeoFenceOperatePlugin operatePlugin = PluginManager.service(IThingGeoFenceOperatePlugin.class);
            if (operatePlugin != null) {
                // Copied into a final local so the anonymous listener can read the action.
                final String temp = action;
                operatePlugin.getGeoFenceOperateInstance().removeGeoFence(geofence.getUniqueId(), new OnThingGeoFenceStatusListener() {
                    @Override
                    public void onSuccess() {
                        L.d(TAG, "user is logout,remove " + geofence.getUniqueId() + " " + temp + " hwgeofence Success");
                    }

                    @Override
                    public void onFail(Exception exception) {
                        L.d(TAG, "user is logout,remove " + geofence.getUniqueId() + " " + temp + " hwgeofence Fail");
                    }
                });
            }
        }
    }
}
