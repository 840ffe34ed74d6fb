/*
 * Stand-in for the JPush push SDK (an outside push service that cannot run here): only the
 * members the app calls. The push service's delivery is a broadcast to the app's
 * JPushMessageReceiver; see JPushMessageReceiver for its action and extras.
 */
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "', extra='" + extra + "'}";
    }
}
