/*
 * Base activity that hosts fragments in one container and keeps a back stack of them in
 * mFragmentHistory. Two schemes share that list. changeFragment hides the current fragment and
 * pushes it, so the list holds only earlier fragments, while addFragment replaces the current
 * fragment and pushes the new one itself. goBack and goBackTwice pop from the list and finish the
 * activity when it runs out. Subclasses override initData, initView and start, which onCreate
 * calls in that order once the layout and fields are ready.
 */
package com.yf.accept.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.yf.accept.R;
import com.yf.accept.databinding.ActivityBaseBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: Activity父类
 */

public class AbsBaseActivity extends BaseActivity {

    protected ActivityBaseBinding mBinding;

    protected FragmentManager mFragmentManager;

    protected Fragment mCurrentFragment;

    protected List<Fragment> mFragmentHistory;

    protected String TAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        TAG = getLocalClassName();
        mFragmentManager = getSupportFragmentManager();
        mFragmentHistory = new ArrayList<>();
        // The hooks run after the binding, manager and history exist, so overrides can use them.
        initData();
        initView();
        start();
    }

    protected void initData() {
        // do something with the params
    }

    protected void initView() {
        // init the view
    }

    protected void start() {
        // do something with the view data
    }

    protected void changeFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        if (mCurrentFragment == null) {
            // commitNow runs the transaction immediately, and the state-loss variant allows it
            // even after the activity state has been saved.
            mFragmentManager.beginTransaction()
                    .add(R.id.layoutContainer, fragment).commitNowAllowingStateLoss();
            mCurrentFragment = fragment;
        } else {
            mFragmentManager.beginTransaction()
                    .add(R.id.layoutContainer, fragment)
                    .hide(mCurrentFragment).commitNowAllowingStateLoss();
            // The old fragment is hidden, not removed, so it keeps its view and state until goBack
            // shows it again.
            mFragmentHistory.add(mCurrentFragment);
            mCurrentFragment = fragment;
        }
    }

    public void goBack() {
        int size = mFragmentHistory.size();
        // Drops the top entry when it is the current fragment itself, as happens after
        // addFragment.
        if (size > 0 && mFragmentHistory.get(size - 1) == mCurrentFragment) {
            mFragmentHistory.remove(size - 1);
            size--;
        }
        if (size == 0) {
            finish();
            return;
        }
        // Example: changeFragment(A) then changeFragment(B) leaves history [A] and current B;
        // goBack removes B, shows A and empties the history, and the next goBack finishes the
        // activity.
        Fragment forward = mFragmentHistory.get(size - 1);
        mFragmentManager.beginTransaction().remove(mCurrentFragment)
                .show(forward).commitNowAllowingStateLoss();
        mFragmentHistory.remove(forward);
        mCurrentFragment = forward;
    }

    public void goBackTwice() {
        int size = mFragmentHistory.size();
        // With one history entry or none, the activity finishes instead of stepping back once.
        if (size <= 1) {
            finish();
            return;
        }
        // Example: changeFragment with A, B and C leaves history [A, B] and current C; this
        // removes C and B, shows A and leaves the history empty.
        Fragment current = mFragmentHistory.get(size - 1);
        Fragment forward = mFragmentHistory.get(size - 2);
        mFragmentManager.beginTransaction().remove(mCurrentFragment)
                .remove(current)
                .show(forward).commitNowAllowingStateLoss();
        mFragmentHistory.remove(current);
        mFragmentHistory.remove(forward);
        mCurrentFragment = forward;
    }


    public void addFragment(Fragment fragment) {
        if (fragment == null) return;
        // A fragment already in the history is ignored.
        if (mFragmentHistory.contains(fragment)) return;
        if (mCurrentFragment != null && mCurrentFragment != fragment) {
            // removeFragment only acts on fragments in the history, so a current fragment shown by
            // changeFragment, which is not yet in the list, stays attached.
            removeFragment(mCurrentFragment);
        }
        mFragmentHistory.add(fragment);
        mFragmentManager.beginTransaction().add(R.id.layoutContainer, fragment).commitNowAllowingStateLoss();
        mCurrentFragment = fragment;
    }

    public void removeFragment(Fragment fragment) {
        if (fragment == null) return;
        if (!mFragmentHistory.contains(fragment)) return;
        mFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        // mCurrentFragment is not changed here; addFragment overwrites it right after calling
        // this.
        mFragmentHistory.remove(fragment);
    }

    /**
     * 隐藏软键盘
     */
    public Boolean hideSoftKeyboard() {
        View focus = this.getCurrentFocus();
        if (focus == null) {
            // Returns false when nothing has focus, and true after the keyboard hide request has
            // been sent.
            return false;
        }
        focus.clearFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        return true;
    }
}
