// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.api;

import java.util.List;

/** Change events of the sub-devices of one gateway. */
public interface ISubDevListener {
    void onSubDevDpUpdate(String nodeId, String dpStr);

    void onSubDevRemoved(String devId);

    void onSubDevAdded(String devId);

    void onSubDevInfoUpdate(String devId);

    void onSubDevStatusChanged(List<String> onlineNodeIds, List<String> offlineNodeIds);
}
