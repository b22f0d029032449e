// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.bean;

public class IsSupportOffLineBean {
    private boolean offlineReminder;

    public boolean isOfflineReminder() { return offlineReminder; }
    public void setOfflineReminder(boolean offlineReminder) { this.offlineReminder = offlineReminder; }
}
