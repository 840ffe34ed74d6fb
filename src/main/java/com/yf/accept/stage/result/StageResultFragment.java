/*
 * Fills the two result sections of the layout, csOversee and csAcceptor, from the StageDetails
 * held by the hosting StageDetailsActivity, calling each section's setters with the matching
 * getters. The data is read once, while the view is created, so later changes to the details show
 * only after the view is created again. If the host is another activity, or it has no details yet,
 * the sections stay as inflated.
 */
package com.yf.accept.stage.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yf.accept.databinding.FragmentStageResultBinding;
import com.yf.accept.stage.bean.StageDetails;
import com.yf.accept.stage.details.StageDetailsActivity;

public class StageResultFragment extends Fragment {

    private FragmentStageResultBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentStageResultBinding.inflate(inflater,container,false);

        // Runs after mBinding is set, because initView writes into the binding's views.
        initView();

        return mBinding.getRoot();
    }

    private void initView() {
        FragmentActivity activity = getActivity();
        // Only StageDetailsActivity exposes getStageDetails, so under any other host nothing is
        // filled.
        if (!(activity instanceof StageDetailsActivity)) return;

        StageDetails stageDetails = ((StageDetailsActivity) activity).getStageDetails();
        // Details that are not loaded yet leave both sections empty; there is no later refresh.
        if (stageDetails == null) return;

        // Both sections are filled by the same eight setters, each fed from the matching oversee
        // or acceptor getter.
        String overseeTime = stageDetails.getOverseeResultTime();
        mBinding.csOversee.setTime(overseeTime);
        mBinding.csOversee.setName(stageDetails.getOverseeName());
        mBinding.csOversee.setPhone(stageDetails.getOverseePhone());
        mBinding.csOversee.setAcceptPart(stageDetails.getOverseePassPart());
        mBinding.csOversee.setRejectPart(stageDetails.getOverseeNoPassPart());
        mBinding.csOversee.setAcceptPictures(stageDetails.getOverseePassPicList());
        mBinding.csOversee.setRejectPictures(stageDetails.getOverseeNoPassPartPicList());
        mBinding.csOversee.setRemarks(stageDetails.getOverseeRemarks());

        String acceptorTime = stageDetails.getAcceptorResultTime();
        mBinding.csAcceptor.setTime(acceptorTime);
        mBinding.csAcceptor.setName(stageDetails.getAcceptorName());
        mBinding.csAcceptor.setPhone(stageDetails.getAcceptorPhone());
        mBinding.csAcceptor.setAcceptPart(stageDetails.getAcceptorPassPart());
        mBinding.csAcceptor.setRejectPart(stageDetails.getAcceptorNoPassPart());
        mBinding.csAcceptor.setAcceptPictures(stageDetails.getAcceptorPassPicList());
        mBinding.csAcceptor.setRejectPictures(stageDetails.getAcceptorNoPassPartPicList());
        mBinding.csAcceptor.setRemarks(stageDetails.getAcceptorRemarks());
    }
}
