// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.commonbiz.bizbundle.family.api;

import com.calverex.smart.home.sdk.SdkStore;

/** The family bundle's service: which home is current. */
public abstract class AbsBizBundleFamilyService {
    /** Makes the home current for the SDK's modules. */
    public void shiftCurrentFamily(long homeId, String homeName) {
        SdkStore.get().records.put("family.current", homeId);
    }

    public long getCurrentHomeId() {
        Object id = SdkStore.get().records.get("family.current");
        return id == null ? 0 : (Long) id;
    }
}
