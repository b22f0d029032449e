// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.ui.kit.constant;

import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean;

/** State shared by the pairing pages: the room chosen for new devices and the product being added. */
public final class ActivatorContext {
    public static long mCurrentRoomId;
    public static CategoryLevelThirdBean targetActivatorCategory;

    private ActivatorContext() {
    }

    public static long getMCurrentRoomId() {
        return mCurrentRoomId;
    }
}
