/*
 * Wraps MeasureModelApi with a Retrofit client built from the remote URL stored under the "移动质检"
 * key. Each method runs its request on the RxJava io scheduler and delivers the result on the
 * Android main thread. Project and land ids are loaded from LocalDataUtil when the object is
 * built. getHomeData replaces both ids and persists the land id. appendProjectInfo then copies the
 * current ids into the list and save bodies, so whichever land getHomeData last selected is the
 * one that later paging, saving and getMeasurePoints calls use.
 */
package com.yf.accept.measure.api;

import com.yf.accept.common.utils.HttpUtils;
import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.common.utils.RetrofitProvider;
import com.yf.accept.material.bean.HomeData;
import com.yf.accept.material.bean.ListResult;
import com.yf.accept.material.bean.ProjectInfo;
import com.yf.accept.material.bean.Result;
import com.yf.accept.measure.bean.MeasureBase;
import com.yf.accept.measure.bean.MeasureDetails;
import com.yf.accept.stage.bean.FloorInfo;
import com.yf.accept.stage.bean.StageInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.Retrofit;

public class MeasureModelApiImpl {
    private final MeasureModelApi mMeasureModelApi;
    /**
     * The role is read once, at construction. getHomeData, getMeasureList, getMeasureDetails and
     * submitResult use this copy, while the other calls re-read LocalDataUtil.getCurrentRole()
     * each time, so a role change after construction reaches only the latter group.
     */
    private final String mUserRole;
    /**
     * These ids are not final because getHomeData overwrites both of them.
     */
    private String mProjectId;
    private String mLandId;

    public MeasureModelApiImpl() {
        Retrofit retrofit = RetrofitProvider.build(LocalDataUtil.getRemoteUrl("移动质检"), "移动质检");
        this.mMeasureModelApi = retrofit.create(MeasureModelApi.class);
        this.mUserRole = LocalDataUtil.getCurrentRole();
        this.mProjectId = LocalDataUtil.getString("projectId");
        this.mLandId = LocalDataUtil.getString("landId");
    }

    public Observable<Response<Result<HomeData>>> getHomeData(String landId) {
        // The project id is re-read through getProjectId(), whereas the constructor loads it with
        // getString("projectId").
        mProjectId = LocalDataUtil.getProjectId();
        mLandId = landId;
        // The land id is stored under the "landId" key, the key the constructor reads, so a new
        // instance starts from the last selected land; it is also passed to saveLandId.
        LocalDataUtil.saveString("landId", landId);
        LocalDataUtil.saveLandId(landId);
        return mMeasureModelApi.getHomeData(mUserRole, mProjectId, mLandId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<List<ProjectInfo>>>> getProjectTree() {
        return mMeasureModelApi.getProjectTree(LocalDataUtil.getCurrentRole())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<List<StageInfo>>>> getMeasurePoints() {
        // Sends whatever mLandId holds, either the value loaded at construction or the one set by
        // the latest getHomeData.
        return mMeasureModelApi.getMeasurePoints(LocalDataUtil.getCurrentRole(), mLandId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<List<FloorInfo>>>> getFloorList(String buildId, String unionId) {
        return mMeasureModelApi.getFloorList(LocalDataUtil.getCurrentRole(), buildId, unionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<ListResult<MeasureBase>>>> getMeasureList(int deal, String startTime, String endTime, int status, int pageNum) {
        Map<String, Object> params = new HashMap<>();
        // The project and land ids go in first, then the filter fields. None of these keys
        // overlap, so nothing is overwritten.
        appendProjectInfo(params);
        params.put("deal", deal);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("status", status);
        params.put("pageNum", pageNum);
        // The page size is fixed at 100, so callers page only through pageNum.
        params.put("pageSize", 100);
        RequestBody body = HttpUtils.createBody(params);
        return mMeasureModelApi.getMeasureList(mUserRole, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<MeasureDetails>>> getMeasureDetails(String id) {
        return mMeasureModelApi.getMeasureDetails(mUserRole, id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<Object>>> submitResult(Map<String, Object> params) {
        // This adds the ids to the caller's own map rather than to a copy, and replaces any
        // "projectId" or "landId" entries already in it.
        appendProjectInfo(params);
        RequestBody body = HttpUtils.createBody(params);
        return mMeasureModelApi.submitResult(mUserRole, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<Object>>> submitData(Map<String, Object> params) {
        appendProjectInfo(params);
        RequestBody body = HttpUtils.createBody(params);
        return mMeasureModelApi.submitData(LocalDataUtil.getCurrentRole(), body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Map.put overwrites existing keys, so these two ids always win over values the caller
     * supplied under the same keys.
     */
    private void appendProjectInfo(Map<String, Object> params) {
        params.put("projectId", mProjectId);
        params.put("landId", mLandId);
    }
}
