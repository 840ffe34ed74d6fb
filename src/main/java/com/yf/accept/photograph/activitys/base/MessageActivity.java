package com.yf.accept.photograph.activitys.base;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.yf.accept.App;

/**
 * Base activity that can show an error message from anywhere. sendErrorMsg is static, so view
 * models and network callbacks call it too; the toast is posted to the main thread.
 */
public class MessageActivity extends AppCompatActivity {

    public static void sendErrorMsg(String msg) {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(App.getContextObject(), msg, Toast.LENGTH_SHORT).show());
    }
}
