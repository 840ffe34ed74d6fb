/*
 * Decides where the app starts. If a token is already stored it opens MainActivity and closes
 * itself. Otherwise it shows the login layout and creates a login fragment and a binding fragment,
 * and selectFragment swaps them in one container. The first swap uses a standard open transition;
 * later swaps slide in according to the fragment's type.
 */
package com.yf.accept.photograph.activitys.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.yf.accept.App;
import com.yf.accept.R;
import com.yf.accept.photograph.activitys.base.BaseActivity;
import com.yf.accept.photograph.activitys.home.MainActivity;
import com.yf.accept.photograph.activitys.login.ui.BindTelFragment;
import com.yf.accept.photograph.activitys.login.ui.LoginFragment;
import com.yf.accept.photograph.activitys.login.ui.LoginFragment2;

public class EntranceActivity extends BaseActivity {
    /**
     * Stays true until onCreate has committed the first fragment, so that only the first display
     * gets the plain open transition.
     */
    private boolean isFirstShow = true;

    public Fragment loginFragment, bindTelFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any non-null stored token counts as logged in; the value itself is not checked.
        if (App.getKv().decodeString("token") != null) {
            startActivity(new Intent(this, MainActivity.class));
            this.finish();
        } else {

            setContentView(R.layout.activity_login);

            loginFragment = new LoginFragment2();
            bindTelFragment = BindTelFragment.newInstance();

            selectFragment(loginFragment);
            // Cleared after the first commit, so every later selectFragment call takes the slide
            // branch.
            isFirstShow = false;
        }

    }

    public void selectFragment(Fragment fragment) {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        if (!isFirstShow) {
            // Only a BindTelFragment or a LoginFragment gets a slide; any other fragment type is
            // replaced without a custom animation.
            if (fragment instanceof BindTelFragment) {
                ft.setCustomAnimations(R.anim.slide_right_in,
                        R.anim.slide_left_out);
            } else if (fragment instanceof LoginFragment) {
                ft.setCustomAnimations(R.anim.slide_left_in,
                        R.anim.slide_right_out);
            }
        } else {
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }

        // Replace removes whatever the container holds, and the transaction is not added to the
        // back stack.
        ft.replace(R.id.container, fragment).commit();
    }
}
