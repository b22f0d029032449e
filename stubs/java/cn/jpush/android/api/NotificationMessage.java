// Stand-in for the JPush Android client (cn.jpush.android, not served): a notification message.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
