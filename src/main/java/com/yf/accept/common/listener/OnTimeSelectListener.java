/*
 * Callback that delivers a chosen date as separate year, month and day integers.
 */
package com.yf.accept.common.listener;

public interface OnTimeSelectListener {

    void onDateSelected(int year, int month, int day);

}
