package com.yf.accept.photograph.util;

import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Photo helpers of the photograph screens.
 */
public class PhotoUtils {

    /**
     * When the photo at path was taken, in milliseconds as a string: the EXIF date, else the
     * file's last-modified time, else now.
     */
    public static String getImageCreateTime(String path) {
        long time = 0;
        if (!TextUtils.isEmpty(path)) {
            try {
                ExifInterface exif = new ExifInterface(path);
                String dateTime = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
                if (TextUtils.isEmpty(dateTime)) {
                    dateTime = exif.getAttribute(ExifInterface.TAG_DATETIME);
                }
                if (!TextUtils.isEmpty(dateTime)) {
                    Date date = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.CHINA).parse(dateTime);
                    if (date != null) {
                        time = date.getTime();
                    }
                }
            } catch (Exception ignored) {
            }
            if (time <= 0) {
                time = new File(path).lastModified();
            }
        }
        if (time <= 0) {
            time = System.currentTimeMillis();
        }
        return String.valueOf(time);
    }
}
