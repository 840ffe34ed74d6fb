/*
 * Read-only list row for a task with getters only: id, numeric status, creation time and the
 * corporation and line names.
 */
package com.yf.accept.inspection.bean;

import java.io.Serializable;

/**
 * 巡检任务的基本信息（列表行）
 */
public class TaskBase implements Serializable {

    private String id;

    /**
     * 1：进行中 2：待整改 3：待验证 4：已完成
     */
    private int status;

    /**
     * Kept as the received string; nothing here parses or formats it.
     */
    private String createTime;

    private String corpName;

    private String lineName;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCorpName() {
        return corpName;
    }

    public String getLineName() {
        return lineName;
    }
}
