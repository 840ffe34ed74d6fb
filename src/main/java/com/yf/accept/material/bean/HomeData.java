/*
 * Holds four counters read from JSON: items waiting for a check, items already checked, items
 * rejected, and the total number of suppliers. Each counter is stored under a key that differs
 * from its field name.
 */
package com.yf.accept.material.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeData implements Serializable {
    /**
     * The JSON keys differ from the field names (waitCheckNum fills mNeed, alreadyCheckNum fills
     * mDone, and so on). A missing key leaves the int at 0, which looks the same as a real count
     * of 0.
     */
    @SerializedName("waitCheckNum")
    private int mNeed;
    @SerializedName("alreadyCheckNum")
    private int mDone;
    @SerializedName("alreadyRejectNum")
    private int mReject;
    @SerializedName("totalSupplierNum")
    private int mSupplier;

    public int getNeed() {
        return mNeed;
    }

    public void setNeed(int need) {
        this.mNeed = need;
    }

    public int getDone() {
        return mDone;
    }

    public void setDone(int done) {
        this.mDone = done;
    }

    public int getReject() {
        return mReject;
    }

    public void setReject(int reject) {
        this.mReject = reject;
    }

    public int getSupplier() {
        return mSupplier;
    }

    public void setSupplier(int supplier) {
        this.mSupplier = supplier;
    }

    @Override
    public String toString() {
        // The label printed is HomeInfo, followed by the four counts in field order.
        return "HomeInfo{" +
                "mNeed=" + mNeed +
                ", mDone=" + mDone +
                ", mReject=" + mReject +
                ", mSupplier=" + mSupplier +
                '}';
    }
}
