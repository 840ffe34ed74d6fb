/*
 * Base activity that owns one loading dialog and one reused Toast. The dialog is created in
 * onCreate, so the loading methods depend on onCreate having run first.
 */
package com.yf.accept.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.yf.accept.common.widget.CustomLoadingDialog;

/**
 * @Description:  Activity父类
 */
public class BaseActivity extends AppCompatActivity {

    private Toast mToast;

    private CustomLoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingDialog = new CustomLoadingDialog(this, "请稍等...");
    }


    /**
     * 显示加载框
     *
     * @param hint 提示
     */
    protected void showLoading(String hint) {
        // A null or empty hint neither updates nor shows the dialog.
        if (TextUtils.isEmpty(hint)) {
            return;
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.setContent(hint);
            mLoadingDialog.show();
        }
    }

    /**
     * 显示加载框
     */
    protected void showLoading() {
        // Shows whatever text the dialog last had, which is the constructor's default at first.
        mLoadingDialog.show();
    }


    /**
     * 隐藏加载框
     */
    protected void hideLoading() {
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    protected void showMessage(String msg) {
        // Each activity keeps one Toast, and later messages replace its text instead of queuing
        // new toasts.
        if (mToast == null) {
            mToast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }
}
