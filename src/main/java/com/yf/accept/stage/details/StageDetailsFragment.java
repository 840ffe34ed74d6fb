/*
 * First page of the stage details pager. It shows the project, stage, transfer party, worker and
 * contact names, plus a horizontal strip of worker pictures. It takes its StageDetails from the
 * hosting StageDetailsActivity in onCreate rather than from arguments, so it shows nothing if the
 * host has no details yet. Tapping the overseer or acceptor name opens the dialer with that
 * person's phone. Tapping a picture opens a preview of all worker pictures, starting at the tapped
 * one.
 */
package com.yf.accept.stage.details;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yf.accept.common.adapter.PictureListAdapter;
import com.yf.accept.common.listener.OnPictureInfoClickListener;
import com.yf.accept.common.utils.GlideEngine;
import com.yf.accept.databinding.FragmentStageDetailsBinding;
import com.yf.accept.material.bean.PictureInfo;
import com.yf.accept.stage.bean.StageDetails;

import java.util.ArrayList;
import java.util.List;

public class StageDetailsFragment extends Fragment implements View.OnClickListener,
        OnPictureInfoClickListener {

    private FragmentStageDetailsBinding mBinding;

    /**
     * A snapshot taken in onCreate; it is not refreshed if the activity receives details later.
     */
    private StageDetails mStageDetails;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        // Any other host leaves the details null and the page empty.
        if (activity instanceof StageDetailsActivity) {
            mStageDetails = ((StageDetailsActivity) activity).getStageDetails();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mBinding = FragmentStageDetailsBinding.inflate(inflater, container, false);

        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        // Without details the views keep their layout defaults and no listeners are attached, so
        // onClick and onPictureClick are never reached with null details.
        if (mStageDetails == null) return;
        mBinding.tvProjectName.setText(mStageDetails.getProjectName());
        mBinding.tvStageName.setText(mStageDetails.getStageName());
        mBinding.tvTransferName.setText(mStageDetails.getWorkerPartName());
        mBinding.tvWorkerCrop.setText(mStageDetails.getWorkerCorp());
        mBinding.tvWorkerName.setText(mStageDetails.getWorkerName());
        mBinding.tvOverSeeName.setText(mStageDetails.getOverseeName());
        mBinding.tvAcceptorName.setText(mStageDetails.getAcceptorName());

        mBinding.rvParkPictures.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        // The type string given here comes back in the click callbacks, but this fragment ignores
        // it.
        PictureListAdapter pictureListAdapter = new PictureListAdapter(getContext(),
                mStageDetails.getWorkerPicList(), "");
        pictureListAdapter.setPictureInfoClickListener(this);
        mBinding.rvParkPictures.setAdapter(pictureListAdapter);

        mBinding.tvOverSeeName.setOnClickListener(this);
        mBinding.tvAcceptorName.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.tvOverSeeName) {
            // 监督员
            intentToTakePhone(mStageDetails.getOverseePhone());
            return;
        }
        if (v == mBinding.tvAcceptorName) {
            // 验收员
            intentToTakePhone(mStageDetails.getAcceptorPhone());
        }
    }

    private void intentToTakePhone(String phone) {
        // A null or empty phone does nothing.
        if (TextUtils.isEmpty(phone)) return;
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // For example, "123" becomes the URI "tel:123".
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onPictureClick(String type, int position) {
        // 图片预览
        List<PictureInfo> picList = mStageDetails.getWorkerPicList();
        if (picList == null || picList.size() == 0) return;
        // Each picture becomes a LocalMedia carrying only its preview URL. The order is kept, so
        // position picks the same picture in the preview.
        ArrayList<LocalMedia> previewList = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            LocalMedia media = new LocalMedia();
            media.setPath(picList.get(i).getPreviewUrl());
            previewList.add(media);
        }
        PictureSelector.create(getContext())
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .startActivityPreview(position, false, previewList);
    }

    @Override
    public void onAddClick(String type) {
        // StageDetailsFragment 不做增加图片
    }

    @Override
    public void onDeleteClick(String type, int position) {
        // StageDetailsFragment 不做删除图片
    }
}
