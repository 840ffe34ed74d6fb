/*
 * Holds one stage inspection form as a single object. It records the project, land, building and
 * stage the form belongs to and the worker's submission with its part list and photos. Separate
 * oversee and acceptor sections each hold a result, pass and no-pass counts, remarks, a signature,
 * part names, photos and a result time. It has no logic beyond getters and setters, so values come
 * back exactly as set. Some members are reachable under two accessor names that share one field.
 */
package com.yf.accept.stage.bean;

import com.yf.accept.material.bean.PictureInfo;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a member changes it, and copies serialized before the change will fail to deserialize.
 */
public class StageDetails implements Serializable {
    private String id;
    /**
     * One status field backs getStatus, getStatu, setStatus and setStatu, so a write through
     * either setter is seen by both getters.
     */
    private int status;
    private String projectId;
    private String landId;
    private String landName;
    /**
     * Oversee identity: id, name and phone are independent Strings, none derived from another.
     */
    private String overseeId;
    private String overseeName;
    private String overseePhone;
    private String overseeRemarks;
    private String buildId;
    private String buildName;
    private String stageId;
    private String stageName;
    /**
     * stageType is a String, while status and the result fields are ints.
     */
    private String stageType;
    private String workerCorp;
    private String workerName;
    private String workerPhone;
    private String workerPartName;
    /**
     * Primitive counts and results default to 0 when never set, so a 0 cannot be told apart from
     * an absent value.
     */
    private int workerPartNum;
    private int overseeResult;
    private int overseePassNum;
    private int overseeNoPassNum;
    private int acceptorResult;
    private int acceptorPassNum;
    private int acceptorNoPassNum;
    private String projectName;
    private String createTime;

    /**
     * Acceptor identity fields mirror the oversee ones: id, name and phone, each set and read
     * separately.
     */
    private String acceptorId;
    private String acceptorName;
    private String acceptorPhone;

    /**
     * The getter and setter hand over this list itself, not a copy, so changes made through a
     * returned list are seen here.
     */
    private List<PartInfo> workerFormDetailList;

    /**
     * Worker photos come as one list; the oversee and acceptor sections each keep pass photos
     * apart from no-pass part photos.
     */
    private List<PictureInfo> workerPicList;
    private List<PictureInfo> overseePassPicList;
    private List<PictureInfo> overseeNoPassPartPicList;
    private List<PictureInfo> acceptorPassPicList;
    private List<PictureInfo> acceptorNoPassPartPicList;

    private String overseeResultTime;
    /**
     * Kept as a String; nothing in this class encodes or decodes it.
     */
    private String overseeSignBase64;
    /**
     * Pass and no-pass parts are held as single Strings here, unlike the worker's PartInfo list.
     */
    private String overseePassPart;
    private String overseeNoPassPart;

    /**
     * Result times, like createTime, are plain Strings with no parsing or format checks.
     */
    private String acceptorResultTime;
    private String acceptorRemarks;
    private String acceptorSignBase64;
    private String acceptorPassPart;
    private String acceptorNoPassPart;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Alias of getStatus over the same field.
     */
    public int getStatu() {
        return status;
    }

    /**
     * Same write as setStatus.
     */
    public void setStatu(int statu) {
        this.status = statu;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getLandId() {
        return landId;
    }

    public void setLandId(String landId) {
        this.landId = landId;
    }

    public String getLandName() {
        return landName;
    }

    public void setLandName(String landName) {
        this.landName = landName;
    }

    /**
     * Reads overseeRemarks, the same field as getOverseeRemarks; setOverseeRemark and
     * setOverseeRemarks both write it, so the last write wins.
     */
    public String getOverseeRemark() {
        return overseeRemarks;
    }

    public void setOverseeRemark(String overseeRemark) {
        this.overseeRemarks = overseeRemark;
    }

    /**
     * Reads acceptorRemarks, shared with getAcceptorRemarks; either setter replaces the value seen
     * by both getters.
     */
    public String getAcceptorRemark() {
        return acceptorRemarks;
    }

    public void setAcceptorRemark(String acceptorRemark) {
        this.acceptorRemarks = acceptorRemark;
    }

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public String getStageType() {
        return stageType;
    }

    public void setStageType(String stageType) {
        this.stageType = stageType;
    }

    /**
     * Also the field behind getStatu.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Stored as given; nothing ties it to the size of workerFormDetailList.
     */
    public void setWorkerPartNum(int workerPartNum) {
        this.workerPartNum = workerPartNum;
    }

    public void setOverseeResult(int overseeResult) {
        this.overseeResult = overseeResult;
    }

    /**
     * Pass and no-pass counts are set independently; no check makes them add up to workerPartNum
     * or match the part name strings.
     */
    public void setOverseePassNum(int overseePassNum) {
        this.overseePassNum = overseePassNum;
    }

    public void setOverseeNoPassNum(int overseeNoPassNum) {
        this.overseeNoPassNum = overseeNoPassNum;
    }

    /**
     * The acceptor result is independent of overseeResult; setting one never changes the other.
     */
    public void setAcceptorResult(int acceptorResult) {
        this.acceptorResult = acceptorResult;
    }

    public void setAcceptorPassNum(int acceptorPassNum) {
        this.acceptorPassNum = acceptorPassNum;
    }

    public void setAcceptorNoPassNum(int acceptorNoPassNum) {
        this.acceptorNoPassNum = acceptorNoPassNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getWorkerCorp() {
        return workerCorp;
    }

    public void setWorkerCorp(String workerCorp) {
        this.workerCorp = workerCorp;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getWorkerPhone() {
        return workerPhone;
    }

    public void setWorkerPhone(String workerPhone) {
        this.workerPhone = workerPhone;
    }

    public String getWorkerPartName() {
        return workerPartName;
    }

    public void setWorkerPartName(String workerPartName) {
        this.workerPartName = workerPartName;
    }

    public int getWorkerPartNum() {
        return workerPartNum;
    }

    /**
     * Returns null when the list was never set, so callers iterating it need a null check.
     */
    public List<PartInfo> getWorkerFormDetailList() {
        return workerFormDetailList;
    }

    public void setWorkerFormDetailList(List<PartInfo> workerFormDetailList) {
        this.workerFormDetailList = workerFormDetailList;
    }

    public int getOverseeResult() {
        return overseeResult;
    }

    public int getOverseePassNum() {
        return overseePassNum;
    }

    public int getOverseeNoPassNum() {
        return overseeNoPassNum;
    }

    public int getAcceptorResult() {
        return acceptorResult;
    }

    public int getAcceptorPassNum() {
        return acceptorPassNum;
    }

    public int getAcceptorNoPassNum() {
        return acceptorNoPassNum;
    }

    public String getOverseeName() {
        return overseeName;
    }

    public void setOverseeName(String overseeName) {
        this.overseeName = overseeName;
    }

    public String getOverseePhone() {
        return overseePhone;
    }

    public void setOverseePhone(String overseePhone) {
        this.overseePhone = overseePhone;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getOverseeId() {
        return overseeId;
    }

    public void setOverseeId(String overseeId) {
        this.overseeId = overseeId;
    }

    public String getAcceptorId() {
        return acceptorId;
    }

    public void setAcceptorId(String acceptorId) {
        this.acceptorId = acceptorId;
    }

    public String getAcceptorName() {
        return acceptorName;
    }

    public void setAcceptorName(String acceptorName) {
        this.acceptorName = acceptorName;
    }

    public String getAcceptorPhone() {
        return acceptorPhone;
    }

    public void setAcceptorPhone(String acceptorPhone) {
        this.acceptorPhone = acceptorPhone;
    }

    /**
     * Returns the stored list itself or null, as every list getter here does.
     */
    public List<PictureInfo> getWorkerPicList() {
        return workerPicList;
    }

    public void setWorkerPicList(List<PictureInfo> workerPicList) {
        this.workerPicList = workerPicList;
    }

    public String getOverseeResultTime() {
        return overseeResultTime;
    }

    public void setOverseeResultTime(String overseeResultTime) {
        this.overseeResultTime = overseeResultTime;
    }

    /**
     * Same field as getOverseeRemark.
     */
    public String getOverseeRemarks() {
        return overseeRemarks;
    }

    public void setOverseeRemarks(String overseeRemarks) {
        this.overseeRemarks = overseeRemarks;
    }

    /**
     * Returned as stored, or null when never set.
     */
    public String getOverseeSignBase64() {
        return overseeSignBase64;
    }

    public void setOverseeSignBase64(String overseeSignBase64) {
        this.overseeSignBase64 = overseeSignBase64;
    }

    public String getOverseePassPart() {
        return overseePassPart;
    }

    public void setOverseePassPart(String overseePassPart) {
        this.overseePassPart = overseePassPart;
    }

    public String getOverseeNoPassPart() {
        return overseeNoPassPart;
    }

    public void setOverseeNoPassPart(String overseeNoPassPart) {
        this.overseeNoPassPart = overseeNoPassPart;
    }

    /**
     * Pass photos only; no-pass part photos live in overseeNoPassPartPicList.
     */
    public List<PictureInfo> getOverseePassPicList() {
        return overseePassPicList;
    }

    public void setOverseePassPicList(List<PictureInfo> overseePassPicList) {
        this.overseePassPicList = overseePassPicList;
    }

    public List<PictureInfo> getOverseeNoPassPartPicList() {
        return overseeNoPassPartPicList;
    }

    public void setOverseeNoPassPartPicList(List<PictureInfo> overseeNoPassPartPicList) {
        this.overseeNoPassPartPicList = overseeNoPassPartPicList;
    }

    public String getAcceptorResultTime() {
        return acceptorResultTime;
    }

    public void setAcceptorResultTime(String acceptorResultTime) {
        this.acceptorResultTime = acceptorResultTime;
    }

    /**
     * Same field as getAcceptorRemark.
     */
    public String getAcceptorRemarks() {
        return acceptorRemarks;
    }

    public void setAcceptorRemarks(String acceptorRemarks) {
        this.acceptorRemarks = acceptorRemarks;
    }

    public String getAcceptorSignBase64() {
        return acceptorSignBase64;
    }

    public void setAcceptorSignBase64(String acceptorSignBase64) {
        this.acceptorSignBase64 = acceptorSignBase64;
    }

    public String getAcceptorPassPart() {
        return acceptorPassPart;
    }

    public void setAcceptorPassPart(String acceptorPassPart) {
        this.acceptorPassPart = acceptorPassPart;
    }

    public String getAcceptorNoPassPart() {
        return acceptorNoPassPart;
    }

    public void setAcceptorNoPassPart(String acceptorNoPassPart) {
        this.acceptorNoPassPart = acceptorNoPassPart;
    }

    /**
     * Acceptor pass photos, kept apart from acceptorNoPassPartPicList and from the oversee lists.
     */
    public List<PictureInfo> getAcceptorPassPicList() {
        return acceptorPassPicList;
    }

    public void setAcceptorPassPicList(List<PictureInfo> acceptorPassPicList) {
        this.acceptorPassPicList = acceptorPassPicList;
    }

    public List<PictureInfo> getAcceptorNoPassPartPicList() {
        return acceptorNoPassPartPicList;
    }

    /**
     * Like the other setters, it stores the reference as given, null included.
     */
    public void setAcceptorNoPassPartPicList(List<PictureInfo> acceptorNoPassPartPicList) {
        this.acceptorNoPassPartPicList = acceptorNoPassPartPicList;
    }
}
