/*
 * Generic presenter contract that receives its view of type T.
 */
package com.yf.accept.common.base;

public interface BasePresenter<T> {
    void setView(T view);
}
