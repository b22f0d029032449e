// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk.bean;

public class MessageHasNew {
    private boolean alarm;
    private boolean family;
    private boolean notification;

    public boolean isAlarm() { return alarm; }
    public void setAlarm(boolean alarm) { this.alarm = alarm; }

    public boolean isFamily() { return family; }
    public void setFamily(boolean family) { this.family = family; }

    public boolean isNotification() { return notification; }
    public void setNotification(boolean notification) { this.notification = notification; }
}
