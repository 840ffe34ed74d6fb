/*
 * A compound view that shows one party's result: name, time, accepted and rejected part text,
 * remarks, and two horizontal picture strips. The phone icon opens the dialer with the stored
 * number. It inflates its layout only when built with XML attributes, and it reads an optional
 * name title from its styleable. When created from code with only a Context, nothing is inflated
 * and mBinding stays null, so the setters need an instance made from XML. Tapping a picture opens
 * a full-screen preview of that strip through PictureSelector, using Glide.
 */
package com.yf.accept.stage.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yf.accept.R;
import com.yf.accept.common.adapter.PictureListAdapter;
import com.yf.accept.common.listener.OnPictureInfoClickListener;
import com.yf.accept.common.utils.GlideEngine;
import com.yf.accept.databinding.CustomStageResultViewBinding;
import com.yf.accept.material.bean.PictureInfo;

import java.util.ArrayList;
import java.util.List;

public class CustomStageResultView extends LinearLayout implements View.OnClickListener
        , OnPictureInfoClickListener {

    private Context mContext;

    private CustomStageResultViewBinding mBinding;

    private PictureListAdapter mAcceptListAdapter;
    private final List<PictureInfo> mAcceptPictures = new ArrayList<>();
    private PictureListAdapter mRejectListAdapter;
    private final List<PictureInfo> mRejectPictures = new ArrayList<>();

    private String mPhone;

    public CustomStageResultView(Context context) {
        super(context);
    }

    public CustomStageResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public CustomStageResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    public CustomStageResultView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context,attrs);
    }

    private void initView(Context context,AttributeSet attrs) {
        mContext = context;
        // Returns before inflating when attrs or the context is null, leaving the view empty.
        if (attrs == null || context == null) return;

        // attachToRoot is true, so the layout's views become children of this LinearLayout.
        mBinding = CustomStageResultViewBinding.inflate(LayoutInflater.from(context),this,true);

        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CustomStageResultView);
        if (typedArray == null) return;
        // Index 0 is the first attribute of the styleable. The array is recycled right after it is
        // read.
        String nameTitle = typedArray.getString(0);
        typedArray.recycle();

        // An absent or empty attribute keeps the title from the layout.
        if (!TextUtils.isEmpty(nameTitle)) {
            mBinding.tvNameTitle.setText(nameTitle);
        }

        mBinding.ivPhone.setOnClickListener(this);

        mBinding.rvAcceptPictures.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        // The tags "accept" and "reject" come back in onPictureClick and pick which list to
        // preview.
        mAcceptListAdapter = new PictureListAdapter(mContext, mAcceptPictures,"accept");
        mBinding.rvAcceptPictures.setAdapter(mAcceptListAdapter);
        mAcceptListAdapter.setPictureInfoClickListener(this);

        mBinding.rvRejectPictures.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        mRejectListAdapter = new PictureListAdapter(mContext, mRejectPictures,"reject");
        mBinding.rvRejectPictures.setAdapter(mRejectListAdapter);
        mRejectListAdapter.setPictureInfoClickListener(this);

    }

    public void setName(String name) {
        mBinding.tvName.setText(name);
    }

    public void setPhone(String phone) {
        // Only stored here; it is used when the phone icon is tapped.
        mPhone = phone;
    }

    public void setTime(String time) {
        mBinding.tvTime.setText(time);
    }

    public void setAcceptPart(String acceptStage) {
        mBinding.tvAcceptPart.setText(acceptStage);
    }

    public void setRejectPart(String rejectStage) {
        mBinding.tvRejectPart.setText(rejectStage);
    }

    public void setRemarks(String remarks) {
        // The remark section becomes visible on any call, even with null or empty text.
        mBinding.layoutRemark.setVisibility(View.VISIBLE);
        mBinding.tvRemark.setText(remarks);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.ivPhone) {
            intentToTakePhone(mPhone);
        }
    }

    private void intentToTakePhone(String phone) {
        // Without a number, tapping the icon does nothing.
        if (TextUtils.isEmpty(phone)) return;

        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent mIntent = new Intent(Intent.ACTION_DIAL);
        mIntent.setData(Uri.parse("tel:" + phone));
        mContext.startActivity(mIntent);
    }

    public void setAcceptPictures(List<PictureInfo> acceptPictures) {
        // A null list empties the stored pictures and returns without notifying the adapter or
        // changing visibility.
        mAcceptPictures.clear();
        if (acceptPictures == null) return;

        mAcceptPictures.addAll(acceptPictures);

        // The strip and its label are shown for any non-null list, even an empty one.
        mBinding.rvAcceptPictures.setVisibility(VISIBLE);
        mBinding.tvAcceptPictures.setVisibility(VISIBLE);
        mAcceptListAdapter.notifyDataSetChanged();
    }

    public void setRejectPictures(List<PictureInfo> rejectPictures) {
        mRejectPictures.clear();
        if (rejectPictures == null) return;

        mRejectPictures.addAll(rejectPictures);

        mBinding.rvRejectPictures.setVisibility(VISIBLE);
        mBinding.tvRejectPictures.setVisibility(VISIBLE);
        mRejectListAdapter.notifyDataSetChanged();
    }

    /**
     * Adding and deleting are ignored, since this view only displays pictures.
     */
    @Override
    public void onAddClick(String tag) {

    }

    @Override
    public void onDeleteClick(String tag, int position) {

    }

    @Override
    public void onPictureClick(String tag, int position) {
        if (TextUtils.isEmpty(tag)) return;

        // Copies the tapped strip's list; an unknown tag leaves it empty, and the method returns.
        List<PictureInfo> pictures = new ArrayList<>();
        switch (tag) {
            case "accept":
                pictures.addAll(mAcceptPictures);
                break;
            case "reject":
                pictures.addAll(mRejectPictures);
                break;
        }
        
        if (pictures.size() == 0) return;


        // Each picture's preview URL becomes a LocalMedia path, and position opens the preview at
        // the tapped picture.
        ArrayList<LocalMedia> mediaList = new ArrayList<>();
        for (int i = 0;i< pictures.size();i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(pictures.get(i).getPreviewUrl());
            mediaList.add(localMedia);
        }

        PictureSelector.create(getContext())
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .startActivityPreview(position, false, mediaList);

    }
}
