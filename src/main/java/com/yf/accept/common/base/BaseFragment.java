/*
 * Base fragment offering a hideSoftKeyboard helper that works on the host activity's focused view.
 */
package com.yf.accept.common.base;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/**
 * @Description: Fragment父类
 */

public class BaseFragment extends Fragment {


    public Boolean hideSoftKeyboard() {
        // requireActivity throws IllegalStateException when the fragment is not attached; the
        // method returns false when nothing has focus.
        View focus = requireActivity().getCurrentFocus();
        if (focus == null) {
            return false;
        }
        focus.clearFocus();
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        return true;
    }
}
