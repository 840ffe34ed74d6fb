/*
 * Wraps the stage endpoints so screens get ready-scheduled Observables. Each method fills the role
 * path segment from the locally stored current role, builds any request body, runs the call on the
 * IO scheduler and delivers results on the Android main thread. Bodies for list queries, saves and
 * results are first topped up with the locally stored project and land ids. Loading the home data
 * stores the land id it was given, and images become multipart parts keyed by file name. Nothing
 * is sent until the returned Observable is subscribed.
 */
package com.yf.accept.stage.api;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.yf.accept.common.utils.HttpUtils;
import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.common.utils.RetrofitProvider;
import com.yf.accept.material.bean.HomeData;
import com.yf.accept.material.bean.ListResult;
import com.yf.accept.material.bean.PictureInfo;
import com.yf.accept.material.bean.ProjectInfo;
import com.yf.accept.material.bean.Result;
import com.yf.accept.stage.bean.FloorInfo;
import com.yf.accept.stage.bean.StageDetails;
import com.yf.accept.stage.bean.StageInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.Retrofit;

public class StageModelApiImpl {
    private final StageModelApi mStageModelApi;
    private MMKV mDB = MMKV.defaultMMKV();
    public StageModelApiImpl() {
        // One service key string both picks the base URL and is passed to the Retrofit builder.
        Retrofit retrofit = RetrofitProvider.build(LocalDataUtil.getRemoteUrl("移动质检"), "移动质检");
        mStageModelApi = retrofit.create(StageModelApi.class);
    }

    public Observable<Response<Result<HomeData>>> getStageHomeData(String projectId, String landId) {
        // Saved before the request is built, whether or not the call later succeeds.
        LocalDataUtil.saveLandId(landId);
        String currentRole = LocalDataUtil.getCurrentRole();
        return mStageModelApi.getStageHomeData(currentRole, projectId, landId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<List<StageInfo>>>> getStageList(String landId) {
        return mStageModelApi.getStageList(LocalDataUtil.getCurrentRole(), landId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<ListResult<StageDetails>>>> getTransferList(Map<String, Object> params) {
        // Mutates the caller's map, so a map reused for a second call already holds the ids.
        appendProjectAndLandId(params);
        RequestBody requestBody = HttpUtils.createBody(params);
        return mStageModelApi.getTransferList(LocalDataUtil.getCurrentRole(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<List<ProjectInfo>>>> getProjectTree() {
        return mStageModelApi.getProjectTree(LocalDataUtil.getCurrentRole())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<List<FloorInfo>>>> getFloorList(String buildId, String unionId) {
        return mStageModelApi.getFloorList(LocalDataUtil.getCurrentRole(), buildId, unionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Stored non-empty ids overwrite any projectId or landId the caller put in the map; an empty
     * or missing stored id leaves the caller's value, if any, untouched.
     */
    private void appendProjectAndLandId(Map<String, Object> params) {
        String projectId = LocalDataUtil.getString("projectId");
        if (!TextUtils.isEmpty(projectId))
            params.put("projectId", projectId);

        String landId = LocalDataUtil.getString("landId");
        if (!TextUtils.isEmpty(landId))
            params.put("landId", landId);
    }

    public Observable<Response<Result<List<PictureInfo>>>> batchUploadImage(Map<String, File> images) {
        Map<String, RequestBody> params = new HashMap<>(images.size());
        // Only the map values are used; the keys the caller chose play no part in the request.
        for (File file : images.values()) {
            RequestBody requestBody = RequestBody.create(file, MediaType.parse("image/*"));
            // Retrofit wraps a PartMap key as form-data; name="key", so for photo.jpg the key
            // file";filename="photo.jpg yields name="file";filename="photo.jpg" and every part
            // goes up under the field file. Two files with the same name give the same key, so
            // only the last one is kept.
            params.put(String.format("file\";filename=\"%s", file.getName()), requestBody);
        }

        return mStageModelApi.batchUploadImage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<Object>>> submitData(Map<String, Object> params) {
        appendProjectAndLandId(params);
        RequestBody requestBody = HttpUtils.createBody(params);
        return mStageModelApi.submitData(LocalDataUtil.getCurrentRole(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<Object>>> submitResult(Map<String, Object> params) {
        String currentRole = LocalDataUtil.getCurrentRole();
        appendProjectAndLandId(params);
        RequestBody requestBody = HttpUtils.createBody(params);
        return mStageModelApi.submitResult(currentRole, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<StageDetails>>> getStageDetails(String id) {
        return mStageModelApi.getStageDetails(LocalDataUtil.getCurrentRole(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
