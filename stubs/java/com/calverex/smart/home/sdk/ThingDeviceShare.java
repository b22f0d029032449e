// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk;

import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.ShareIdBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Device sharing: who each device is shared with ({@link #members}), and shares received. */
public final class ThingDeviceShare {
    private final SdkStore store = SdkStore.get();

    /** The users each device is shared with, by device id. */
    public static Map<String, List<SharedUserInfoBean>> members() {
        return SdkStore.get().record("device.share.members", new HashMap<String, List<SharedUserInfoBean>>());
    }

    public void addShare(long homeId, String countryCode, String userAccount, ShareIdBean shareIdBean,
                         boolean autoSharing, IThingResultCallback<SharedUserInfoBean> callback) {
        if (userAccount == null || userAccount.isEmpty()) {
            SdkStore.post(() -> callback.onError(ThingErrors.PARAM_ERROR, "no account"));
            return;
        }
        SharedUserInfoBean member = new SharedUserInfoBean();
        member.setMemeberId(store.nextId());
        member.setUserName(userAccount);
        member.setMobile(userAccount);
        synchronized (store) {
            for (String devId : shareIdBean.getDevIds()) {
                List<SharedUserInfoBean> list = members().get(devId);
                if (list == null) members().put(devId, list = new ArrayList<>());
                list.add(member);
            }
        }
        SdkStore.post(() -> callback.onSuccess(member));
    }

    public void disableDevShare(String devId, long memberId, IResultCallback callback) {
        boolean removed = false;
        synchronized (store) {
            List<SharedUserInfoBean> list = members().get(devId);
            if (list != null) {
                for (Iterator<SharedUserInfoBean> it = list.iterator(); it.hasNext(); ) {
                    if (it.next().getMemeberId() == memberId) {
                        it.remove();
                        removed = true;
                    }
                }
            }
        }
        if (removed) {
            SdkStore.post(callback::onSuccess);
        } else {
            SdkStore.post(() -> callback.onError(ThingErrors.NOT_FOUND, "no such share"));
        }
    }

    /** Gives back a device another user shared with this one. */
    public void removeReceivedDevShare(String devId, IResultCallback callback) {
        boolean removed = false;
        synchronized (store) {
            for (HomeBean home : store.homes.values()) {
                for (Iterator<DeviceBean> it = home.getSharedDeviceList().iterator(); it.hasNext(); ) {
                    if (it.next().devId.equals(devId)) {
                        it.remove();
                        removed = true;
                    }
                }
            }
        }
        if (removed) {
            SdkStore.post(callback::onSuccess);
        } else {
            SdkStore.post(() -> callback.onError(ThingErrors.NOT_FOUND, "device " + devId + " was not shared with you"));
        }
    }
}
