/*
 * Walks the login screen through its checks in order. With no name, and then with no password, the
 * toast repeats the empty field's hint. A wrong password shows the server's message. The right
 * password finishes the login screen, opens home and stores the account.
 */
package com.yf.accept.common;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.yf.accept.AppTest;
import com.yf.accept.R;
import com.yf.accept.common.home.NewHomeActivity;
import com.yf.accept.common.login.NewLoginActivity;
import com.yf.accept.common.utils.LocalDataUtil;

import org.junit.Test;

public class LoginTest extends AppTest {

    @Test
    public void logsInWithAccountAndPassword() throws Exception {
        NewLoginActivity login = start(NewLoginActivity.class, null);
        EditText name = login.findViewById(R.id.editInputName);
        EditText pass = login.findViewById(R.id.editInputPass);

        // The empty-field checks answer at once, so their toasts are read straight after the
        // click; only the server's replies are waited for.
        login.findViewById(R.id.login).performClick();
        assertEquals(name.getHint().toString(), lastToast());
        name.setText("worker");
        login.findViewById(R.id.login).performClick();
        assertEquals(pass.getHint().toString(), lastToast());

        pass.setText("wrong");
        login.findViewById(R.id.login).performClick();
        waitFor("the server's message", () -> "用户名或密码错误".equals(lastToast()));

        pass.setText(PASSWORD);
        login.findViewById(R.id.login).performClick();
        waitFor("home", login::isFinishing);
        next(login, NewHomeActivity.class);
        assertEquals("worker", LocalDataUtil.getUserAccount());
    }
}
