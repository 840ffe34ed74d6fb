/*
 * Stand-in for the signature library (com.alvin.signlib), which no registry serves. Written from
 * the app's calls: newInstance(context, title), then setRemoteUrl or setBase64Str with the
 * signature the app holds (a Base64 PNG), then show().
 */
package com.alvin.signlib.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a title above the picture; tapping the picture closes the dialog.
 */
public class ShowPictureDialog extends Dialog {

    private final ImageView mImageView;

    private ShowPictureDialog(Context context, String title) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        root.addView(titleView);
        mImageView = new ImageView(context);
        mImageView.setAdjustViewBounds(true);
        mImageView.setOnClickListener(v -> dismiss());
        root.addView(mImageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public static ShowPictureDialog newInstance(Context context, String title) {
        return new ShowPictureDialog(context, title);
    }

    /**
     * The app passes the Base64 signature here as well, so it is shown the same way.
     */
    public void setRemoteUrl(String url) {
        setBase64Str(url);
    }

    public void setBase64Str(String base64Str) {
        if (base64Str == null) {
            return;
        }
        byte[] bytes = Base64.decode(base64Str, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        mImageView.setImageBitmap(bitmap);
    }
}
