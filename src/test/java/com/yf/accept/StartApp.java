/*
 * Starts the app from its launcher activity under Robolectric and reports what ends up on screen.
 * An optional login from system properties is saved before launch. After six seconds of
 * main-looper time, if the launcher has finished itself, the activity it started is launched and
 * given time to load its data. That screen's shown texts are printed, with hints in brackets for
 * empty fields, and its decor view is drawn into a PNG under target/screenshots.
 */
package com.yf.accept;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yf.accept.common.utils.LocalDataUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): the backend stand-in, then the
 * launcher activity as Android starts it; prints the screen's texts and writes a PNG of it.
 * With -Daccount=NAME -Dpassword=PW it starts with that saved login and shows the next screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // An empty account, the default, saves no login.
        String account = System.getProperty("account", "");
        if (!account.isEmpty()) {
            LocalDataUtil.saveUserAccount(account, System.getProperty("password", ""));
        }
        Activity screen = launch();
        // Advances the paused main looper's clock by six seconds, so delayed posts run without
        // real waiting.
        idleFor(6000);
        // A launcher that is still running counts as the final screen. Otherwise the intent it
        // started is launched.
        Activity next = screen.isFinishing() ? nextStarted(screen) : null;
        if (next != null) {
            screen = next;
            // Alternates real sleeps, which let network threads deliver, with 200 ms of looper
            // time. Ten rounds give 1 s of real time and 2 s of simulated time.
            for (int i = 0; i < 10; i++) { // the screen's data arrives from the network
                Thread.sleep(100);
                idleFor(200);
            }
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(root);
        // The configured 360x640dp screen at xhdpi, a 2x density, is 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/start.png");
        // Creates target/screenshots when it is missing. The path is relative to the working
        // directory.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect. A false return fails the
            // test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Returns null when nothing was started. A class name that cannot be loaded becomes a test
     * failure.
     */
    private static Activity nextStarted(Activity from) {
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            // Views with neither text nor hint print nothing. Groups are always descended into,
            // but isShown keeps hidden descendants out.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "";
            String hint = text.getHint() != null ? text.getHint().toString() : "";
            if (!shown.isEmpty() || !hint.isEmpty()) {
                System.out.println("  " + (shown.isEmpty() ? "[" + hint + "]" : shown));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
