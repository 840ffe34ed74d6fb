/*
 * Chooses the pages of the stage details pager from role, status and oversee result time. Page 0
 * is always the details fragment. Page 1 is either a check page or the result page, and page 2 is
 * a check page. There are two pages by default and three only for an acceptor at status 0 with an
 * oversee time.
 */
package com.yf.accept.stage.details;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.yf.accept.stage.check.StageCheckFragment;
import com.yf.accept.stage.result.StageResultFragment;

class StageDetailsAdapter extends FragmentStateAdapter {

    private final String mUserRole;

    private final int mStatus;

    /**
     * Null or empty means no spot-check time has been recorded.
     */
    private String mOverseeResultTime;

    public StageDetailsAdapter(@NonNull FragmentActivity fragmentActivity, String userRole,
                               int status, String overseeResultTime) {
        super(fragmentActivity);
        mUserRole = userRole;
        mStatus = status;
        mOverseeResultTime = overseeResultTime;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new StageDetailsFragment();
            case 1:
                // 状态为0且还没有抽查时间时，监督员显示抽查页
                if ("oversee".equals(mUserRole) && mStatus == 0
                        && TextUtils.isEmpty(mOverseeResultTime)) {
                    // Example: role "oversee", status 0 and an empty time give a check page
                    // created with false. Any other combination gives the result page.
                    return StageCheckFragment.newStance(false);
                }
                return new StageResultFragment();
            case 2:
                // Reached only when getItemCount returns 3.
                return StageCheckFragment.newStance(true);
            default:
                return new Fragment();
        }
    }

    @Override
    public int getItemCount() {
        int result = 2;
        // equals is called on mUserRole itself, so a null role throws here.
        if (mUserRole.equals("acceptor")) {
            // 状态为0且有抽查时间时显示第三页
            if (mStatus == 0 && !TextUtils.isEmpty(mOverseeResultTime)) {
                result = 3;
            }
        }
        return result;
    }
}
