/*
 * Department code and name, with a local selection flag that changeState flips.
 */
package com.yf.accept.inspection.bean;

import java.io.Serializable;

/**
 * 上报涉及的部门，isSelected 只在本地选择时使用
 */
public class DeptInfo implements Serializable {

    private String code;

    private String name;

    /**
     * transient, so Java serialization drops it and a restored entry starts unselected.
     */
    private transient boolean selected;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void changeState() {
        selected = !selected;
    }
}
