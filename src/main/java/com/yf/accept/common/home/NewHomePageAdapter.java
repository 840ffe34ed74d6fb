/*
 * Supplies ViewPager2 with two pages: a new NewHomeFragment at position 0 and a new MineFragment
 * at position 1. Each call builds a fresh fragment instance.
 */
package com.yf.accept.common.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.yf.accept.common.mine.MineFragment;

public class NewHomePageAdapter extends FragmentStateAdapter {

    public NewHomePageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new NewHomeFragment();
        } else if (position == 1) {
            return new MineFragment();
        }
        // Positions other than 0 and 1 get an empty Fragment; with a count of 2, the pager asks
        // only for 0 and 1.
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
