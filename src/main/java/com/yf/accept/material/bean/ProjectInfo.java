package com.yf.accept.material.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProjectInfo extends BaseInfo {

    private String unionId;

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    /**
     * Children are ProjectInfo too, so the tree can nest to any depth.
     */
    @SerializedName("children")
    private List<ProjectInfo> mChildren;

    public List<ProjectInfo> getChildren() {
        return mChildren;
    }

    public void setChildren(List<ProjectInfo> children) {
        mChildren = children;
    }

    /**
     * Two ProjectInfo objects are equal only when this one has a non-empty unionId matching the
     * other's. With an empty unionId the result is false, except for the same instance.
     * Non-ProjectInfo arguments are left to BaseInfo.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == this){
            return true;
        }
        if(TextUtils.isEmpty(unionId)){
            return false;
        }
        if(obj instanceof ProjectInfo){
            return unionId.equals(((ProjectInfo) obj).getUnionId());
        }
        return super.equals(obj);
    }

    @Override
    public String toString() {
        return "ProjectInfo{" +
                "unionId='" + unionId + '\'' +
                ", mChildren=" + mChildren +
                '}';
    }
}
