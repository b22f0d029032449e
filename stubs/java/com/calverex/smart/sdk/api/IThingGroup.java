// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.api;

import java.util.List;

/** One group of devices. */
public interface IThingGroup {
    void publishDps(String dps, IResultCallback callback);

    void renameGroup(String name, IResultCallback callback);

    void updateDeviceList(List<String> devIds, IResultCallback callback);

    void dismissGroup(IResultCallback callback);

    void registerGroupListener(IGroupListener listener);

    void onDestroy();
}
