/*
 * Shows the review history of the acceptance record held by the host AcceptanceDetailActivity. The
 * list has the supervisor's result and, once it exists, the construction unit's result, with an
 * optional grid of inspection pictures below it. onCreateView runs initData before initView
 * because initView reads the rows and the mShowReport flag that initData sets. The fragment is the
 * adapter's item listener, opening the dialer for the tapped reviewer's phone. It is also the
 * report grid's picture listener, opening a preview of all report pictures.
 */
package com.yf.accept.material.details;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yf.accept.common.adapter.PictureListAdapter;
import com.yf.accept.common.listener.OnItemClickListener;
import com.yf.accept.common.listener.OnPictureInfoClickListener;
import com.yf.accept.common.utils.GlideEngine;
import com.yf.accept.databinding.FragmentAcceptResultBinding;
import com.yf.accept.material.bean.AcceptInfo;
import com.yf.accept.material.bean.AcceptResult;
import com.yf.accept.material.bean.PictureInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核结果流程
 */
public class AcceptResultFragment extends Fragment implements OnItemClickListener, OnPictureInfoClickListener {

    private FragmentAcceptResultBinding mBinding;
    /**
     * Shared by reference with AcceptResultAdapter. When filled, index 0 is the supervisor row and
     * index 1, if present, is the construction unit row.
     */
    private final List<AcceptResult> mList = new ArrayList<>();
    /**
     * Inspection pictures, filled only when mShowReport is true.
     */
    private final List<PictureInfo> mReports = new ArrayList<>();
    private boolean mShowReport = false; //是否展示监理巡视图片

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentAcceptResultBinding.inflate(inflater,container,false);
        initData();
        initView();
        return mBinding.getRoot();
    }

    private void initView(){
        mBinding.rvResult.setLayoutManager(new LinearLayoutManager(getContext()));
        AcceptResultAdapter adapter = new AcceptResultAdapter(mList,getContext());
        adapter.setOnItemClickListener(this);
        mBinding.rvResult.setAdapter(adapter);

        //巡视报告图片列表
        if (mShowReport){
            // The title and grid are only made visible here; without a report they keep the
            // layout's visibility. The grid has 3 columns and an empty tag, since onPictureClick
            // ignores the tag and previews mReports.
            mBinding.tvTitle.setVisibility(View.VISIBLE);
            mBinding.rvReportPictures.setVisibility(View.VISIBLE);
            mBinding.rvReportPictures.setLayoutManager(new GridLayoutManager(getContext(),3));
            PictureListAdapter listAdapter = new PictureListAdapter(getContext(), mReports, "");
            mBinding.rvReportPictures.setAdapter(listAdapter);
            listAdapter.setPictureInfoClickListener(this);
        }
    }

    /**
     * Returns without filling anything if the host is not AcceptanceDetailActivity or has no
     * AcceptInfo. On first creation this leaves both lists empty and mShowReport false.
     */
    private void initData(){
        FragmentActivity context = getActivity();
        if (!(context instanceof AcceptanceDetailActivity)) return;
        AcceptInfo info = ((AcceptanceDetailActivity) context).getAcceptInfo();
        if (info == null) return;
        // Clearing first matters because onCreateView can run again on the same fragment instance
        // when its view is recreated; without it rows would be duplicated.
        mList.clear();
        //先获取监理的审核结果
        AcceptResult overSee = new AcceptResult();
        // The supervisor row is added even without a result time; the adapter then shows it as not
        // reviewed.
        overSee.setName(info.getOverseeNickName());
        overSee.setState(info.getOverseeResult());
        overSee.setTime(info.getOverSeeResultTime());
        overSee.setRemarks(info.getOverseeRemarks());
        overSee.setPhone(info.getOverseeTelNum());
        overSee.setPictureList1(info.getOverseePicPart1List());
        overSee.setPictureList2(info.getOverseePicPart2List());
        overSee.setPictureList3(info.getOverseePicPart3List());
        overSee.setPictureList4(info.getOverseePicPart4List());
        mList.add(overSee);

        //获取建设单位的审核结果
        if (!TextUtils.isEmpty(info.getAcceptorResultTime())){
            // Added only once the construction unit has a result time, so the list holds one or
            // two rows.
            AcceptResult accept = new AcceptResult();
            accept.setName(info.getAcceptorNickname());
            accept.setState(info.getAcceptorResult());
            accept.setTime(info.getAcceptorResultTime());
            accept.setRemarks(info.getAcceptorRemarks());
            accept.setPhone(info.getAcceptorTelnum());
            accept.setPictureList1(info.getAcceptorPicPart1List());
            accept.setPictureList2(info.getAcceptorPicPart2List());
            accept.setPictureList3(info.getAcceptorPicPart3List());
            accept.setPictureList4(info.getAcceptorPicPart4List());
            mList.add(accept);
        }

        //监理安排人员巡视的图片
        mShowReport = info.getInspectionEnable() == 1
                && !TextUtils.isEmpty(info.getInspectionTime());
        // Reports show only when inspection is enabled (flag equals 1) and an inspection time
        // exists. For example, flag 1 with an empty time gives no grid.
        mReports.clear();
        if (mShowReport) mReports.addAll(info.getInspectionPicList());
    }

    @Override
    public void onItemClick(int position) {
        // The position comes from the phone icon's tag, and rows with no phone number are ignored.
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        AcceptResult result = mList.get(position);
        if (result == null || TextUtils.isEmpty(result.getPhone())) return;
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + result.getPhone()));
        startActivity(intent);
    }

    @Override
    public void onAddClick(String item) {

    }

    @Override
    public void onDeleteClick(String item, int position) {

    }

    @Override
    public void onPictureClick(String item, int position) {
        // The item tag is ignored because only the report grid uses this listener. Every report
        // picture goes into the preview in order, so the tapped position opens the same picture.
        if (mReports.size() == 0) return;
        ArrayList<LocalMedia> mediaList = new ArrayList<>();
        for (int i = 0; i < mReports.size(); i++) {
            LocalMedia media = new LocalMedia();
            media.setPath(mReports.get(i).getPreviewUrl());
            mediaList.add(media);
        }
        PictureSelector.create(getContext())
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .startActivityPreview(position,false,mediaList);
    }
}
