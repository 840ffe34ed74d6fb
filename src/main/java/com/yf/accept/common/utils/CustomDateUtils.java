/*
 * Static helpers that format, shift, parse and compare dates and times held as strings in
 * "yyyy-MM-dd", "yyyy-MM-dd HH:mm" and "yyyy-MM-dd HH:mm:ss" patterns, and that render second
 * counts as text. Each method creates its own SimpleDateFormat or Calendar in the default time
 * zone and locale, so calls share no state. Parse failures are printed and mapped to null, "",
 * false, true or a caller-supplied fallback, depending on the method. The month-layout helpers
 * chain together: getFirstDayInMonth combines the day offset from getRangeDayCount, which sums
 * lengths from getDayCountEachMonth and getDayCountEachYear, with the weekday from
 * calculateFirstDay.
 */
package com.yf.accept.common.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具类
 */
public class CustomDateUtils {

    /**
     * Millisecond lengths; MONTH_TIME assumes 30 days, and the day shifts below add whole 24-hour
     * blocks rather than calendar days.
     */
    public static final long HOUR_TIME = 3600 * 1000;
    public static final long DAY_TIME = 24 * HOUR_TIME;
    public static final long MONTH_TIME = 30 * DAY_TIME;
    private static final String TAG = "CustomDateUtils";


    public static String getTodayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    /**
     * 获取 距离 今天的 某一天时间
     */
    public static String getTheDayAfterToday(int day) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        // A negative day moves backwards, so -1 gives yesterday and 0 gives today.
        long time = date.getTime() + DAY_TIME * day;
        date.setTime(time);
        return sdf.format(date);
    }

    /**
     * 获取 距离 某一天后的 某一天时间
     */
    public static String getTheDayAfter(String dateStr, int day) {
        // Empty input and unparseable input both return null.
        if (TextUtils.isEmpty(dateStr)) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        if (date != null) {
            long time = date.getTime() + DAY_TIME * day;
            date.setTime(time);
            return sdf.format(date);
        }
        return null;
    }

    /**
     * 获取 距离 某一天前的 某一天时间
     */
    public static String getTheDayBefore(String dateStr, int day) {
        if (TextUtils.isEmpty(dateStr)) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        if (date != null) {
            // Mirror of getTheDayAfter: the same input with day 3 here equals day -3 there.
            long time = date.getTime() - DAY_TIME * day;
            date.setTime(time);
            return sdf.format(date);
        }
        return null;
    }


    /**
     * 获取当前周数
     */
    public static String getCurrentWeekNumber() {
        Calendar calendar = Calendar.getInstance();
        // Week numbering follows the default locale's first-day-of-week and minimal-days rules.
        int weekNumber = calendar.get(Calendar.WEEK_OF_YEAR);
        return String.valueOf(weekNumber);
    }


    public static long getNextMonthTime() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        //月份默认从0 开始 需要转换成1~12
        int month = calendar.get(Calendar.MONTH) + 1;
        month += 1;
        if (month > 12) {
            year += 1;
            month = month % 12;
        }
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTimeInMillis() - 1000;
    }

    public static String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    public static String getCurrentMonth() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(new Date());
    }

    /**
     * Zero-pads month and day below 10, so (year, 3, 5) gives "year-03-05"; values of 10 and above
     * are appended unchanged.
     */
    public static String getFormatDate(int year, int month, int day) {
        StringBuilder sb = new StringBuilder();
        sb.append(year).append("-");
        if (month < 10) {
            sb.append("0");
        }
        sb.append(month).append("-");
        if (day < 10) {
            sb.append("0");
        }
        sb.append(day);
        return sb.toString();
    }

    /**
     * (9, 5) gives "09:05".
     */
    public static String getFormatTime(int hour, int minute) {
        StringBuilder sb = new StringBuilder();
        if (hour < 10) {
            sb.append("0");
        }
        sb.append(hour).append(":");
        if (minute < 10) {
            sb.append("0");
        }
        sb.append(minute);
        return sb.toString();
    }

    /**
     * Takes a count of seconds. 3725 seconds: 3725 / 60 = 62 minutes, which is at least 60, so
     * hour = 1, minute = 2, second = 5, giving "1小时2分钟5秒"; 125 gives "2分钟5秒" because the hour part
     * is omitted when it is 0.
     */
    public static String getFormatTimeStr(int time) {
        int minute = 0;
        int hour = 0;
        // Negative input keeps its sign in each part, so -65 gives "-1分钟-5秒"; callers here pass
        // negative values once a deadline has passed.
        int second = time % 60;

        if ((time / 60) >= 60) {
            hour = (time / 60) / 60;
            minute = (time / 60) % 60;
        } else {
            minute = time / 60;
        }

        StringBuilder sb = new StringBuilder();
        if (hour > 0) {
            sb.append(hour).append("小时");
        }
        sb.append(minute).append("分钟").append(second).append("秒");
        return sb.toString();
    }

    /**
     * 获取某一年 某一月的第一天是星期几
     */
    public static int getFirstDayInMonth(int selectedYear, int selectedMonth) {
        // Adds the day offset between the selected month and the current month to
        // calculateFirstDay's weekday for months after the current one, subtracts it for earlier
        // ones, and reduces the result mod 7; selectedMonth is compared with the raw
        // Calendar.MONTH value.
        int rangeDay = getRangeDayCount(selectedYear, selectedMonth);
        Calendar providerCalendarInfo = Calendar.getInstance();
        int curYear = providerCalendarInfo.get(Calendar.YEAR);
        int curMonth = providerCalendarInfo.get(Calendar.MONTH);
        int endline = calculateFirstDay();
        if (selectedYear == curYear) {
            if (selectedMonth > curMonth) {
                return (rangeDay + endline) % 7;
            } else {
                // For months at or before the current one the remainder is taken from 7, so a
                // remainder of 0 yields 7 rather than 0.
                int rem = (rangeDay - endline) % 7;
                return 7 - rem;
            }
        } else if (selectedYear < curYear) {
            int rem = (rangeDay - endline) % 7;
            return 7 - rem;
        } else {
            return (rangeDay + endline) % 7;
        }
    }


    // 计算所选年月与当前年月之间相差的天数
    private static int getRangeDayCount(int curYear, int curMonth) {
        int dayCount = 0;
        Calendar providerCalendarInfo = Calendar.getInstance();
        int curCalendarYear = providerCalendarInfo.get(Calendar.YEAR);
        //月份默认从0 开始 需要转换成1~12
        int curCalendarMonth = providerCalendarInfo.get(Calendar.MONTH) + 1;
        if (curYear == curCalendarYear) {
            int minMonth = Math.min(curMonth, curCalendarMonth);
            int maxMonth = Math.max(curMonth, curCalendarMonth);
            // Same year, months 3 and 5: 31 days for month 3 plus 30 for month 4 gives 61; equal
            // months give 0.
            for (int index = minMonth; index < maxMonth; index++) {
                dayCount += getDayCountEachMonth(curYear, index);
            }
        } else {
            if (curYear < curCalendarYear) {
                // Across years: the rest of the earlier year from its month through December, then
                // every full year between, then January up to the month before the later one.
                for (int index = curMonth; index <= 12; index++) {
                    dayCount += getDayCountEachMonth(curYear, index);
                }
                for (int i = curYear + 1; i < curCalendarYear; i++) {
                    dayCount += getDayCountEachYear(i);
                }
                for (int index = 1; index < curCalendarMonth; index++) {
                    dayCount += getDayCountEachMonth(curCalendarYear, index);
                }
            } else {
                for (int index = curCalendarMonth; index <= 12; index++) {
                    dayCount += getDayCountEachMonth(curCalendarYear, index);
                }
                for (int i = curCalendarYear + 1; i < curYear; i++) {
                    dayCount += getDayCountEachYear(i);
                }
                for (int index = 1; index < curMonth; index++) {
                    dayCount += getDayCountEachMonth(curYear, index);
                }
            }
        }
        return dayCount;
    }

    /***
     * 获取一年里几天
     */
    private static int getDayCountEachYear(int year) {
        // Gregorian leap rule: 2024 and 2000 count 366 days, 1900 counts 365.
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
            return 366;
        } else {
            return 365;
        }
    }


    /**
     * 获取当月的 天数
     */
    public static int getDayCountEachMonth(int curYear, int curMonth) {
        int dayCount = 0;
        // Month 0 or below returns 0, so summing loops can pass it safely.
        if (curMonth <= 0){
            return 0;
        }
        if (curMonth > 12) {
            // Values above 12 wrap, so 14 is counted as February.
            curMonth = curMonth % 12;
        }
        if (curMonth == 2) {
            if ((curYear % 4 == 0 && curYear % 100 != 0) || (curYear % 400 == 0)) {
                dayCount = 29;
            } else {
                dayCount = 28;
            }
        } else {
            // Months 4, 6, 9 and 11 have 30 days; every other month except February has 31.
            int[] dayUniVersal = new int[]{4, 6, 9, 11};
            dayCount = 31;
            for (int index = 0; index < dayUniVersal.length; index++) {
                if (curMonth == dayUniVersal[index]) {
                    dayCount = 30;
                    break;
                }
            }
        }
        return dayCount;
    }

    /***
     * 计算当月的第一天位置
     */
    private static int calculateFirstDay() {
        // Finds the weekday of the 1st of the current month in Calendar numbering (Sunday = 1). On
        // a Tuesday the 10th: rem = 10 % 7 = 3, and 3 - 3 + 1 = 1, which is Sunday, matching 9
        // days earlier.
        Calendar providerCalendarInfo = Calendar.getInstance();
        int day = providerCalendarInfo.get(Calendar.DATE);
        int rem = day % 7;
        int deviation = providerCalendarInfo.get(Calendar.DAY_OF_WEEK) - rem + 1;
        // A result of 0 or below is shifted up by a full week.
        if (deviation > 0) {
            return deviation;
        }
        return deviation + 7;
    }

    /**
     * 返回 格式化好的 时间字符
     */
    public static String getFormatDate(int curYear, int curMonth) {
        if (curMonth >= 10) {
            return String.format("%s-%s", curYear, curMonth);
        }
        return String.format("%s-0%s", curYear, curMonth);
    }

    public static String getThisWeekFirstDay() {
        Calendar calendar = Calendar.getInstance();
        // Steps back to Sunday, the first day in Calendar numbering; Calendar's lenient set rolls
        // a date at or below zero into the previous month.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - calendar.get(Calendar.DAY_OF_WEEK) + 1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(calendar.getTime());
    }

    public static String getThisMonthFirstDay() {
        Calendar calendar = Calendar.getInstance();
        // Day-of-month 1 of the current month; the time of day is dropped by the pattern.
        calendar.set(Calendar.DATE, 1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(calendar.getTime());
    }

    public static boolean isBeforeYesterday(String yesterdayDate) {
        // Passing 0 makes isBeforeTheDay use its default of 2, so this is true for dates at least
        // two days before today.
        return isBeforeTheDay(yesterdayDate, 0);
    }

    public static boolean isToday(String todayDate) {
        if (TextUtils.isEmpty(todayDate)) {
            return false;
        }
        String today = getTodayDate();
        // Plain string equality, so the input must be exactly "yyyy-MM-dd"; a value with a time
        // part is never today.
        return today.equals(todayDate);
    }

    /**
     * @param beforeNum  大于0  两天之前是 obj = 2 依次类推
     */
    public static boolean isBeforeTheDay(String beforeDate, int beforeNum) {
        // Any value of 0 or below becomes 2.
        if (beforeNum <= 0) {
            beforeNum = 2;
        }
        if (TextUtils.isEmpty(beforeDate)) {
            return false;
        }
        // Parsing gives midnight of the input day, which is compared with today's midnight below.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(beforeDate);
            if (date == null) {
                return false;
            }
            Calendar calendar = Calendar.getInstance();
            // Moves the current instant to the start of today; the millisecond field is left as
            // is.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long currentTime = calendar.getTimeInMillis();
            long targetTime = date.getTime();
            // Today the 10th with beforeNum 2: the 8th differs by exactly 2 days and gives true,
            // the 9th gives false.
            if (currentTime - targetTime >= beforeNum * 24 * 60 * 60 * 1000) {
                return true;
            }
            return false;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断 前面的时间 小于 后面的时间 返回之前返回true   否则返回false
     */
    public static boolean isBeforeTheDay(String firstTime, String secondTime) {
        // Compares only the date part; two equal dates give false because the test is strict.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date firstDate = sdf.parse(firstTime);
            Date secondDate = sdf.parse(secondTime);
            if (firstDate != null && secondDate != null) {
                if (firstDate.getTime() < secondDate.getTime()) {
                    return true;
                }
            }
            return false;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断输入的时间 在当前时间 之后返回true
     */
    public static boolean isBeforeTheTime(String beforeTime) {
        // Empty or unparseable input returns false.
        if (TextUtils.isEmpty(beforeTime)) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(beforeTime);
            if (date == null) {
                return false;
            }
            // True while the current moment has not passed the input, including the exact same
            // millisecond.
            long inputTime = date.getTime();
            //在时间之后返回true
            return System.currentTimeMillis() <= inputTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Unlike the single-argument overload, empty or unparseable input returns true here.
     */
    public static boolean isBeforeTheTime(String beforeTime, int sec) {
        if (TextUtils.isEmpty(beforeTime)) {
            return true;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date = sdf.parse(beforeTime);
            if (date == null) {
                return true;
            }
            // Input is at minute precision; the comparison is in whole seconds, with sec as an
            // extra offset, so a deadline at 10:00 with sec 30 becomes true from 10:00:30.
            long inputTime = date.getTime() / 1000;
            // 当前时间已到达输入时间加上秒数时返回true
            return (System.currentTimeMillis() / 1000) >= inputTime + sec;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 判断输入的时间减去所需的时长 在当前时间 之后返回true
     */
    public static boolean haveEnoughTime(String endTime, long duration) {
        // duration is in seconds, since it is subtracted from a seconds value.
        if (TextUtils.isEmpty(endTime)) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date = sdf.parse(endTime);
            if (date == null) {
                return false;
            }
            // End 10:00 with duration 1800 gives true until 09:30 and false afterwards.
            long inputTime = date.getTime() / 1000;
            //在时间之后返回true
            return (System.currentTimeMillis() / 1000) <= inputTime - duration;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 获取 某一天某一时间 若干小时之后的时间
     */
    public static String getTheTimeAfter(String theDay, String theTime, int hour) {
        // theDay and theTime are joined with a space and parsed together, so theTime needs
        // seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // Adds whole hours via HOUR_TIME; negative hours move backwards.
            date = sdf.parse(String.format("%s %s", theDay, theTime));
            if (date != null) {
                long time = date.getTime() + HOUR_TIME * hour;
                date.setTime(time);
                String formatTime = sdf.format(date);
                if (TextUtils.isEmpty(formatTime)) {
                    return null;
                }
                // Only the time part is returned, so a day rollover is lost: "22:30:00" plus 3
                // hours gives "01:30:00".
                String[] times = formatTime.split(" ");
                if (times != null && times.length == 2) {
                    return times[1];
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获取 距离 某一天后的 若干月时间
     */
    public static String getTheDayAfterMonth(String dateStr, int month) {
        // Empty input or a month count below 1 returns null; an unparseable date also ends in
        // null.
        if (TextUtils.isEmpty(dateStr) || month < 1) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(dateStr);

            if (date == null) {
                return "";
            }
            Calendar ca = Calendar.getInstance();

            ca.setTime(date);
            int year = ca.get(Calendar.YEAR);
            int m = ca.get(Calendar.MONTH) + 1;
            int dayOfMonth = ca.get(Calendar.DAY_OF_MONTH);
            // Month arithmetic is done in 1..12: month 11 plus 3 gives 14, extraYears = 13 / 12 =
            // 1, and m = 13 % 12 + 1 = 2 in the next year.
            m += month;
            if (m > 12) {
                int extraYears = (m - 1) / 12;

                m = (m - 1) % 12 + 1;
                year += extraYears;
            }
            int newMonthDayCount = getDayCountEachMonth(year, m);
            int newDay = 0;

            // The result is the day before the same day in the target month; a start on the 1st
            // therefore becomes the last day of the preceding month, e.g. starting on the 1st of
            // month 1 with 1 month gives the 31st of month 1.
            if (dayOfMonth == 1) {
                m -= 1;
                if (m < 1) {
                    m = 12;
                    year -= 1;
                }
                int lastMonthDayCount = getDayCountEachMonth(year, m);
                newDay = lastMonthDayCount;
            } else {
                // Clamped to the target month's length: starting on the 31st of month 1 with 1
                // month gives 30, capped at 28 or 29 for February.
                newDay = Math.min(newMonthDayCount, dayOfMonth - 1);

            }
            return getFormatDate(year, m, newDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 获取剩余时间格式化好的事件
     */
    public static String getRetainTime(String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = sdf.parse(endTime);

            if (date == null) {
                return "";
            }
            // Remaining seconds until the end time; after the end it is negative and is formatted
            // with minus signs.
            long time = (date.getTime() / 1000) - System.currentTimeMillis() / 1000;
            return CustomDateUtils.getFormatTimeStr((int) time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取超时时间格式化好的事件
     */
    public static String getOverTime(String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = sdf.parse(endTime);

            if (date == null) {
                return "";
            }
            long endTimeL = date.getTime() / 1000;
            // Elapsed seconds since the end time, the inverse of getRetainTime.
            long time = System.currentTimeMillis() / 1000 - endTimeL;
            return CustomDateUtils.getFormatTimeStr((int) time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取剩余时间
     */
    public static long getRetainTime(String endTime, long retainTime) {
        if (TextUtils.isEmpty(endTime)) {
            return retainTime;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = sdf.parse(endTime);

            if (date == null) {
                return retainTime;
            }
            long curTime = System.currentTimeMillis();
            // Returns milliseconds left until endTime plus retainTime; empty or unparseable input
            // returns retainTime unchanged.
            return date.getTime() + retainTime - curTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return retainTime;
    }

    /**
     * @param startTime 起始时间
     * @param endTime   结束时间
     * @return 当前时间是否在起止时间之间
     */
    public static boolean betweenTime(String startTime, String endTime) {
        // Each bound is optional; an empty start or end leaves that side open.
        long now = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date start, end;
        try {
            if (!TextUtils.isEmpty(startTime)) {
                start = sdf.parse(startTime);
                // Both bounds are inclusive: now equal to start or end counts as between.
                if (start != null && start.getTime() > now) {
                    return false;
                }
            }
            if (!TextUtils.isEmpty(endTime)) {
                end = sdf.parse(endTime);
                if (end != null && end.getTime() < now) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断时间 前后
     */
    public static int isBeforeTheTime(String startTime, String endTime) {
        Log.d(TAG, "isBeforeTheTime: " + startTime + " " + endTime);
        // Takes "HH:mm" strings and returns end minus start in minutes, or 0 when either is empty,
        // lacks a colon, or the start hour is later than the end hour.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            Log.d(TAG, "isBeforeTheTime: " + startTime + " " + endTime);
            return 0;
        }
        String[] s = startTime.split(":");
        String[] e = endTime.split(":");
        if (s.length < 2 || e.length < 2) {
            Log.d(TAG, "isBeforeTheTime: ");
            return 0;
        }
        int startHour = Integer.parseInt(s[0]);
        int endHour = Integer.parseInt(e[0]);
        if (startHour > endHour) {
            Log.d(TAG, "isBeforeTheTime: startHour > endHour " + startHour + " " + endHour);
            return 0;
        }
        int startMinute = Integer.parseInt(s[1]);
        int endMinute = Integer.parseInt(e[1]);
        if (startHour == endHour) {
            Log.d(TAG, "isBeforeTheTime:startHour == endHour " + endMinute + " " + startMinute);
            // Within the same hour the result can be negative: "09:40" to "09:10" gives -30.
            return endMinute - startMinute;
        } else {
            // "08:30" to "10:15" gives 2 * 60 + 15 - 30 = 105.
            int i = (endHour - startHour) * 60 + endMinute - startMinute;
            Log.d(TAG, "isBeforeTheTime: " + startHour + " " + endHour + " " + endMinute + " " + startMinute);
            return i;
        }
    }

    /**
     * 返回结束时间 - 开始时间 的时间毫秒
     *
     * @param startTime 起始时间
     * @param endTime   结束时间
     */
    public static long getDuration(String startTime, String endTime) {
        // Returns milliseconds; input is at minute precision, so results are multiples of 60000,
        // and empty or unparseable input gives 0.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return 0;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date start, end;
        try {
            start = sdf.parse(startTime);
            end = sdf.parse(endTime);
            if (start == null || end == null) {
                return 0;
            }
            Log.d(TAG, "getDuration: " + end.getTime() + " " + start.getTime());
            return end.getTime() - start.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "getDuration: ", e);
            return 0;
        }
    }
}
