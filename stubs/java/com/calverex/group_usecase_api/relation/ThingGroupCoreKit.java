// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.group_usecase_api.relation;

import com.calverex.smart.home.sdk.ThingZigbeeGroup;

/** Group use cases. */
public final class ThingGroupCoreKit {
    public static final ThingGroupCoreKit INSTANCE = new ThingGroupCoreKit();

    private ThingGroupCoreKit() {
    }

    public ThingZigbeeGroup newZigbeeGroupInstance() {
        return new ThingZigbeeGroup(0);
    }
}
