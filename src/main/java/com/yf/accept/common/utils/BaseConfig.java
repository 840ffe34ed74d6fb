/*
 * Holds a shared key string for storing device information.
 */
package com.yf.accept.common.utils;

public class BaseConfig {

    /**
     * 设备信息
     */
    public static final String DEVICE_INFO = "deviceInfo";
}
