/*
 * Holds string helpers for display: null-to-empty conversion, dropping an all-zero decimal part,
 * and a countdown text built from a "yyyy-MM-dd HH:mm:ss" end time compared with now.
 */
package com.yf.accept.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtils {
    public static final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 日期格式


    /**
     * 判断是否为空，如果空值返回空字符，有值返回原值
     */
    public static String checkEmpty(String content) {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    /**
     * 去除小数点0
     */
    public static String checkZero(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String[] split = content.split("\\.");
        // Only a fraction that parses to zero is dropped, so "12.00" gives "12" while "12.50" is
        // returned unchanged.
        if (split.length > 1 && Integer.parseInt(split[1]) == 0) {
            return String.valueOf(split[0]);
        }
        return content;
    }

    /**
     * 格式 天,小时,分钟
     */
    public static String getDeadLine(String endStr) {
        Date endDate;
        Date currentDate = new Date();
        long diff = 0;
        try {
            endDate = df.parse(endStr);
        } catch (ParseException e) {
            endDate = null;
            e.printStackTrace();
        }
        if (endDate != null) {
            diff = endDate.getTime() - currentDate.getTime();
        }//这样得到的差值是毫秒级别
        // The millisecond difference is split into days, then the hours left over, then the
        // minutes left over. For example, 1 day 2 h 5 min remaining gives "1天2小时5分". A past or
        // unparseable end time gives "".
        long days = diff / (1000 * 60 * 60 * 24);
        long hours = (diff / (1000 * 60 * 60) - (days * 24));
        long minutes = (diff / (1000 * 60) - days * 24 * 60 - (hours * 60));
        String time = days > 0 ? days + "天" + hours + "小时" + minutes + "分" : hours + "小时" + minutes + "分";
        return (days > 0 || hours > 0 || minutes > 0) ? time : "";
    }

}
