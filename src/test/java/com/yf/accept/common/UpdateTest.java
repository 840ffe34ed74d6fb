/*
 * Follows a new release from upload to install. publishApk puts an APK into object storage. A push
 * message carrying the release description reaches the app's JPush receiver. Home then offers the
 * update, and the update screen downloads the same bytes and starts the package installer. A
 * second test checks that an arrived notification stores the release and that opening it starts
 * the update screen.
 */
package com.yf.accept.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.yf.accept.AppTest;
import com.yf.accept.R;
import com.yf.accept.common.update.AppUpdateActivity;
import com.yf.accept.common.utils.LocalDataUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import cn.jpush.android.service.JPushMessageReceiver;

public class UpdateTest extends AppTest {
    /**
     * The release description sent in pushes. versionCode is a string, updateContent separates its
     * items with semicolons, and the last four fields say where the APK lies.
     */
    private static final String VERSION = "{\"versionCode\":\"4015\",\"updateContent\":\"修复问题;新增功能\","
            + "\"stsServer\":\"http://sts.example/sts\",\"endPoint\":\"http://oss.example\","
            + "\"bucketName\":\"apps\",\"objectKey\":\"app/accept-4015.apk\"}";

    /** The release as its publisher puts it to OSS. */
    private static byte[] publishApk() throws Exception {
        // The upload follows the settings in VERSION. A SecurityToken from the STS server
        // authorises a PUT to the endpoint with the object key as its path; the bucket does not
        // appear in the URL. The bytes are returned so they can be compared with the downloaded
        // file.
        HttpURLConnection sts = (HttpURLConnection) new URL("http://sts.example/sts").openConnection();
        String token = new JSONObject(new String(sts.getInputStream().readAllBytes(), "utf-8")).getString("SecurityToken");
        byte[] apk = "PK-release-4015".getBytes("utf-8");
        HttpURLConnection put = (HttpURLConnection) new URL("http://oss.example/app/accept-4015.apk").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("x-oss-security-token", token);
        try (OutputStream out = put.getOutputStream()) {
            out.write(apk);
        }
        assertEquals(200, put.getResponseCode());
        return apk;
    }

    private static void push(String type, String... extras) {
        // Extras are read as key, value pairs, so an odd count runs past the array. The package
        // restricts the broadcast to this app's receivers, and the 10 ms idle lets the receiver
        // handle it before the caller asserts.
        Intent intent = new Intent(JPushMessageReceiver.ACTION).putExtra("type", type);
        Context context = ApplicationProvider.getApplicationContext();
        intent.setPackage(context.getPackageName());
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        context.sendBroadcast(intent);
        idleFor(10);
    }

    @Test
    public void releasePushLeadsToDownloadAndInstall() throws Exception {
        byte[] apk = publishApk();
        push(JPushMessageReceiver.TYPE_MESSAGE, "message", "发布新版本", "extra", VERSION);
        assertEquals("4015", LocalDataUtil.getNewVersionInfo().getVersionCode());

        Activity home = openHome("worker");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog puts a line break after each semicolon of updateContent.
        assertEquals("修复问题;\n新增功能", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        dialog.findViewById(R.id.btnConfirm).performClick();
        AppUpdateActivity update = next(home, AppUpdateActivity.class);

        Button button = update.findViewById(R.id.btn_update);
        // The button reads 立即更新 only after the update screen has found the release.
        waitFor("the release found", () -> "立即更新".equals(button.getText().toString()));
        button.performClick();
        waitFor("the installer", () -> shadowOf(update).peekNextStartedActivity() != null);
        Intent install = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download is saved in the external cache under the object key's last segment and must
        // match the published bytes exactly.
        assertArrayEquals(apk, Files.readAllBytes(new File(update.getExternalCacheDir(), "accept-4015.apk").toPath()));
    }

    @Test
    public void openingTheReleaseNotificationOpensTheUpdateScreen() {
        push(JPushMessageReceiver.TYPE_NOTIFY_ARRIVED, "title", "发布新版本 1.0.15", "extras", VERSION);
        assertEquals("4015", LocalDataUtil.getNewVersionInfo().getVersionCode());
        // The opened notification carries only its title, so the version asserted above comes from
        // its arrival.
        push(JPushMessageReceiver.TYPE_NOTIFY_OPENED, "title", "发布新版本 1.0.15");
        Intent opened = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(AppUpdateActivity.class.getName(), opened.getComponent().getClassName());
        // The update screen is started from the application context, which Android allows only
        // with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
