/*
 * Date-picking dialog around a DatePicker: callers create it with newInstance, may preset the date
 * with updateDate and a lower bound with setMinDateThanToday, then show it. Confirm reports the
 * picked year, month and day to the OnTimeSelectListener, and cancel only dismisses. Both
 * updateDate and setMinDateThanToday write to the binding, so they rely on initView having
 * inflated it.
 */
package com.yf.accept.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.yf.accept.common.listener.OnTimeSelectListener;
import com.yf.accept.databinding.DialogSelectDateBinding;

public class SelectDateDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    private DialogSelectDateBinding mBinding;

    private OnTimeSelectListener mOnTimeSelectListener;

    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000; the L suffix keeps the products that
     * use it in long arithmetic.
     */
    private static final long DAY_TIME = 24*3600*1000L;

    public static SelectDateDialog newInstance(Context context, String title) {
        SelectDateDialog dialog = new SelectDateDialog(context);
        dialog.setTitle(title);
        return dialog;
    }

    private String mTitle;
    private SelectDateDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView(){
        if (getWindow() == null) {
            return;
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mBinding = DialogSelectDateBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());
        setCancelable(false);

        // mTitle is still unset while the constructor runs; newInstance supplies the title
        // afterward through setTitle, which writes it once the binding exists.
        if (!TextUtils.isEmpty(mTitle)) {
            mBinding.tvTitle.setText(mTitle);
        }
        mBinding.btnCancel.setOnClickListener(this);
        mBinding.btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v == mBinding.btnConfirm && mOnTimeSelectListener != null) {
            int year = mBinding.dpDate.getYear();
            // DatePicker months are zero-based and are passed on unchanged, so the listener
            // receives 0 for January.
            int month = mBinding.dpDate.getMonth();
            int day = mBinding.dpDate.getDayOfMonth();
            mOnTimeSelectListener.onDateSelected(year, month, day);
        }
    }

    public void setTitle(String title) {
        mTitle = title;
        if (mBinding != null && !TextUtils.isEmpty(mTitle)) {
            mBinding.tvTitle.setText(mTitle);
        }
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mOnTimeSelectListener = listener;
    }

    /**
     * 更新选择时间的时间
     * 更新时间仅按照年月日的格式更新时间
     * 时间格式为yyyy-MM-dd
     */
    public void updateDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return;
        }
        // Input must be at least ten characters, and splitting its first ten on "-" must give exactly
        // three parts. Each part must be numeric, or parseInt throws NumberFormatException.
        if (time.length() < 10) {
            return;
        }
        // Only the first ten characters are used, so any time part after the date is ignored.
        String[] dates = time.substring(0, 10).split("-");
        if (dates.length != 3) {
            return;
        }
        // DatePicker 的月份从0开始
        mBinding.dpDate.init(Integer.parseInt(dates[0]),
                Integer.parseInt(dates[1]) - 1,
                Integer.parseInt(dates[2]),
                null);
    }
    /**
     * 设置最小日期为当前时间之后的若干天
     */
    public void setMinDateThanToday(int day) {
        // day is widened to long before multiplying; with day = 3 the bound is now plus
        // 259,200,000 ms, and a negative day allows earlier dates.
        long customTime = System.currentTimeMillis() + day * DAY_TIME;
        mBinding.dpDate.setMinDate(customTime);
    }

}
