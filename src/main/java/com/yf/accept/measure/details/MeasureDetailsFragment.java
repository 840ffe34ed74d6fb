/*
 * First details page: it reads the record from its host MeasureDetailsActivity and fills in the
 * project, stage, worker, photo and contact fields. Photos go into one list, headed by an entry
 * for the overall measurement pictures and followed by the record's area entries, and are shown by
 * a MeasurePicturesAdapter created with false. Tapping the oversee or acceptor name opens the
 * dialer with the phone number stored as that view's tag.
 */
package com.yf.accept.measure.details;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yf.accept.databinding.FragmentMeasureDetailsBinding;
import com.yf.accept.measure.bean.MeasureDetails;
import com.yf.accept.measure.bean.MeasurePictures;
import com.yf.accept.measure.upload.MeasurePicturesAdapter;

import java.util.ArrayList;
import java.util.List;

public class MeasureDetailsFragment extends Fragment implements View.OnClickListener {

    private FragmentMeasureDetailsBinding mBinding;
    private Activity mActivity ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = FragmentMeasureDetailsBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {

        mActivity = getActivity();
        if (mActivity == null) return;

        // Any other host, or a host without details yet, is finished, because this page has no
        // other source for the record.
        if (!(mActivity instanceof MeasureDetailsActivity)) {
            mActivity.finish();
            return;
        }

        MeasureDetails details = ((MeasureDetailsActivity) mActivity).getMeasureDetails();
        if (details == null) {
            mActivity.finish();
            return;
        }

        refreshView(details);
    }

    private void refreshView(MeasureDetails details) {
        mBinding.tvProjectName.setText(details.getProjectName());
        mBinding.tvStageName.setText(details.getStageName());

        mBinding.tvTransferName.setText(details.getWorkerPartName());
        mBinding.tvWorkerCrop.setText(details.getWorkerCorp());
        mBinding.tvWorkerName.setText(details.getWorkerNickName());

        List<MeasurePictures> measurePicturesList = new ArrayList<>();

        MeasurePictures pictures = new MeasurePictures();
        // Index 0 marks the overall-pictures entry at the head; area entries follow it in the
        // order supplied.
        pictures.setIndex(0);
        pictures.setName("整体测量图");
        pictures.setPicList(details.getWorkerShicePicGlobalList());
        measurePicturesList.add(pictures);

        // addAll throws on null, so the record must supply an area list, even if it is empty.
        measurePicturesList.addAll(details.getWorkerShiceAreaList());

        mBinding.rvParkPictures.setLayoutManager(new LinearLayoutManager(mActivity));
        MeasurePicturesAdapter adapter = new MeasurePicturesAdapter(mActivity,measurePicturesList, false);
        mBinding.rvParkPictures.setAdapter(adapter);

        mBinding.tvOverSeeName.setText(details.getOverseeNickName());
        mBinding.tvAcceptorName.setText(details.getAcceptorNickName());

        // The phone number is kept on the view tag so the shared onClick can read it without
        // holding on to the details.
        mBinding.tvOverSeeName.setTag(details.getOverseeTelnum());
        mBinding.tvOverSeeName.setOnClickListener(this);

        mBinding.tvAcceptorName.setTag(details.getAcceptorTelnum());
        mBinding.tvAcceptorName.setOnClickListener(this);
    }

    private void intentToTakePhone(String phone) {
        // ACTION_DIAL only fills in the dialer and needs no call permission; empty or null numbers
        // are ignored.
        if (TextUtils.isEmpty(phone)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.tvOverSeeName || v == mBinding.tvAcceptorName) {
            String phone = (String) v.getTag();
            intentToTakePhone(phone);
        }
    }
}
