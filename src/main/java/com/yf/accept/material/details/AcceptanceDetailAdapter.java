/*
 * Builds the pages of a material acceptance detail pager. The first two pages are always the
 * step-one and step-two fragments. The third and optional fourth pages depend on the role, status
 * and supervision time passed in. getItemCount and createFragment read the same three fields, so
 * the page count and the page chosen for each position stay in step.
 */
package com.yf.accept.material.details;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.yf.accept.material.create.CreateAcceptStepOneFragment;
import com.yf.accept.material.create.CreateAcceptStepTwoFragment;

/**
 * 材料验收详情适配器
 *
 */
class AcceptanceDetailAdapter extends FragmentStateAdapter {

    /**
     * 当前状态
     */
    private final int mStatus;
    /**
     * 当前用户角色
     */
    private String mUserRole;
    /**
     * 监理验收结果验收时间
     */
    private String mOverseeResultTime;

    /**
     * All three values are only set here, so a changed status or role needs a new adapter.
     */
    public AcceptanceDetailAdapter(@NonNull FragmentActivity fragmentActivity,
                                   String userRole, int status, String overseeResultTime) {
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

                // 第一步，材料基础信息
                return new CreateAcceptStepOneFragment();
            case 1:

                // 第二步，材料相关证明文件
                return new CreateAcceptStepTwoFragment();
            case 2:

                // 第三步，验收结果
                if (mStatus == 0 && TextUtils.isEmpty(mOverseeResultTime)
                        && "oversee".equals(mUserRole)) {

                    // 监理验收，只有在未验收时才能进入的页面
                    return AcceptStepOverseeFragment.newStance(false);
                }
                return new AcceptResultFragment();
            case 3:

                // 监理验收结果
                return AcceptStepOverseeFragment.newStance(true);
            // getItemCount never returns more than 4, so this blank fragment is only a fallback.
            default:

                return new Fragment();
        }
    }

    @Override
    public int getItemCount() {
        // Four pages appear only for an "acceptor" on a status-0 record that already has a
        // supervision time. The extra page is the read-only supervision result at position 3.
        if (mUserRole.equals("acceptor") && mStatus == 0
                && !TextUtils.isEmpty(mOverseeResultTime)) {
            return 4;
        } else {
            return 3;
        }
    }
}
