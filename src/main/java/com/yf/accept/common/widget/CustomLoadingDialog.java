/*
 * Shows a translucent loading dialog with a text message, using the CustomLoadingDialog style and
 * layout; setContent changes the message while the dialog is shown.
 */
package com.yf.accept.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.yf.accept.R;

/**
 * 加载中提示框
 */
public class CustomLoadingDialog extends Dialog {

    private final String content;
    public CustomLoadingDialog(Context context, String content) {
        super(context, R.style.CustomLoadingDialog);
        this.content = content;
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is consumed because the method returns true. Only Back, while the dialog is
        // showing, closes it, even though the dialog is not cancellable.
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
            //对话框正在显示时，点击回退键会关闭对话框
            dismiss();
        }
        return true;
    }

    private void initView() {
        setContentView(R.layout.dialog_loading_view);
        TextView tvcontent = findViewById(R.id.tvcontent);
        tvcontent.setText(content);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // A window alpha of 0.8 makes the whole dialog slightly see-through.
        params.alpha = 0.8f; // 透明度
        getWindow().setAttributes(params);
        // This runs after setCanceledOnTouchOutside, which also turns cancelling on; this call
        // turns it off again, so neither outside touches nor cancel close the dialog.
        setCancelable(false);
    }

    public void setContent(String content) {
        TextView tvcontent = findViewById(R.id.tvcontent);
        tvcontent.setText(content);
    }
}
