/*
 * Callback that receives an updated UserInfo object.
 */
package com.yf.accept.common.listener;

import com.yf.accept.material.bean.UserInfo;

public interface OnHomeDataChangeListener {

    void onUserInfoChange(UserInfo info);
}
