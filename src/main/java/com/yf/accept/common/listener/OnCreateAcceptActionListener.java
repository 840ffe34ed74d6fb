/*
 * Callback contract through which a multi-step acceptance creation flow reports forward, back and
 * selector clicks.
 */
package com.yf.accept.common.listener;

import com.yf.accept.quality.bean.SelectionType;

import java.util.Map;

// 监听创建验收过程中的操作接口
public interface OnCreateAcceptActionListener {

    void onNextStep(Map<String, Object> map);//监听下一步

    void onLastStep();//监听上一步

    void OnSelectorClick(SelectionType type);//监听选择项的点击
}
