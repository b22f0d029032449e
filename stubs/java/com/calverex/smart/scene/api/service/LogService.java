// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.scene.api.service;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.scene.api.IResultCallback;
import com.calverex.smart.scene.model.log.ExecuteLogItem;
import com.calverex.smart.scene.model.log.ExecuteLogList;

import java.util.ArrayList;
import java.util.List;

/** The run log of a home's scenes, newest first; a page starts after the last item of the one before (lastId). */
public final class LogService {
    static List<ExecuteLogItem> log(long homeId) {
        return SdkStore.get().record("scene.log." + homeId, new ArrayList<ExecuteLogItem>());
    }

    public void getExecuteLogAll(long homeId, long startTime, long endTime, int size, String lastId, long lastRecordTime,
                                 IResultCallback<ExecuteLogList> callback) {
        ExecuteLogList page = new ExecuteLogList();
        List<ExecuteLogItem> all = log(homeId);
        synchronized (SdkStore.get()) {
            int from = all.size() - 1;
            if (lastId != null && !lastId.isEmpty()) {
                for (int i = 0; i < all.size(); i++) {
                    if (lastId.equals(all.get(i).getEventId())) from = i - 1;
                }
            }
            for (int i = from; i >= 0 && page.getDatas().size() < size; i--) {
                ExecuteLogItem item = all.get(i);
                if (item.getExecTime() < startTime || item.getExecTime() > endTime) continue;
                page.getDatas().add(item);
            }
            page.setTotalCount(all.size());
        }
        SdkStore.post(() -> callback.onSuccess(page));
    }
}
