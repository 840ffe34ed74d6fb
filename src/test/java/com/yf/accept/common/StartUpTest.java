/*
 * Covers the splash screen's countdown and where it leads: to login when no login is saved or the
 * saved one fails, and to home when a saved login succeeds. Time is moved on with idleFor instead
 * of being waited out.
 */
package com.yf.accept.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.yf.accept.AppTest;
import com.yf.accept.R;
import com.yf.accept.common.home.NewHomeActivity;
import com.yf.accept.common.login.NewLoginActivity;
import com.yf.accept.common.utils.LocalDataUtil;

import org.junit.Test;

public class StartUpTest extends AppTest {

    @Test
    public void splashCountsDownThenOpensLoginWithoutSavedLogin() throws Exception {
        Activity splash = launch();
        TextView countDown = splash.findViewById(R.id.tv_count_down);
        // After 1.5 seconds the countdown reads a whole number of seconds from 1 to 5, followed by
        // s.
        idleFor(1500);
        assertTrue(countDown.getText().toString().matches("[1-5]s"));
        countDown.performClick(); // no "跳过" before a login
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());

        // Five more seconds run the countdown out, after which the splash starts login and
        // finishes itself.
        idleFor(5000);
        next(splash, NewLoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savedLoginLogsInAgainAndSkipOpensHome() throws Exception {
        Activity home = openHome("worker");
        assertTrue(home instanceof NewHomeActivity);
        assertEquals("http://qua.example/__api/", LocalDataUtil.getRemoteUrl("移动质检"));
    }

    @Test
    public void failedAutoLoginGoesToLoginScreen() throws Exception {
        // Saving a wrong password makes the automatic login fail with the server's message. Once
        // the countdown has run out, the splash still goes to login.
        LocalDataUtil.saveUserAccount("worker", "wrong");
        Activity splash = launch();
        waitFor("the server's answer", () -> "用户名或密码错误".equals(lastToast()));
        idleFor(5000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
