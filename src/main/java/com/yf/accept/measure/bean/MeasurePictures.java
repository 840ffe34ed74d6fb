/*
 * Holds one row's name and picture list. The adapter replaces a null list with an empty one on
 * bind and adds uploaded pictures to that same list in place.
 */
package com.yf.accept.measure.bean;

import com.yf.accept.material.bean.PictureInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 一个测区（或整体测量图）的照片
 */
public class MeasurePictures implements Serializable {

    /**
     * Has a setter but no getter in this class.
     */
    private int index;
    private String name;
    private List<PictureInfo> picList;

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PictureInfo> getPicList() {
        return picList;
    }

    public void setPicList(List<PictureInfo> picList) {
        this.picList = picList;
    }
}
