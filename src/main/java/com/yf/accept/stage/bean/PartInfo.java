/*
 * Serializable holder for a handover part: its id, name, local acceptance status and oversee
 * result. Only status can be changed after construction, through setStatus.
 */
package com.yf.accept.stage.bean;

import java.io.Serializable;

/**
 * 移交部位。status 只在本地验收时使用：1 合格，-1 不合格，0 未选
 */
public class PartInfo implements Serializable {

    private String id;
    private String partName;
    private int status;
    private int overseeResult;

    public String getId() {
        return id;
    }

    public String getPartName() {
        return partName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOverseeResult() {
        return overseeResult;
    }
}
