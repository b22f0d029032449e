// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.panelcaller.api;

/** Told when a device panel opens. */
public interface OnPanelOpenListener {
    void onOpenPanel(String devId, long groupId);
}
