/*
 * Supplies ViewPager2 pages for a details screen: page 0 is always the details fragment, and page
 * 1, the result fragment, exists only when the constructor flag is true.
 */
package com.yf.accept.check.details;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.yf.accept.quality.details.SafetyDetailsFragment;
import com.yf.accept.quality.details.SafetyResultFragment;

class QualityCheckDetailsAdapter extends FragmentStateAdapter {
    /**
     * Fixed at construction, so the page count never changes for this adapter.
     */
    private final boolean mShowSecond;

    public QualityCheckDetailsAdapter(FragmentActivity fragmentActivity, boolean isExpired) {
        super(fragmentActivity);
        mShowSecond = isExpired;
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new SafetyDetailsFragment();
        } else if (position == 1) {
            return new SafetyResultFragment();
        }
        // Blank fallback for positions above 1; getItemCount never exceeds 2.
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        return mShowSecond ? 2 : 1;
    }
}
