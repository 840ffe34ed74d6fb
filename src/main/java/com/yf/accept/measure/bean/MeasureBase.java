/*
 * Read-only measurement record that pairs each of project, land, building and stage with both an
 * id and a display name, plus the creation time, stage type and handover part. Every field is a
 * String with a getter and no setter, so values arrive only through deserialization and nothing
 * here changes them.
 */
package com.yf.accept.measure.bean;

import java.io.Serializable;

/**
 * 实测实量记录的基本信息：列表行，也是 MeasureDetails 的父类
 */
public class MeasureBase implements Serializable {

    private String id;
    /**
     * Kept as the text the server sent; nothing in this class parses it.
     */
    private String createTime;
    private String projectId;
    private String projectName;
    private String landId;
    private String landName;
    private String buildId;
    private String buildName;
    private String stageId;
    private String stageName;
    /**
     * Stored as a String, not an enum, so any value the server sends is accepted.
     */
    private String stageType;
    private String workerPartName;   // 移交部位

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getLandId() {
        return landId;
    }

    public String getLandName() {
        return landName;
    }

    public String getBuildId() {
        return buildId;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getStageId() {
        return stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public String getStageType() {
        return stageType;
    }

    public String getWorkerPartName() {
        return workerPartName;
    }
}
