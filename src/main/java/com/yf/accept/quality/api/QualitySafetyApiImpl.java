/*
 * Wraps QualitySafetyApi so screens can call its endpoints without building request bodies or
 * choosing threads. The constructor looks up a base URL from local data under a module key and
 * builds one Retrofit proxy. Each method then turns its arguments into a request, either a map
 * converted by HttpUtils or plain strings. It returns an Observable that runs on the IO scheduler
 * and delivers on the Android main thread. Project and land ids pass through local storage:
 * getHomeData saves them, and both list methods read them back, so list queries use whatever ids
 * were saved last. deal builds its role path segment from the stored current role.
 */
package com.yf.accept.quality.api;

import com.yf.accept.common.utils.HttpUtils;
import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.common.utils.RetrofitProvider;
import com.yf.accept.material.bean.ListResult;
import com.yf.accept.material.bean.Result;
import com.yf.accept.quality.bean.HomeData;
import com.yf.accept.quality.bean.QualityInfo;
import com.yf.accept.quality.bean.QualityRecord;
import com.yf.accept.quality.bean.RepairHistory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.Retrofit;

public class QualitySafetyApiImpl {

    /**
     * Proxy built once in the constructor and shared by every method below.
     */
    private final QualitySafetyApi mMeasureModelApi;

    public QualitySafetyApiImpl() {
        // The same module key is passed to the URL lookup and to RetrofitProvider.build.
        String url = LocalDataUtil.getRemoteUrl("移动质检");
        Retrofit retrofit = RetrofitProvider.build(url,"移动质检");
        mMeasureModelApi = retrofit.create(QualitySafetyApi.class);
    }

    public Observable<Response<Result<HomeData>>> getHomeData(
            String role, String projectId, String landId) {

        // Stored before the request is made, so later getList and getDelayList calls read these
        // same ids through appendProjectInfo even if this request fails.
        LocalDataUtil.saveProjectId(projectId);
        LocalDataUtil.saveLandId(landId);
        return mMeasureModelApi.getHomeData(role, projectId, landId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<ListResult<QualityRecord>>>> getList(
            String role, String startTime, String endTime, int status, int pageNum) {

        // appendProjectInfo runs first, so projectId and landId come from storage rather than from
        // the caller.
        Map<String, Object> data = new HashMap<>();
        appendProjectInfo(data);

        data.put("startTime", startTime);
        data.put("endTime", endTime);
        data.put("status", status);
        data.put("pageNum", pageNum);
        // The page size is fixed at 100 for every caller; only pageNum changes which page comes
        // back.
        data.put("pageSize", 100);

        RequestBody body = HttpUtils.createBody(data);
        // subscribeOn(io) keeps the network call off the main thread; observeOn(mainThread) lets
        // subscribers update views directly.
        return mMeasureModelApi.getList(role, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the same body as getList but posts to the common delay route, which takes no role
     * segment.
     */
    public Observable<Response<Result<ListResult<QualityRecord>>>> getDelayList(
            String startTime, String endTime, int status, int pageNum) {

        Map<String, Object> data = new HashMap<>();
        appendProjectInfo(data);

        data.put("startTime", startTime);
        data.put("endTime", endTime);
        data.put("status", status);
        data.put("pageNum", pageNum);
        data.put("pageSize", 100);

        RequestBody body = HttpUtils.createBody(data);
        return mMeasureModelApi.getDelayList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The caller supplies the whole map; unlike the list methods, no project or land id is added
     * here.
     */
    public Observable<Response<Result<Object>>> createCheck(Map<String, Object> data) {
        RequestBody body = HttpUtils.createBody(data);
        return mMeasureModelApi.createCheck(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<QualityInfo>>> loadDetail(String id) {

        return mMeasureModelApi.loadDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<QualityInfo>>> loadDelayDetail(String id) {

        return mMeasureModelApi.loadDelayDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<Object>>> repair(Map<String, Object> data) {
        RequestBody body = HttpUtils.createBody(data);
        return mMeasureModelApi.repair(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<Object>>> delay(Map<String, Object> data) {
        RequestBody body = HttpUtils.createBody(data);
        return mMeasureModelApi.delay(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<Object>>> dealDelay(Map<String, Object> data) {
        RequestBody body = HttpUtils.createBody(data);
        return mMeasureModelApi.dealDelay(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<Object>>> deal(Map<String, Object> data) {
        RequestBody body = HttpUtils.createBody(data);
        // Expects a stored role. Underscores become hyphens for the path, so "a_b" becomes "a-b",
        // and "leader" is sent as "group-leader".
        String role = LocalDataUtil.getCurrentRole().replace("_", "-");
        role = role.equals("leader") ? "group-leader" : role;
        return mMeasureModelApi.deal(role, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<List<RepairHistory>>>> getRepairHistory(String id) {

        return mMeasureModelApi.getRepairHistory(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Puts in the ids last saved to local data, for example by getHomeData.
     */
    private void appendProjectInfo(Map<String, Object> data) {
        data.put("projectId", LocalDataUtil.getProjectId());
        data.put("landId", LocalDataUtil.getLandId());
    }
}
