/*
 * View contract with a single method for displaying a message string.
 */
package com.yf.accept.common.base;

public interface BaseView {

    void showMessage(String message);

}
