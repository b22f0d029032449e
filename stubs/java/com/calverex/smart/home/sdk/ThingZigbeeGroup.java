// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.ZigbeeGroupCreateResultBean;

import java.util.List;

/** Zigbee groups under a gateway (mesh id), addressed by their local id: members join or leave on the gateway. */
public final class ThingZigbeeGroup {
    private final SdkStore store = SdkStore.get();
    /** The group this instance was made for (0 when made for no group). */
    private final long groupId;

    public ThingZigbeeGroup(long groupId) {
        this.groupId = groupId;
    }

    public void addDeviceToGroup(String meshId, List<String> devIds, String localId,
                                 IThingResultCallback<ZigbeeGroupCreateResultBean> callback) {
        change(localId, devIds, true, callback);
    }

    public void delDeviceToGroup(String meshId, List<String> devIds, String localId,
                                 IThingResultCallback<ZigbeeGroupCreateResultBean> callback) {
        change(localId, devIds, false, callback);
    }

    /** Devices the store knows succeed; the others fail. */
    private void change(String localId, List<String> devIds, boolean add,
                        IThingResultCallback<ZigbeeGroupCreateResultBean> callback) {
        ZigbeeGroupCreateResultBean result = new ZigbeeGroupCreateResultBean();
        synchronized (store) {
            GroupBean group = null;
            for (GroupBean g : store.groups.values()) {
                if (localId != null && localId.equals(g.getLocalId())) group = g;
            }
            for (String devId : devIds) {
                if (store.device(devId) == null) {
                    result.getFailure().add(devId);
                    continue;
                }
                result.getSuccess().add(devId);
                if (group != null) {
                    group.getDevIds().remove(devId);
                    if (add) group.getDevIds().add(devId);
                }
            }
        }
        SdkStore.post(() -> callback.onSuccess(result));
    }

    /** Sets the members of this instance's group, in the home {@code homeId}. */
    public void updateGroupDeviceList(long homeId, List<String> devIds, IResultCallback callback) {
        GroupBean group = store.group(groupId);
        if (group == null) {
            SdkStore.post(() -> callback.onError(ThingErrors.NOT_FOUND, "group " + groupId + " not found"));
            return;
        }
        synchronized (store) {
            group.getDevIds().clear();
            group.getDevIds().addAll(devIds);
        }
        store.groupChanged(groupId);
        SdkStore.post(callback::onSuccess);
    }
}
