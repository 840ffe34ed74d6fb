/*
 * Custom RelativeLayout that inflates a layout with subtitle, count and unit-name text views into
 * itself. Every constructor funnels into initView, which binds the views and then applies the
 * subtitle and count given as XML attributes. The setters change the texts later through the same
 * binding, so initView must run before any setter.
 */
package com.yf.accept.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.yf.accept.R;
import com.yf.accept.common.utils.StringUtils;
import com.yf.accept.databinding.CustomView1Binding;

/**
 * 显示副标题、数量和单位名称的控件
 */
public class FunctionView extends RelativeLayout {
    private Context mContext;

    private CustomView1Binding mBinding;

    /**
     * This constructor calls initView with no attributes, so the layout is inflated as in the
     * other three constructors.
     */
    public FunctionView(Context context) {
      super(context);
      initView(context, null);
    }

    public FunctionView(Context context, AttributeSet attrs) {
      super(context, attrs);
      initView(context, attrs);
    }

    public FunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      initView(context, attrs);
    }

    public FunctionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs){
      mContext = context;
      // attachToRoot is true, so the inflated views become children of this layout rather than a
      // separate root.
      mBinding = CustomView1Binding.inflate(LayoutInflater.from(context), this, true);
      if (attrs == null || mContext == null) {
        return;
      }
      // Indices 0 and 1 below are positions within the CustomView styleable array, read here as
      // subtitle and count.
      TypedArray typedArray = mContext.obtainStyledAttributes(attrs,R.styleable.CustomView);
      if (typedArray == null) {
        return;
      }
      String subtitle = typedArray.getString(0);
      // An empty or absent attribute keeps whatever text the layout itself defines.
      if (!TextUtils.isEmpty(subtitle)) {
        mBinding.tvSubtitle.setText(subtitle);
      }

      String count = typedArray.getString(1);
      // Recycling returns the array for reuse, so it sits after the last read and must stay there.
      typedArray.recycle();
      if (!TextUtils.isEmpty(count)) {
        mBinding.tvCount.setText(count);
      }
    }


    /**
     * Empty or null counts are ignored, while the int overload always writes, so 0 shows as "0".
     */
    public void setTotalCount(String count) {
      if (!TextUtils.isEmpty(count)) {
        mBinding.tvCount.setText(count);
      }
    }

    public void setTotalCount(int count){
      mBinding.tvCount.setText(String.valueOf(count));
    }
    public void setUnitName(String name) {
      mBinding.tvUnitName.setText(StringUtils.checkEmpty(name));
    }
    public void setSubTitle(String subTitle) {
      if (TextUtils.isEmpty(subTitle)) {
        return;
      }
      mBinding.tvSubtitle.setText(subTitle);
    }

}
