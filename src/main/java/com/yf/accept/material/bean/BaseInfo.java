/*
 * Carries a general named entity read from JSON under id, name, nickName, corpName and unit. Three
 * more fields have no annotation and hold extra values: custom data, a selection flag and a float
 * count. The flag and the count are protected, so subclasses can change them directly without the
 * setters.
 */
package com.yf.accept.material.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseInfo implements Serializable {
    @SerializedName("id")
    private String mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("nickName")
    private String mNickName;
    @SerializedName("corpName")
    private String mCorpName;
    @SerializedName("unit")
    private String mUnit;

    /**
     * With no SerializedName, Gson fills this only from a key spelled mCustomData; otherwise it
     * stays null until setCustomData is called.
     */
    private String mCustomData; // 自定义数据
    /**
     * Protected, so a subclass can flip it directly; it defaults to false.
     */
    protected boolean mSelected; // 选中
    /**
     * Defaults to 0, and setCount stores any float, including negative or fractional values, with
     * no checks.
     */
    protected float mCount; //计数

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setCorpName(String corpName) {
        this.mCorpName = corpName;
    }

    public String getCorpName() {
        return mCorpName;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        this.mNickName = nickName;
    }

    public String getCustomData() {
        return mCustomData;
    }

    public void setCustomData(String data) {
        this.mCustomData = data;
    }

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String unit) {
        this.mUnit = unit;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }

    public float getCount() {
        return mCount;
    }

    public void setCount(float count) {
        this.mCount = count;
    }

    @Override
    public String toString() {
        // Prints only id and name, so nick name, corp name, unit, custom data, selection and count
        // never show up in logs built from this.
        return "BaseInfo{" +
                "mId='" + mId + '\'' +
                ", mName='" + mName + '\'' +
                '}';
    }
}
