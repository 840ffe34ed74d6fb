package com.yf.accept;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.yf.accept.common.utils.LocalDataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.BackendStandIn;

/**
 * Base of the app's tests: the backend stand-in runs on a free loopback port and the app reaches
 * it through the proxy settings; helpers start screens as Android would and wait for answers.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    public static final String PASSWORD = "123456";
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();
    protected BackendStandIn server;

    @Before
    public void startServer() throws Exception {
        server = new BackendStandIn();
        BackendStandIn.useAsHttpProxy(server.start(0));
        App.clearFunctionList();
        Context context = ApplicationProvider.getApplicationContext();
        shadowOf((android.app.Application) context).checkActivities(true);
        // the phone's own screens that the app's implicit intents open: dialler, permission prompt, installer
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        systemScreen(packages, "com.android.dialer", new IntentFilter(Intent.ACTION_DIAL), "tel", null);
        systemScreen(packages, context.getPackageManager().getPermissionControllerPackageName(),
                new IntentFilter("android.content.pm.action.REQUEST_PERMISSIONS"), null, null);
        systemScreen(packages, "com.android.packageinstaller", new IntentFilter(Intent.ACTION_VIEW), "content",
                "application/vnd.android.package-archive");
    }

    private static void systemScreen(ShadowPackageManager packages, String pkg, IntentFilter filter, String scheme,
            String type) throws IntentFilter.MalformedMimeTypeException {
        ComponentName screen = new ComponentName(pkg, pkg + ".Screen");
        packages.addActivityIfNotPresent(screen);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) filter.addDataScheme(scheme);
        if (type != null) filter.addDataType(type);
        packages.addIntentFilterForActivity(screen, filter);
    }

    @After
    public void stopServer() {
        CONTROLLERS.clear();
        server.stop();
    }

    /** The launcher intent from the manifest, started as Android would start it. */
    @SuppressWarnings("unchecked")
    public static Activity launch() throws ClassNotFoundException {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /** The activity as the system builds it again from its saved state, as after a rotation. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        ActivityController<T> controller = (ActivityController<T>) CONTROLLERS.remove(activity);
        T again = controller.recreate().get();
        CONTROLLERS.put(again, controller);
        return again;
    }

    /** Starts the activity that {@code from} asked for, and checks its class. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertTrue("started " + intent.getComponent().getClassName(),
                type.getName().equals(intent.getComponent().getClassName()));
        return start(type, intent);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** True when a shown TextView under root has exactly this text. */
    public static boolean shows(View root, String text) {
        return findText(root, text) != null;
    }

    /** A shown view under root whose text is exactly this, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the home tile with this name once the tiles show; false while they don't. */
    public static boolean tapTile(Activity home, String tile) {
        View item = findText(home.getWindow().getDecorView(), tile);
        if (item == null) {
            return false;
        }
        while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            item = (View) item.getParent();
        }
        return item.performClick();
    }

    /**
     * From the app's start as this user, taps the home tile and returns the part's screen once
     * the user's roles have loaded.
     */
    public static <T extends Activity> T openPart(String account, String tile, Class<T> type) throws Exception {
        Activity home = openHome(account);
        waitFor("the user's roles", () -> tapTile(home, tile) && shadowOf(home).peekNextStartedActivity() != null);
        return next(home, type);
    }

    /**
     * From the app's start with a saved login: the splash logs in again, then "跳过" opens the
     * home screen.
     */
    public static Activity openHome(String account) throws Exception {
        LocalDataUtil.saveUserAccount(account, PASSWORD);
        Activity splash = launch();
        TextView countDown = splash.findViewById(R.id.tv_count_down);
        waitFor("auto-login", () -> {
            idleFor(100);
            return countDown.getText().toString().contains("跳过");
        });
        countDown.performClick();
        // the system destroys the splash that finished itself, which stops its count-down
        CONTROLLERS.get(splash).pause().stop().destroy();
        return next(splash, com.yf.accept.common.home.NewHomeActivity.class);
    }
}
