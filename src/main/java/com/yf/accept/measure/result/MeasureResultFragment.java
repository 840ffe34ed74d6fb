/*
 * Shows the outcome of a measurement acceptance for two parties, oversee and acceptor. Both come
 * from the MeasureDetails held by the hosting MeasureDetailsActivity. After inflating, initView
 * fills one MeasureResultView per party and lists the oversee party's area data in a vertical
 * RecyclerView through a MeasureCheckAdapter. If the fragment is hosted by any other activity, or
 * no details exist yet, everything stays at its layout defaults.
 */
package com.yf.accept.measure.result;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yf.accept.databinding.FragmentMeasureResultBinding;
import com.yf.accept.measure.bean.MeasureDetails;
import com.yf.accept.measure.check.MeasureCheckAdapter;
import com.yf.accept.measure.details.MeasureDetailsActivity;

public class MeasureResultFragment extends Fragment {

    private FragmentMeasureResultBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentMeasureResultBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        FragmentActivity activity = getActivity();
        // The instanceof test also returns false when the fragment is not attached and
        // getActivity() is null.
        if (!(activity instanceof MeasureDetailsActivity)) return;
        // Details are read only once, when the view is created. Later changes on the activity
        // appear only after the view is created again.
        MeasureDetails details = ((MeasureDetailsActivity) activity).getMeasureDetails();

        if (details == null) return;

        String overseeCommitTime = details.getOverseeResultTime();
        mBinding.csOversee.setName(details.getOverseeNickName());
        mBinding.csOversee.setPhone(details.getOverseeTelnum());
        // Name and phone are always filled in. Time, pass/fail and remark are set only once that
        // party has a result time, so a party with no result shows contact details only.
        if (!TextUtils.isEmpty(overseeCommitTime)) {
            mBinding.csOversee.setTime(overseeCommitTime);
            mBinding.csOversee.setStatus(details.getOverseeResult());
            mBinding.csOversee.setRemarks(details.getOverseeRemarks());
        }

        mBinding.rvAcceptPictures.setLayoutManager(new LinearLayoutManager(getContext()));
        // The picture list is built from the oversee party's area data only.
        MeasureCheckAdapter adapter = new MeasureCheckAdapter(getContext(),
                details.getOverseeShiceAreaDataList(), false);
        mBinding.rvAcceptPictures.setAdapter(adapter);

        // The acceptor card follows the same rule as the oversee card above.
        String acceptorCommitTime = details.getAcceptorResultTime();
        mBinding.csAcceptor.setName(details.getAcceptorNickName());
        mBinding.csAcceptor.setPhone(details.getAcceptorTelnum());
        if (!TextUtils.isEmpty(acceptorCommitTime)) {
            mBinding.csAcceptor.setTime(acceptorCommitTime);
            mBinding.csAcceptor.setStatus(details.getAcceptorResult());
            mBinding.csAcceptor.setRemarks(details.getAcceptorRemarks());
        }
    }

}
