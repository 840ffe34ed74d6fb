/*
 * Shows an app-update prompt: confirm opens AppUpdateActivity and cancel only closes the dialog.
 * checkAppUpdate reads the stored newest-version info, decides whether there is an update and
 * fills in the release notes, so callers check its result before showing the dialog.
 */
package com.yf.accept.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.yf.accept.common.update.AppUpdateActivity;
import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.databinding.DialogAppUpdateBinding;
import com.yf.accept.jpush.VersionInfo;

/**
 * App更新提示弹框
 */
public class AppUpdateDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private DialogAppUpdateBinding mBinding;

    public AppUpdateDialog(Context context) {
        super(context);
        if (getWindow() == null) {
            return;
        }
        mContext = context;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = DialogAppUpdateBinding.inflate(inflater);
        setContentView(mBinding.getRoot());

        mBinding.btnConfirm.setOnClickListener(this);
        mBinding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the dialog first, and only confirm then launches the update screen.
        dismiss();
        if (v == mBinding.btnConfirm) {
            Intent intent = new Intent(mContext, AppUpdateActivity.class);
            mContext.startActivity(intent);
        }
    }

    public void setContent(String content) {
        mBinding.tvContent.setText(content);
    }

    /**
     * 检查App更新
     * @return true：有更新，false：无更新或获取失败
     */
    public boolean checkAppUpdate() {
        VersionInfo versionInfo = LocalDataUtil.getNewVersionInfo();
        // There is no update when no version info is stored or when its version code string equals
        // the literal 4014. For example, a stored "4014" returns false, while "4015" goes on.
        if (versionInfo == null || String.valueOf(4014).equals(versionInfo.getVersionCode())) {
            return false;
        }
        String content = versionInfo.getUpdateContent();
        if (!TextUtils.isEmpty(content)) {
            // Adds a line break after each ASCII or full-width semicolon, so "fix A;fix B" shows
            // as two lines.
            content = content.replace(";", ";\n").replace("；", "；\n");
            mBinding.tvContent.setText(content);
        }
        // Returns true even when the notes are empty; in that case the dialog keeps its existing
        // text.
        return true;
    }
}
