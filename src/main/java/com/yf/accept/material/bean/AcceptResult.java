/*
 * Carries one result entry: a name, a numeric state, a time, a phone number, remarks and four
 * picture lists, each set and read through plain accessors. The state is the only derived value,
 * because its getter turns the stored int into a text label and no getter returns the number
 * itself.
 */
package com.yf.accept.material.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Has no SerializedName annotations, so if Gson reads it, JSON keys must match the field names
 * such as mName and mState.
 */
public class AcceptResult implements Serializable {
    private String mName;
    private int mState;
    private String mTime;
    private String mPhone;
    private String mRemarks;

    /**
     * Four numbered picture lists, each stored and returned as the same list object, with no null
     * or size checks.
     */
    private List<PictureInfo> mPictureList1;
    private List<PictureInfo> mPictureList2;
    private List<PictureInfo> mPictureList3;
    private List<PictureInfo> mPictureList4;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    /**
     * Only 1 counts as passing: state 1 gives 合格, and any other value, including the default 0 or
     * 2, gives 不合格.
     */
    public String getState() {
        return mState == 1 ? "合格" : "不合格";
    }

    public void setState(int state) {
        this.mState = state;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        this.mTime = time;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        this.mPhone = phone;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public void setRemarks(String remarks) {
        this.mRemarks = remarks;
    }

    public List<PictureInfo> getPictureList1() {
        return mPictureList1;
    }

    public void setPictureList1(List<PictureInfo> pictureList) {
        this.mPictureList1 = pictureList;
    }

    public List<PictureInfo> getPictureList2() {
        return mPictureList2;
    }

    public void setPictureList2(List<PictureInfo> pictureList) {
        this.mPictureList2 = pictureList;
    }

    public List<PictureInfo> getPictureList3() {
        return mPictureList3;
    }

    public void setPictureList3(List<PictureInfo> pictureList) {
        this.mPictureList3 = pictureList;
    }

    public List<PictureInfo> getPictureList4() {
        return mPictureList4;
    }

    public void setPictureList4(List<PictureInfo> pictureList) {
        this.mPictureList4 = pictureList;
    }
}
