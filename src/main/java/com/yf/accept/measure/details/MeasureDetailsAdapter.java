/*
 * Picks the detail pages for ViewPager2 from the user role, the record status and the oversee
 * result time. Page 0 is always the details page. Page 1 is a check page created with false for an
 * oversee user on a status-0 record with no oversee result time, and the result page otherwise. A
 * third check page, created with true, exists only for an acceptor once the oversee result time is
 * set.
 */
package com.yf.accept.measure.details;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.yf.accept.measure.check.MeasureCheckFragment;
import com.yf.accept.measure.result.MeasureResultFragment;

class MeasureDetailsAdapter extends FragmentStateAdapter {

    private final String mUserRole;
    private final int mStatus;
    private String mOverseeResultTime;


    public MeasureDetailsAdapter(@NonNull FragmentActivity fragmentActivity,
                                 String userRole, int status, String overseeResultTime) {
        super(fragmentActivity);
        this.mUserRole = userRole;
        this.mStatus = status;
        this.mOverseeResultTime = overseeResultTime;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new MeasureDetailsFragment();
            case 1:
                if (mStatus == 0 &&
                        TextUtils.isEmpty(mOverseeResultTime) &&
                        TextUtils.equals("oversee", mUserRole)) {
                    return MeasureCheckFragment.newStance(false);
                }
                return new MeasureResultFragment();
            case 2:
                return MeasureCheckFragment.newStance(true);
        }
        // Not reached while getItemCount returns at most 3, but createFragment must still return a
        // non-null Fragment.
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        return TextUtils.equals("acceptor", mUserRole) &&
                mStatus == 0 &&
                !TextUtils.isEmpty(mOverseeResultTime) ? 3 : 2;
    }
}
