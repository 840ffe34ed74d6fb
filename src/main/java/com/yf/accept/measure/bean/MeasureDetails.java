/*
 * Data bean for one measurement form's detail, extending MeasureBase;
 * MeasureModelApi.getMeasureDetails returns it. It holds a status, worker contact fields, and two
 * parallel groups for the oversee and acceptor roles (id, name, phone, int result, result time,
 * remarks, signature text). It also holds two counts and three lists: CheckInfo area data,
 * PictureInfo global pictures and MeasurePictures areas. Some fields have two accessor pairs under
 * slightly different names that read and write the same field.
 */
package com.yf.accept.measure.bean;

import com.yf.accept.material.bean.PictureInfo;

import java.util.List;

public class MeasureDetails extends MeasureBase {

    /**
     * getStatus/setStatus and getStatu/setStatu both read and write this single field.
     */
    private int status;
    private String workerCorp;   // 施工单位
    private String workerNickName;   // 施工人
    private String workerTelnum;   // 施工人电话
    private String overseeId;
    /**
     * Backs both getOverseeRemark/setOverseeRemark and getOverseeRemarks/setOverseeRemarks;
     * acceptorRemarks below is shared the same way.
     */
    private String overseeRemarks;
    private String acceptorId;
    private String acceptorRemarks;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWorkerCorp() {
        return workerCorp;
    }

    public void setWorkerCorp(String workerCorp) {
        this.workerCorp = workerCorp;
    }

    public String getWorkerNickName() {
        return workerNickName;
    }

    public void setWorkerNickName(String workerNickName) {
        this.workerNickName = workerNickName;
    }

    public String getWorkerTelnum() {
        return workerTelnum;
    }

    public void setWorkerTelnum(String workerTelnum) {
        this.workerTelnum = workerTelnum;
    }

    /**
     * Returns the same status field as getStatus.
     */
    public int getStatu() {
        return status;
    }

    public void setStatu(int status) {
        this.status = status;
    }

    public String getOverseeId() {
        return overseeId;
    }

    public void setOverseeId(String overseeId) {
        this.overseeId = overseeId;
    }

    /**
     * Singular-named accessor for overseeRemarks, interchangeable with getOverseeRemarks.
     */
    public String getOverseeRemark() {
        return overseeRemarks;
    }

    public void setOverseeRemark(String overseeRemarks) {
        this.overseeRemarks = overseeRemarks;
    }

    public String getAcceptorId() {
        return acceptorId;
    }

    public void setAcceptorId(String acceptorId) {
        this.acceptorId = acceptorId;
    }

    /**
     * Singular-named accessor for acceptorRemarks, interchangeable with getAcceptorRemarks.
     */
    public String getAcceptorRemark() {
        return acceptorRemarks;
    }

    public void setAcceptorRemark(String acceptorRemarks) {
        this.acceptorRemarks = acceptorRemarks;
    }

    private String overseeNickName;
    private String overseeTelnum;
    /**
     * The result fields are ints, so they read as 0 when never set; the time fields stay null.
     */
    private int overseeResult;
    private String overseeResultTime;
    private String acceptorNickName;
    private String acceptorTelnum;
    private int acceptorResult;
    private String acceptorResultTime;
    /**
     * Nothing in this class links surveyNum to pointsNum or to the sizes of the lists below; each
     * is just stored as given.
     */
    private int surveyNum;
    private int pointsNum;//测量点位

    public String getOverseeNickName() {
        return overseeNickName;
    }

    public void setOverseeNickName(String overseeNickName) {
        this.overseeNickName = overseeNickName;
    }

    public String getOverseeTelnum() {
        return overseeTelnum;
    }

    public void setOverseeTelnum(String overseeTelnum) {
        this.overseeTelnum = overseeTelnum;
    }

    public int getOverseeResult() {
        return overseeResult;
    }

    public void setOverseeResult(int overseeResult) {
        this.overseeResult = overseeResult;
    }

    public String getOverseeResultTime() {
        return overseeResultTime;
    }

    public void setOverseeResultTime(String overseeResultTime) {
        this.overseeResultTime = overseeResultTime;
    }

    public String getOverseeRemarks() {
        return overseeRemarks;
    }

    public void setOverseeRemarks(String overseeRemarks) {
        this.overseeRemarks = overseeRemarks;
    }

    /**
     * Returns the field declared further down as a plain string; no Base64 decoding happens here.
     */
    public String getOverseeSignBase64() {
        return overseeSignBase64;
    }

    public void setOverseeSignBase64(String overseeSignBase64) {
        this.overseeSignBase64 = overseeSignBase64;
    }

    public String getAcceptorNickName() {
        return acceptorNickName;
    }

    public void setAcceptorNickName(String acceptorNickName) {
        this.acceptorNickName = acceptorNickName;
    }

    public String getAcceptorTelnum() {
        return acceptorTelnum;
    }

    public void setAcceptorTelnum(String acceptorTelnum) {
        this.acceptorTelnum = acceptorTelnum;
    }

    public int getAcceptorResult() {
        return acceptorResult;
    }

    public void setAcceptorResult(int acceptorResult) {
        this.acceptorResult = acceptorResult;
    }

    public String getAcceptorResultTime() {
        return acceptorResultTime;
    }

    public void setAcceptorResultTime(String acceptorResultTime) {
        this.acceptorResultTime = acceptorResultTime;
    }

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

    /**
     * The class does no encoding, so whatever text is set is returned unchanged.
     */
    private String overseeSignBase64;
    private String acceptorSignBase64;

    public int getSurveyNum() {
        return surveyNum;
    }

    public void setSurveyNum(int surveyNum) {
        this.surveyNum = surveyNum;
    }

    public int getPointsNum() {
        return pointsNum;
    }

    public void setPointsNum(int pointsNum) {
        this.pointsNum = pointsNum;
    }

    /**
     * The stored list reference is returned directly, so changes made through it also change this
     * object; the other list getters behave the same way.
     */
    public List<CheckInfo> getOverseeShiceAreaDataList() {
        return overseeShiceAreaDataList;
    }

    public void setOverseeShiceAreaDataList(List<CheckInfo> overseeShiceAreaDataList) {
        this.overseeShiceAreaDataList = overseeShiceAreaDataList;
    }

    /**
     * Each CheckInfo here reports a count that follows its own dataList size once a list is
     * present.
     */
    private List<CheckInfo> overseeShiceAreaDataList;
    /**
     * The whole-form pictures use PictureInfo, while workerShiceAreaList below holds
     * MeasurePictures entries.
     */
    private List<PictureInfo> workerShicePicGlobalList;

    public List<PictureInfo> getWorkerShicePicGlobalList() {
        return workerShicePicGlobalList;
    }

    public void setWorkerShicePicGlobalList(List<PictureInfo> workerShicePicGlobalList) {
        this.workerShicePicGlobalList = workerShicePicGlobalList;
    }

    public List<MeasurePictures> getWorkerShiceAreaList() {
        return workerShiceAreaList;
    }

    public void setWorkerShiceAreaList(List<MeasurePictures> workerShiceAreaList) {
        this.workerShiceAreaList = workerShiceAreaList;
    }

    private List<MeasurePictures> workerShiceAreaList;

}
