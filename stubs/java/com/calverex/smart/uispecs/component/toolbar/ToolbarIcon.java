// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.uispecs.component.toolbar;

/** The standard toolbar icons. */
public enum ToolbarIcon {
    BACK(android.R.drawable.ic_menu_revert), CLOSE(android.R.drawable.ic_menu_close_clear_cancel);

    private final int resId;

    ToolbarIcon(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
