// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.api;

import java.util.Map;

/** Change events of one group. */
public interface IGroupListener {
    void onDpUpdate(long groupId, String dps);

    void onGroupInfoUpdate(long groupId);

    void onGroupRemoved(long groupId);

    void onDpCodeUpdate(long groupId, Map<String, Object> dpCodes);
}
