/*
 * Stand-in for the JPush push SDK (an outside push service that cannot run here): only the
 * members the app calls. The push service's delivery is a broadcast to the app's
 * JPushMessageReceiver; see JPushMessageReceiver for its action and extras.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{title='" + notificationTitle + "', content='" + notificationContent
                + "', extras='" + notificationExtras + "'}";
    }
}
