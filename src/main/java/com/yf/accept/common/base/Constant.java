/*
 * Holds app constants, currently one enum with three base-info kinds.
 */
package com.yf.accept.common.base;

/**
 * @Description: APP用到的常量
 */

public class Constant {

    public enum BaseInfoType {
        SUPPLIER,
        OVER_SEE,
        ACCEPTOR
    }
}
