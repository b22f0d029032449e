// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.sdk.api.IGroupListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingGroup;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

/** A group as the store holds it. */
public final class ThingGroup implements IThingGroup {
    private final long groupId;
    private final SdkStore store = SdkStore.get();
    private final List<IGroupListener> mine = new ArrayList<>();

    ThingGroup(long groupId) {
        this.groupId = groupId;
    }

    private GroupBean group(IResultCallback callback) {
        GroupBean group = store.group(groupId);
        if (group == null) SdkStore.post(() -> callback.onError(ThingErrors.NOT_FOUND, "group " + groupId + " not found"));
        return group;
    }

    @Override
    public void publishDps(String dps, IResultCallback callback) {
        if (group(callback) == null) return;
        store.publishGroupDps(groupId, JSON.parseObject(dps));
        SdkStore.post(callback::onSuccess);
    }

    @Override
    public void renameGroup(String name, IResultCallback callback) {
        GroupBean group = group(callback);
        if (group == null) return;
        group.setName(name);
        store.groupChanged(groupId);
        SdkStore.post(callback::onSuccess);
    }

    @Override
    public void updateDeviceList(List<String> devIds, IResultCallback callback) {
        GroupBean group = group(callback);
        if (group == null) return;
        synchronized (store) {
            group.getDevIds().clear();
            group.getDevIds().addAll(devIds);
        }
        store.groupChanged(groupId);
        SdkStore.post(callback::onSuccess);
    }

    @Override
    public void dismissGroup(IResultCallback callback) {
        if (group(callback) == null) return;
        store.dismissGroup(groupId);
        SdkStore.post(callback::onSuccess);
    }

    @Override
    public void registerGroupListener(IGroupListener listener) {
        mine.add(listener);
        store.listen(store.groupListeners, groupId, listener);
    }

    @Override
    public void onDestroy() {
        for (IGroupListener l : mine) store.unlisten(store.groupListeners, groupId, l);
        mine.clear();
    }
}
