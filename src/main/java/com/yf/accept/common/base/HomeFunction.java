/*
 * Mutable holder pairing a display name with an int resource id, both of which can be changed
 * after construction.
 */
package com.yf.accept.common.base;

/**
 * @Description:     首页功能
 */

public class HomeFunction {

    private String mName;

    private int mResourceId;

    public HomeFunction(String name, int resourceId) {
        mName = name;
        mResourceId = resourceId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getResourceId() {
        return mResourceId;
    }

    public void setResourceId(int resourceId) {
        mResourceId = resourceId;
    }
}
