/*
 * One question inside an inspection task, carrying the first check's result, time, images and
 * remarks, as well as the recheck status, result, time and rejection reason. Gson fills it by
 * field name, except for the two reback fields, which take their JSON keys from their annotations.
 * The getters for cateName, questionRemarks, reBackTime, reBackRemarks and recheckTime pass the
 * value through StringUtils.checkEmpty, while the other getters return the raw field. Its natural
 * ordering compares category names, so sorting a list of questions groups them by category.
 */
package com.yf.accept.inspection.bean;

import com.google.gson.annotations.SerializedName;
import com.yf.accept.common.utils.StringUtils;
import com.yf.accept.material.bean.PictureInfo;

import java.io.Serializable;
import java.util.List;

public class TaskQuestion implements Serializable, Comparable<TaskQuestion> {
    /**
     * 问题task的Id
     */
    private String id;

    private String taskId;

    /**
     * 表示任务中问题基础表的id
     */
    private String questionId;


    /**
     * 问题内容
     */
    private String questionName;

    /**
     * 巡检或者复检时提交的备注信息
     */
    private String questionRemarks;

    /**
     * 巡检时提交的结果
     */
    private Integer checkResult;

    /**
     * Returned raw by getCheckTime, unlike recheckTime, so callers of this getter must handle a
     * null value themselves.
     */
    private String checkTime;

    /**
     * 巡检图片列表，多个之间使用“，”分隔
     */
    private String checkImages;

    /**
     * 巡检或者复检的图片列表
     */
    private List<PictureInfo> checkImageList;

    /**
     * 问题所属类型
     */
    private String cateName;

    /**
     * 复检时取整形
     * 复检时下面状态:
     * 0：不通过
     * 1：通过
     * 2：未核查，
     */
    private int status;

    /**
     * The JSON key is spelled rebackTime, with a lowercase b, while the Java field uses an
     * uppercase B.
     */
    @SerializedName("rebackTime")
    private String reBackTime;

    //不通过的原因
    @SerializedName("rebackRemarks")
    private String reBackRemarks;

    /**
     * 复检结果
     * 1：通过
     * 2：未核查，
     */
    private int recheckResult;

    /**
     * Read back through StringUtils.checkEmpty, like the other reback and recheck strings.
     */
    private String recheckTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    /**
     * As an Integer, this stays null when the JSON has no checkResult, which lets callers tell an
     * unchecked question apart from a numeric result.
     */
    public Integer getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(Integer checkResult) {
        this.checkResult = checkResult;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getCheckImages() {
        return checkImages;
    }

    public void setCheckImages(String checkImages) {
        this.checkImages = checkImages;
    }

    public List<PictureInfo> getCheckImageList() {
        return checkImageList;
    }

    public void setCheckImageList(List<PictureInfo> checkImageList) {
        this.checkImageList = checkImageList;
    }

    /**
     * As a primitive int, a status missing from the JSON reads as 0, the same value as the
     * documented "fail" status.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReBackTime() {
        return StringUtils.checkEmpty(reBackTime);
    }

    public void setReBackTime(String reBackTime) {
        this.reBackTime = reBackTime;
    }

    public String getReBackRemarks() {
        return StringUtils.checkEmpty(reBackRemarks);
    }

    public void setReBackRemarks(String reBackRemarks) {
        this.reBackRemarks = reBackRemarks;
    }

    /**
     * Also primitive, so an absent value reads as 0, which is not one of the two results listed on
     * the field.
     */
    public int getRecheckResult() {
        return recheckResult;
    }

    public void setRecheckResult(int recheckResult) {
        this.recheckResult = recheckResult;
    }

    public String getRecheckTime() {
        return StringUtils.checkEmpty(recheckTime);
    }

    public void setRecheckTime(String recheckTime) {
        this.recheckTime = recheckTime;
    }

    public String getCateName() {
        return StringUtils.checkEmpty(cateName);
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getQuestionRemarks() {

        return StringUtils.checkEmpty(questionRemarks);
    }

    public void setQuestionRemarks(String questionRemarks) {
        this.questionRemarks = questionRemarks;
    }

    /**
     * Omits cateName, status, remarks and all recheck and reback fields, so these do not appear in
     * log output.
     */
    @Override
    public String toString() {
        return "TaskQuestion{" +
                "id='" + id + '\'' +
                ", taskId='" + taskId + '\'' +
                ", questionId='" + questionId + '\'' +
                ", questionName='" + questionName + '\'' +
                ", checkResult='" + checkResult + '\'' +
                ", checkTime='" + checkTime + '\'' +
                ", checkImages='" + checkImages + '\'' +
                ", checkImageList=" + checkImageList +
                '}';
    }

    /**
     * A null argument counts as equal rather than throwing an exception. Otherwise the categories
     * are compared with String.compareTo, by UTF-16 code units, so "A" sorts before "B" and
     * Chinese category names sort by code point rather than by pronunciation. Because getCateName
     * is used, each side goes through StringUtils.checkEmpty before the comparison.
     */
    @Override
    public int compareTo(TaskQuestion o) {
        if (o == null) {
            return 0;
        }
        return getCateName().compareTo(o.getCateName());
    }
}
