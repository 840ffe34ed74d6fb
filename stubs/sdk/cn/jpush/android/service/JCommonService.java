/*
 * Stand-in for the JPush push SDK (an outside push service that cannot run here): only the
 * members the app calls. The push service's delivery is a broadcast to the app's
 * JPushMessageReceiver; see JPushMessageReceiver for its action and extras.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
