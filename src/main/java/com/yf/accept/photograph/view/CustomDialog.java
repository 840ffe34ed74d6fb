package com.yf.accept.photograph.view;

import android.content.Context;

import com.yf.accept.common.widget.CustomLoadingDialog;

/**
 * Loading dialog of the photograph screens: the shared loading dialog, with a default text.
 */
public class CustomDialog extends CustomLoadingDialog {

    public CustomDialog(Context context) {
        this(context, "加载中...");
    }

    public CustomDialog(Context context, String content) {
        super(context, content);
    }
}
