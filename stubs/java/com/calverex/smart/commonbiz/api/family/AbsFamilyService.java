// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.commonbiz.api.family;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.bean.HomeBean;

/** The current home, as the family bundle last made it current. */
public abstract class AbsFamilyService {
    public long getCurrentHomeId() {
        Object id = SdkStore.get().records.get("family.current");
        return id == null ? 0 : (Long) id;
    }

    public HomeBean getCurrentHomeBean() {
        return SdkStore.get().copy(SdkStore.get().findHome(getCurrentHomeId()));
    }
}
