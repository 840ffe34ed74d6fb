/*
 * A compound LinearLayout that shows one party's measurement result: a name title, a name, a time,
 * a pass or fail status and an optional remark. A phone icon opens the dialer. The title is read
 * from the view's XML attribute. The setters write straight into the inflated binding, except
 * setPhone, which only stores the number for the click handler. The layout is inflated only when
 * attributes are supplied, so the setters need an instance declared in XML.
 */
package com.yf.accept.measure.result;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.yf.accept.R;
import com.yf.accept.databinding.CustomMeasureResultViewBinding;

public class MeasureResultView extends LinearLayout implements View.OnClickListener {

    private CustomMeasureResultViewBinding mBinding;
    private Context mContext;
    private String mPhone;

    /**
     * This constructor skips initView and leaves mBinding null, so the setters and the phone click
     * can only be used on instances built through the attribute constructors.
     */
    public MeasureResultView(Context context) {
        super(context);
    }

    public MeasureResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MeasureResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public MeasureResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        // With null attrs or context, the method returns before inflating, and mBinding stays
        // null.
        if (attrs == null || context == null) return;

        mBinding = CustomMeasureResultViewBinding.inflate(
                LayoutInflater.from(context), this, true);
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.MeasureResultView);
        if (typedArray == null) return;
        // Index 0 is the first attribute of the MeasureResultView styleable. If it is absent or
        // empty, the layout's own title text stays.
        String nameTitle = typedArray.getString(0);
        // A TypedArray must be recycled once its values are read. The title string is copied out
        // before recycling.
        typedArray.recycle();
        if (!TextUtils.isEmpty(nameTitle)) {
            mBinding.tvNameTitle.setText(nameTitle);
        }
        mBinding.ivPhone.setOnClickListener(this);
    }

    public void setName(String name) {
        mBinding.tvName.setText(name);
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public void setTime(String time) {
        mBinding.tvTime.setText(time);
    }

    /**
     * A status of 0 shows the fail label and 1 shows the pass label. Any other value leaves the
     * previous status text unchanged.
     */
    public void setStatus(int status) {
        switch (status) {
            case 0:
                mBinding.tvStatus.setText("不合格");
                break;
            case 1:
                mBinding.tvStatus.setText("合格");
                break;
            default:
                break;
        }
    }

    public void setRemarks(String remarks) {
        // The remark block becomes visible on every call, even when remarks is null or empty. So
        // it appears for any party whose remarks were set.
        mBinding.layoutRemark.setVisibility(VISIBLE);
        mBinding.tvRemark.setText(remarks);
    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.ivPhone) {
            intentToTakePhone(mPhone);
        }
    }

    private void intentToTakePhone(String phone) {
        // With no stored number, a tap on the icon does nothing.
        if (TextUtils.isEmpty(phone)) return;
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // it needs no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        mContext.startActivity(intent);
    }
}
