/*
 * Holds the four task counters shown on the home screen. Gson fills the fields from the JSON keys
 * in the annotations rather than from the field names, e.g. readyCheckNum fills mChecked and
 * readyRepairNum fills mNeedCheck. A key missing from the JSON leaves its counter at 0.
 */
package com.yf.accept.inspection.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeData implements Serializable {
    @SerializedName("readyCheckNum")
    private int mChecked;
    @SerializedName("finishNum")
    private int mFinish;
    @SerializedName("doingNum")
    private int mInProgress;
    @SerializedName("readyRepairNum")
    private int mNeedCheck;

    public int getNeedCheck() {
        return mNeedCheck;
    }

    public void setNeedCheck(int needCheck) {
        mNeedCheck = needCheck;
    }

    public int getChecked() {
        return mChecked;
    }

    public void setChecked(int checked) {
        mChecked = checked;
    }

    public int getFinish() {
        return mFinish;
    }

    public void setFinish(int finish) {
        mFinish = finish;
    }

    public int getInProgres() {
        return mInProgress;
    }

    public void setInProgres(int inProgres) {
        mInProgress = inProgres;
    }

    @Override
    public String toString() {
        // The labels printed here differ from the field names: mRepair shows mNeedCheck, mCheck
        // shows mChecked and mDoing shows mInProgress.
        return "HomeData{" +
                "mRepair=" + mNeedCheck +
                ", mCheck=" + mChecked +
                ", mFinish=" + mFinish +
                ", mDoing=" + mInProgress +
                '}';
    }
}
