/*
 * Converts a Bitmap to a Base64 string by compressing it to JPEG at quality 70, and decodes a
 * Base64 string back into a Bitmap; a null bitmap yields null.
 */
package com.yf.accept.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 图片转base64工具类
 */
public class Base64BitmapUtil {

    //图片转base64
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // JPEG drops any alpha channel, so transparent areas do not survive a round trip.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks into long output; decoding with DEFAULT
                // accepts them.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);

            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * base64转图片
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        // Returns null when the decoded bytes are not a recognised image format.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

    }
}
