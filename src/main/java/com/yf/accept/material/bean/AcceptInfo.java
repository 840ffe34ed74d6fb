/*
 * Holds one material acceptance record as Gson fills it from JSON. Annotated fields take the key
 * named in SerializedName, and the other fields take a key spelled exactly like the field name.
 * Server flags are stored as ints, and their boolean getters test for exactly 1. A few remark and
 * corp-name getters return the stored string through StringUtils.checkEmpty, while the others
 * return it as stored. Pictures are kept in four numbered lists for each of three roles (worker,
 * acceptor, oversee), plus one inspection list, and material lines are kept as MaterialInfo
 * objects.
 */
package com.yf.accept.material.bean;

import com.google.gson.annotations.SerializedName;
import com.yf.accept.common.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Because it implements Serializable and declares no transient fields, serializing an instance
 * also serializes every list it holds, so the PictureInfo and MaterialInfo elements must be
 * serializable at runtime too.
 */
public class AcceptInfo implements Serializable {
    @SerializedName("id")
    private String mId;
    /**
     * getStatus/setStatus and getStatu/setStatu both read and write this one field, so a value set
     * through either pair is seen through both.
     */
    @SerializedName("status")
    private int mStatus;
    @SerializedName("rawName")
    private String mMaterialName;
    @SerializedName("createTime")
    private String mCreateTime; // 提交时间
    /**
     * Kept as the raw int from JSON: getInspectionEnable returns the number unchanged, while
     * isInspectionEnable reduces it to a boolean.
     */
    @SerializedName("inspectionEnable")
    private int mInspectionEnable; // 是否需要报验
    @SerializedName("inspectionTime")
    private String mInspectionTime; // 送检时间

    @SerializedName("rawSupplierName")
    private String mSupplierName;
    @SerializedName("rawSupplierId")
    private String mSupplierId;
    @SerializedName("landName")
    private String mLandName;

    /**
     * Filled from the JSON array under rawList, with each element built as a MaterialInfo, so
     * element keys must be rawName, rawPlanId and totalNum to land in its fields.
     */
    @SerializedName("rawList")
    private List<MaterialInfo> mNameList;
    /**
     * This flag and the next two are stored as ints and read as booleans (getIsFirstIn,
     * getIsCompany, isEProvider) that are true only for 1. For example 1 gives true, while 0, 2,
     * -1 or a missing key (int default 0) give false.
     */
    @SerializedName("isFirstIn")
    private int mIsFirstIn;
    @SerializedName("isGcgs")
    private int mIsCompany;

    @SerializedName("isFjShop")
    private int mIsEProvider;
    /**
     * With no SerializedName, Gson matches this field only to a JSON key spelled fjShopOrderId.
     * The same holds for the v2 fields, workerSignBase64, landId, projectId, acceptorId, overseeId
     * and the twelve role picture lists.
     */
    private String fjShopOrderId;

    @SerializedName("projectName")
    private String mProjectName;//项目名称
    private String v2UsePartName; // 使用部位
    private String v2CarNumber; // 车牌号
    private String v2ScslRemarks; //收货信息
    private String workerSignBase64; //申请人签字
    private String landId;//标段id
    private String projectId;//项目id

    public String getLandId() {
        return landId;
    }

    public void setLandId(String landId) {
        this.landId = landId;
    }

    public String getLandName() {
        return mLandName;
    }

    public void setLandName(String landName) {
        this.mLandName = landName;
    }
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String time) {
        this.mCreateTime = time;
    }

    public String getMaterialName() {
        return mMaterialName;
    }

    public void setMaterialName(String name) {
        this.mMaterialName = name;
    }

    /**
     * Returns the same mStatus as getStatus, so the two getters always agree, and setStatu
     * overwrites whatever setStatus stored.
     */
    public int getStatu() {
        return mStatus;
    }

    public void setStatu(int statu) {
        this.mStatus = statu;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /*-----四类人员信息---*/
    @SerializedName("workerNickName")
    private String mWorkerNickName;
    @SerializedName("workerCorp")
    private String mWorkerCorpName;
    @SerializedName("workerRemarks")
    private String mWorkerRemarks;//施工员的申请信息的备注
    private String acceptorId;
    @SerializedName("acceptorNickName")
    private String mAcceptorNickname;

    @SerializedName("overseeNickName")
    private String mOverseeNickName;
    @SerializedName("acceptorCorp")
    private String mAcceptorCorp;

    //施工员信息
    private List<PictureInfo> workerPicPart1List;//图片1
    private List<PictureInfo> workerPicPart2List;//图片2
    private List<PictureInfo> workerPicPart3List;//图片3
    private List<PictureInfo> workerPicPart4List;//图片4
    //验收员信息
    private List<PictureInfo> acceptorPicPart1List;//图片1
    private List<PictureInfo> acceptorPicPart2List;//图片2
    private List<PictureInfo> acceptorPicPart3List;//图片3
    private List<PictureInfo> acceptorPicPart4List;//图片4
    //监察员信息
    private String overseeId;
    private List<PictureInfo> overseePicPart1List;//图片1
    private List<PictureInfo> overseePicPart2List;//图片2
    private List<PictureInfo> overseePicPart3List;//图片3
    private List<PictureInfo> overseePicPart4List;//图片4
    @SerializedName("overseeTelnum")
    private String mOverseeTelNum;
    @SerializedName("overseeResult")
    private int mOverseeResult;
    @SerializedName("overseeResultTime")
    private String mOverSeeResultTime;
    @SerializedName("overseeRemarks")
    private String mOverseeRemarks;

    /**
     * getWorkerRemarks returns this same field, and setWorkerRemark and setWorkerRemarks both
     * write it, so either name can be used.
     */
    public String getWorkerRemark() {
        return mWorkerRemarks;
    }

    public void setWorkerRemark(String workerRemarks) {
        this.mWorkerRemarks = workerRemarks;
    }

    /**
     * Returns the stored oversee remark as it is, while getOverseeRemarks returns it through
     * StringUtils.checkEmpty; callers choose between the raw value and the checked one.
     */
    public String getOverseeRemark() {
        return mOverseeRemarks;
    }

    public void setOverseeRemark(String overseeRemarks) {
        this.mOverseeRemarks = overseeRemarks;
    }

    /**
     * Reads mAcceptorRemarks, which is declared further down; a method body may use a field
     * declared later. The raw value comes back here, while getAcceptorRemarks returns it through
     * StringUtils.checkEmpty.
     */
    public String getAcceptorRemark() {
        return mAcceptorRemarks;
    }

    public void setAcceptorRemark(String acceptorRemarks) {
        this.mAcceptorRemarks = acceptorRemarks;
    }

    public String getOverseeId() {
        return overseeId;
    }

    /**
     * The corp name comes back through StringUtils.checkEmpty, while setWorkerCorpName stores its
     * argument as given, so the getter may not return exactly what was set.
     */
    public String getWorkerCorpName() {
        return StringUtils.checkEmpty(mWorkerCorpName);
    }

    public void setWorkerCorpName(String workerCorpName) {
        this.mWorkerCorpName = workerCorpName;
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

    public String getProjectName() {
        return mProjectName;
    }

    public void setProjectName(String projectName) {
        this.mProjectName = projectName;
    }

    public String getSupplierName() {
        return mSupplierName;
    }

    public String getSupplierId() {
        return mSupplierId;
    }

    public void setSupplierId(String supplierId) {
        this.mSupplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.mSupplierName = supplierName;
    }

    public String getWorkerRemarks() {
        return mWorkerRemarks;
    }

    public String getAcceptorNickname() {
        return mAcceptorNickname;
    }

    public void setAcceptorNickname(String acceptorNickname) {
        this.mAcceptorNickname = acceptorNickname;
    }

    public String getWorkerNickName() {
        return mWorkerNickName;
    }

    public void setWorkerNickName(String workerNickName) {
        this.mWorkerNickName = workerNickName;
    }

    public void setWorkerRemarks(String workerRemarks) {
        this.mWorkerRemarks = workerRemarks;
    }

    public String getOverseeNickName() {
        return mOverseeNickName;
    }

    public void setOverseeNickName(String overseeNickName) {
        this.mOverseeNickName = overseeNickName;
    }

    public String getAcceptorCorp() {
        return mAcceptorCorp;
    }

    public void setAcceptorCorp(String acceptorCorp) {
        this.mAcceptorCorp = acceptorCorp;
    }

    public List<PictureInfo> getWorkerPicPart1List() {
        return workerPicPart1List;
    }

    public void setWorkerPicPart1List(List<PictureInfo> workerPicPart1List) {
        this.workerPicPart1List = workerPicPart1List;
    }

    public List<PictureInfo> getWorkerPicPart2List() {
        return workerPicPart2List;
    }

    public void setWorkerPicPart2List(List<PictureInfo> workerPicPart2List) {
        this.workerPicPart2List = workerPicPart2List;
    }

    public List<PictureInfo> getWorkerPicPart3List() {
        return workerPicPart3List;
    }

    public void setWorkerPicPart3List(List<PictureInfo> workerPicPart3List) {
        this.workerPicPart3List = workerPicPart3List;
    }

    public List<PictureInfo> getWorkerPicPart4List() {
        return workerPicPart4List;
    }

    public void setWorkerPicPart4List(List<PictureInfo> workerPicPart4List) {
        this.workerPicPart4List = workerPicPart4List;
    }

    public List<PictureInfo> getAcceptorPicPart1List() {
        return acceptorPicPart1List;
    }

    public void setAcceptorPicPart1List(List<PictureInfo> acceptorPicPart1List) {
        this.acceptorPicPart1List = acceptorPicPart1List;
    }

    public List<PictureInfo> getAcceptorPicPart2List() {
        return acceptorPicPart2List;
    }

    public void setAcceptorPicPart2List(List<PictureInfo> acceptorPicPart2List) {
        this.acceptorPicPart2List = acceptorPicPart2List;
    }

    public List<PictureInfo> getAcceptorPicPart3List() {
        return acceptorPicPart3List;
    }

    public void setAcceptorPicPart3List(List<PictureInfo> acceptorPicPart3List) {
        this.acceptorPicPart3List = acceptorPicPart3List;
    }

    public List<PictureInfo> getAcceptorPicPart4List() {
        return acceptorPicPart4List;
    }

    public void setAcceptorPicPart4List(List<PictureInfo> acceptorPicPart4List) {
        this.acceptorPicPart4List = acceptorPicPart4List;
    }

    public List<PictureInfo> getOverseePicPart1List() {
        return overseePicPart1List;
    }

    public void setOverseePicPart1List(List<PictureInfo> overseePicPart1List) {
        this.overseePicPart1List = overseePicPart1List;
    }

    public List<PictureInfo> getOverseePicPart2List() {
        return overseePicPart2List;
    }

    public void setOverseePicPart2List(List<PictureInfo> overseePicPart2List) {
        this.overseePicPart2List = overseePicPart2List;
    }

    public List<PictureInfo> getOverseePicPart3List() {
        return overseePicPart3List;
    }

    public void setOverseePicPart3List(List<PictureInfo> overseePicPart3List) {
        this.overseePicPart3List = overseePicPart3List;
    }

    public List<PictureInfo> getOverseePicPart4List() {
        return overseePicPart4List;
    }

    public void setOverseePicPart4List(List<PictureInfo> overseePicPart4List) {
        this.overseePicPart4List = overseePicPart4List;
    }

    /**
     * Example: inspectionEnable 1 in the JSON gives true, and 0, any other number or a missing key
     * gives false; getInspectionEnable still returns the original int.
     */
    public boolean isInspectionEnable() {
        return mInspectionEnable == 1;
    }

    public void setInspectionEnable(int mInspectionEnable) {
        this.mInspectionEnable = mInspectionEnable;
    }

    public String getOverSeeResultTime() {
        return mOverSeeResultTime;
    }

    public void setOverSeeResultTime(String mOverSeeResultTime) {
        this.mOverSeeResultTime = mOverSeeResultTime;
    }

    public String getOverseeTelNum() {
        return mOverseeTelNum;
    }

    public void setOverseeTelNum(String mOverseeTelNum) {
        this.mOverseeTelNum = mOverseeTelNum;
    }

    /**
     * Returned as the raw int, with no boolean reduction like the flag getters, so callers get
     * whatever number the JSON held.
     */
    public int getOverseeResult() {
        return mOverseeResult;
    }

    public void setOverseeResult(int mOverseeResult) {
        this.mOverseeResult = mOverseeResult;
    }

    public String getOverseeRemarks() {
        return StringUtils.checkEmpty(mOverseeRemarks);
    }

    public void setOverseeRemarks(String mOverseeRemarks) {
        this.mOverseeRemarks = mOverseeRemarks;
    }

    /**
     * These acceptor fields sit after several methods, but their position has no effect on Gson,
     * which maps each one by its SerializedName key.
     */
    @SerializedName("acceptorResultTime")
    private String mAcceptorResultTime;
    @SerializedName("acceptorRemarks")
    private String mAcceptorRemarks;
    @SerializedName("acceptorTelnum")
    private String mAcceptorTelnum;
    @SerializedName("acceptorResult")
    private int mAcceptorResult;
    /**
     * Filled from inspectionPicList and stays null when that key is missing, just like the role
     * picture lists.
     */
    @SerializedName("inspectionPicList")
    private List<PictureInfo> mInspectionPicList; // 送检图片

    public String getAcceptorResultTime() {
        return mAcceptorResultTime;
    }

    public void setAcceptorResultTime(String mAcceptorResultTime) {
        this.mAcceptorResultTime = mAcceptorResultTime;
    }

    public String getAcceptorTelnum() {
        return mAcceptorTelnum;
    }

    public void setAcceptorTelnum(String mAcceptorTelnum) {
        this.mAcceptorTelnum = mAcceptorTelnum;
    }

    public int getAcceptorResult() {
        return mAcceptorResult;
    }

    public void setAcceptorResult(int mAcceptorResult) {
        this.mAcceptorResult = mAcceptorResult;
    }

    public String getAcceptorRemarks() {
        return StringUtils.checkEmpty(mAcceptorRemarks);
    }

    public void setAcceptorRemarks(String mAcceptorRemarks) {
        this.mAcceptorRemarks = mAcceptorRemarks;
    }

    public int getInspectionEnable() {
        return mInspectionEnable;
    }

    public String getInspectionTime() {
        return mInspectionTime;
    }

    public void setInspectionTime(String mInspectionTime) {
        this.mInspectionTime = mInspectionTime;
    }

    public List<PictureInfo> getInspectionPicList() {
        return mInspectionPicList;
    }

    public void setInspectionPicList(List<PictureInfo> mInspectionPicList) {
        this.mInspectionPicList = mInspectionPicList;
    }

    public List<MaterialInfo> getNameList() {
        return mNameList;
    }

    public void setNameList(List<MaterialInfo> nameList) {
        this.mNameList = nameList;
    }

    public boolean getIsFirstIn() {
        return mIsFirstIn == 1;
    }

    public void setIsFirstIn(int isFirstIn) {
        this.mIsFirstIn = isFirstIn;
    }

    public boolean getIsCompany() {
        return mIsCompany == 1;
    }

    public void setIsCompany(int isCompany) {
        this.mIsCompany = isCompany;
    }

    public void setIsEProvider(int isEProvider) {
        this.mIsEProvider = isEProvider;
    }

    public boolean isEProvider() {
        return mIsEProvider == 1;
    }

    public String getFjShopOrderId() {
        return fjShopOrderId;
    }

    public void setFjShopOrderId(String fjShopOrderId) {
        this.fjShopOrderId = fjShopOrderId;
    }

    public String getWorkerSignBase64() {
        return workerSignBase64;
    }

    public void setWorkerSignBase64(String workerSignBase64) {
        this.workerSignBase64 = workerSignBase64;
    }

    public String getV2UsePartName() {
        return v2UsePartName;
    }

    public void setV2UsePartName(String v2UsePartName) {
        this.v2UsePartName = v2UsePartName;
    }

    public String getV2CarNumber() {
        return v2CarNumber;
    }

    public void setV2CarNumber(String v2CarNumber) {
        this.v2CarNumber = v2CarNumber;
    }

    public String getV2ScslRemarks() {
        return v2ScslRemarks;
    }

    public void setV2ScslRemarks(String v2ScslRemarks) {
        this.v2ScslRemarks = v2ScslRemarks;
    }
}
