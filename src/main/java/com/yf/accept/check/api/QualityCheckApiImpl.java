/*
 * Wraps the quality-inspection Retrofit service so that each public method packs its arguments
 * into a map or path values, calls the matching QualityCheckApi method, and returns an Observable
 * that does the network work on the io scheduler and delivers results on the Android main thread.
 * The constructor builds the service and caches the current role without its prefix, and that role
 * is sent with the home, list and analysis calls. Project and land ids are shared through
 * LocalDataUtil: getHomeData saves them, while appendProjectInfo and loadAnalysisDetails read them
 * back, so those calls use whatever ids were saved last.
 */
package com.yf.accept.check.api;

import android.text.TextUtils;

import com.yf.accept.check.bean.AnalysisDetails;
import com.yf.accept.check.bean.CheckInfo;
import com.yf.accept.check.bean.CheckRecord;
import com.yf.accept.check.bean.QualityCheckConstant;
import com.yf.accept.check.bean.RecordInfo;
import com.yf.accept.common.utils.HttpUtils;
import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.common.utils.RetrofitProvider;
import com.yf.accept.material.bean.BaseInfo;
import com.yf.accept.material.bean.ListResult;
import com.yf.accept.material.bean.PictureInfo;
import com.yf.accept.material.bean.Result;
import com.yf.accept.quality.bean.HomeData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;

public class QualityCheckApiImpl {
    /**
     * Retrofit proxy behind every request method; built once in the constructor.
     */
    private final QualityCheckApi mQualityCheckApi;
    /**
     * Not final because the constructor rewrites it after reading it.
     */
    private String mRole;

    public QualityCheckApiImpl() {
        // The same module name picks the remote base URL and is also passed to the provider.
        mQualityCheckApi = RetrofitProvider.build(LocalDataUtil.getRemoteUrl("质量巡检"), "质量巡检").create(QualityCheckApi.class);
        mRole = LocalDataUtil.getCurrentRole();
        // LocalDataUtil.getCurrentRole must return non-null here. A stored role such as
        // "qc_project" becomes "project" before it is sent.
        if (mRole.startsWith(QualityCheckConstant.USER_ROLE_PREFIX)) {
            mRole = mRole.replace(QualityCheckConstant.USER_ROLE_PREFIX, "");
        }
    }

    /**
     * 获取首页头部统计数据
     */
    public Observable<Response<Result<HomeData>>> getHomeData(String projectId, String landId) {
        // The ids are saved before the request, so later calls that read them back from
        // LocalDataUtil target this project and land.
        LocalDataUtil.saveProjectId(projectId);
        LocalDataUtil.saveLandId(landId);
        // subscribeOn moves the request off the main thread, and observeOn hands the result back
        // to the main thread so subscribers can update views; every method below ends the same
        // way.
        return mQualityCheckApi.getHomeData(mRole, projectId, landId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 按状态查询工单（巡检）
     */
    public Observable<Response<Result<ListResult<CheckRecord>>>> getList(String startTime, String endTime, int status, int pageNum) {
        // The body carries the saved project and land ids, the time range, the status filter and
        // paging.
        Map<String, Object> map = new HashMap<>();
        appendProjectInfo(map);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("status", status);
        map.put("pageNum", pageNum);
        // Page size is fixed at 100, so callers only advance pageNum.
        map.put("pageSize", 100);
        RequestBody body = HttpUtils.createBody(map);
        return mQualityCheckApi.getList(mRole, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询完成日期/无法整改/延期申请列表（巡检）
     */
    public Observable<Response<Result<ListResult<CheckRecord>>>> getUncheckApplyList(String type, String id, String startTime, String endTime, int pageNum) {
        // Sized for the six entries put below. Unlike getList, no status is sent; the endpoint
        // chosen by type decides which records come back.
        Map<String, Object> map = new HashMap<>(6);
        appendProjectInfo(map);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("pageNum", pageNum);
        map.put("pageSize", 100);
        RequestBody body = HttpUtils.createBody(map);
        // type must be non-null. A type holding the first literal goes to the completion list, one
        // holding the second goes to the refuse list, and any other text, including an empty
        // string, falls through to the delay list. id is passed beside the body in each case.
        if (type.contains("完成日期")) {
            return mQualityCheckApi.getCompleteApplyList(mRole, id, body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else if (type.contains("无法整改")) {
            return mQualityCheckApi.getRefuseApplyList(mRole, id, body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return mQualityCheckApi.getDelayApplyList(mRole, id, body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }


    /**
     * 新建巡检单
     */
    public Observable<Response<Result<Object>>> createCheckOrder(Map<String, Object> map) {
        RequestBody body = HttpUtils.createBody(map);
        return mQualityCheckApi.createCheckOrder(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取工单详情
     */
    public Observable<Response<Result<CheckInfo>>> getOrderInfo(String type, String id) {
        // A null or empty type loads an ordinary order, and any other type is passed to the
        // back-details endpoint. Both return a CheckInfo.
        if (TextUtils.isEmpty(type)) {
            return mQualityCheckApi.getOrderInfo(id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return mQualityCheckApi.getBackDetails(type, id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * 获取分析结果（巡检）
     */
    public Observable<Response<Result<AnalysisDetails>>> loadAnalysisDetails() {
        // Uses the ids saved by the latest getHomeData call, or whatever LocalDataUtil held before
        // it.
        return mQualityCheckApi.getAnalysisDetails(mRole, LocalDataUtil.getLandId(), LocalDataUtil.getProjectId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 审核整改情况
     */
    public Observable<Response<Result<Object>>> verify(String type, String id, String reason, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("status", status);
        // reason is left out when empty, so a body without it carries only id and status.
        if (!TextUtils.isEmpty(reason)) {
            map.put("reason", reason);
        }
        RequestBody body = HttpUtils.createBody(map);
        // A null or empty type uses the plain verify endpoint, and any other type goes to
        // uncheckVerify.
        if (TextUtils.isEmpty(type)) {
            return mQualityCheckApi.verify(body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            // "complete" is the one value renamed before sending, so verify("complete", ...) calls
            // uncheckVerify("reserve", body); other types pass unchanged.
            if ("complete".equals(type)) {
                type = "reserve";
            }
            return mQualityCheckApi.uncheckVerify(type, body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * 责任人接单（工单）
     */
    public Observable<Response<Result<Object>>> confirm(String id, String headDeadline) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", id);
        map.put("headDeadline", headDeadline);
        RequestBody body = HttpUtils.createBody(map);
        return mQualityCheckApi.confirm(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 工单拒绝接单
     */
    public Observable<Response<Result<Object>>> refuse(String type, String id, String refuseRemarks) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", id);
        map.put("refuseRemarks", refuseRemarks);
        RequestBody body = HttpUtils.createBody(map);
        // type is forwarded unchanged to choose the refuse endpoint.
        return mQualityCheckApi.refuse(type, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 释放、拒绝或认领工单
     */
    public Observable<Response<Result<Object>>> backCompleteOption(String action, String id, String refuseRemarks, String headDeadline) {
        // release needs only the id and sends no body.
        if ("release".equals(action)) {
            return mQualityCheckApi.release(id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            Map<String, Object> map = new HashMap<>(2);
            map.put("id", id);
            // refuse adds the remarks and claim adds the deadline. Any other action sends just the
            // id, with the action string forwarded unchanged.
            if ("refuse".equals(action)) {
                map.put("refuseRemarks", refuseRemarks);
            } else if ("claim".equals(action)) {
                map.put("headDeadline", headDeadline);
            }
            RequestBody body = HttpUtils.createBody(map);
            return mQualityCheckApi.backCompleteOption(action, body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * 完成整改
     */
    public Observable<Response<Result<Object>>> complete(String id, String headRemarks, List<PictureInfo> headPicList) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("id", id);
        map.put("headRemarks", headRemarks);
        // The picture list goes into the map as a single nested value and is serialized with the
        // other fields by createBody.
        map.put("headPicList", headPicList);
        RequestBody body = HttpUtils.createBody(map);
        return mQualityCheckApi.complete(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 延期申请
     */
    public Observable<Response<Result<Object>>> delay(String id, String delayRemarks, String headDeadline) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("id", id);
        map.put("delayRemarks", delayRemarks);
        map.put("headDeadline", headDeadline);
        RequestBody body = HttpUtils.createBody(map);
        return mQualityCheckApi.delay(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取部位分部工程列表
     */
    public Observable<Response<Result<List<BaseInfo>>>> getPartList(String name) {
        Map<String, Object> map = new HashMap<>(3);
        // An empty name is omitted, so the query is filtered by project and land only.
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        appendProjectInfo(map);
        RequestBody body = HttpUtils.createBody(map);
        return mQualityCheckApi.getPartList(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取责任人列表
     */
    public Observable<Response<Result<List<BaseInfo>>>> getUserList(String name) {
        Map<String, Object> map = new HashMap<>(3);
        // Same optional name filter as getPartList.
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        appendProjectInfo(map);
        RequestBody body = HttpUtils.createBody(map);
        return mQualityCheckApi.getUserList(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 变更整改责任人
     */
    public Observable<Response<Result<Object>>> changeUser(String headUserId, String id) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("headUserId", headUserId);
        map.put("id", id);
        RequestBody body = HttpUtils.createBody(map);
        return mQualityCheckApi.changeUser(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取工单流程操作记录
     */
    public Observable<Response<Result<List<RecordInfo>>>> getOrderRecord(String id) {
        // Only the order id is needed; the role and saved ids are not sent.
        return mQualityCheckApi.getOrderRecord(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取延期申请流程操作记录
     */
    public Observable<Response<Result<List<RecordInfo>>>> getDelayRecord(String id) {
        return mQualityCheckApi.getDelayRecord(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads the ids at call time, so it reflects the most recent save. Used by getList,
     * getUncheckApplyList, getPartList and getUserList.
     */
    private void appendProjectInfo(Map<String, Object> map) {
        map.put("projectId", LocalDataUtil.getProjectId());
        map.put("landId", LocalDataUtil.getLandId());
    }
}
