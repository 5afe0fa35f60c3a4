// Stand-in for JPush (not served): a notification shown by the push service.
package cn.jpush.android.api;

public class NotificationMessage {
    public int notificationId;
    public String notificationTitle, notificationContent, notificationExtras, notificationChannelId;

    @Override
    public String toString() {
        return "NotificationMessage{notificationId=" + notificationId + ", notificationTitle='" + notificationTitle
                + "', notificationContent='" + notificationContent + "', notificationExtras='" + notificationExtras + "'}";
    }
}
