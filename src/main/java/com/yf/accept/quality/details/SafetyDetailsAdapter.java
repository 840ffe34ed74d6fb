/*
 * Supplies the ViewPager2 pages of a safety detail screen. Page 0 is a SafetyDetailsFragment, and
 * page 1 is a SafetyResultFragment when the constructor enables it.
 */
package com.yf.accept.quality.details;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

class SafetyDetailsAdapter extends FragmentStateAdapter {

    private final boolean mShowSecond;

    public SafetyDetailsAdapter(@NonNull FragmentActivity fragmentActivity,
                                boolean showSecond) {
        super(fragmentActivity);
        mShowSecond = showSecond;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 or 1 gets this empty Fragment; getItemCount keeps positions
        // within 0..1.
        Fragment fragment = new Fragment();
        switch (position) {
            case 0:
                fragment = new SafetyDetailsFragment();
                break;
            case 1:
                fragment = new SafetyResultFragment();
                break;

        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return mShowSecond ? 2 : 1;
    }
}
