/*
 * Tree node for building floors, nested through children, carrying a union id and a stage status
 * on top of BaseInfo.
 */
package com.yf.accept.stage.bean;

import com.yf.accept.material.bean.BaseInfo;

import java.util.List;

public class FloorInfo extends BaseInfo {
    private List<FloorInfo> children;
    private String unionId;
    private int stageStatus;

    public int getStageStatus() {
        return stageStatus;
    }

    public void setStageStatus(int stageStatus) {
        this.stageStatus = stageStatus;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    /**
     * Flips the selection flag inherited from BaseInfo; calling it twice restores the original
     * state.
     */
    public void changeSelectState() {
        this.mSelected = !mSelected;
    }

    public List<FloorInfo> getChildren() {
        return children;
    }

    public void setChildren(List<FloorInfo> children) {
        this.children = children;
    }
}
