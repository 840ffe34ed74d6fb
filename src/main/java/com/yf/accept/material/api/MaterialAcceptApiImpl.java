/*
 * Wraps MaterialAcceptApi so screens make calls without building requests themselves. Each method
 * assembles parameters, usually into a map that HttpUtils.createBody turns into a request body,
 * fills the role path from LocalDataUtil.getCurrentRole(), and returns an Observable that runs on
 * the IO scheduler and delivers on the Android main thread. Most methods add the stored project
 * and land ids plus a page size through appendProjectAndLandId, so those stored values must be set
 * before the call. Nothing is sent until the caller subscribes.
 */
package com.yf.accept.material.api;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.yf.accept.common.utils.HttpUtils;
import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.common.utils.RetrofitProvider;
import com.yf.accept.material.bean.AcceptInfo;
import com.yf.accept.material.bean.BaseInfo;
import com.yf.accept.material.bean.HomeData;
import com.yf.accept.material.bean.ListResult;
import com.yf.accept.material.bean.OrderInfo;
import com.yf.accept.material.bean.PictureInfo;
import com.yf.accept.material.bean.Result;
import com.yf.accept.material.bean.SupplierInfo;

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

public class MaterialAcceptApiImpl {

    private MMKV mDB = MMKV.defaultMMKV();
    /**
     * The service is created once per instance from the base URL stored under the fixed key. A URL
     * changed after construction is only picked up by a new instance.
     */
    private final MaterialAcceptApi mAcceptApi = RetrofitProvider.build(LocalDataUtil.getRemoteUrl("移动质检"), "移动质检").create(MaterialAcceptApi.class);

    public MaterialAcceptApiImpl() {
    }

    public Observable<Response<Result<HomeData>>> getHomeData(String projectId, String landId) {
        // The land id is stored before the request is made, so it persists even if the request
        // fails. The scoped calls below read it back through LocalDataUtil.getLandId.
        LocalDataUtil.saveLandId(landId);
        return mAcceptApi.getHomeData(LocalDataUtil.getCurrentRole(), projectId, landId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<ListResult<SupplierInfo>>>> getSupplierList(String name) {
        Map<String, Object> map = new HashMap<>();
        // A null or empty name leaves the filter out, so the server returns an unfiltered page of
        // at most 200 rows.
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        appendProjectAndLandId(map);
        RequestBody body = HttpUtils.createBody(map);
        return mAcceptApi.getSupplierList(LocalDataUtil.getCurrentRole(), body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * id and name are each sent only when non-empty. The same method serves calls made with or
     * without an id.
     */
    public Observable<Response<Result<Object>>> saveSupplier(String id, String name) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        appendProjectAndLandId(map);
        return mAcceptApi.saveSupplier(LocalDataUtil.getCurrentRole(),HttpUtils.createBody(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the role and id are sent here, with no project or land scope.
     */
    public Observable<Response<Result<Object>>> deleteSupplier(String supplierId) {
        return mAcceptApi.deleteSupplier(LocalDataUtil.getCurrentRole(), supplierId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the same body as getSupplierList, but the result is typed as BaseInfo for selection
     * lists.
     */
    public Observable<Response<Result<ListResult<BaseInfo>>>> getSuppliers(String name) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        appendProjectAndLandId(map);
        RequestBody body = HttpUtils.createBody(map);
        return mAcceptApi.getSuppliers(LocalDataUtil.getCurrentRole(), body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<ListResult<BaseInfo>>>> getOverSeeList(String name) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        appendProjectAndLandId(map);
        RequestBody body = HttpUtils.createBody(map);
        return mAcceptApi.getOverSeeList(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<ListResult<BaseInfo>>>> getAcceptorList(String name) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        appendProjectAndLandId(map);
        RequestBody body = HttpUtils.createBody(map);
        return mAcceptApi.getAcceptorList(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Mutates the map it is given. A stored project id or land id that is null or empty is
     * skipped. The page size overwrites any value the caller set: a caller map with pageNum 2 and
     * pageSize 10 goes out with pageNum 2 and pageSize 200.
     */
    private void appendProjectAndLandId(Map<String, Object> map) {
        String projectId = LocalDataUtil.getProjectId();
        if (!TextUtils.isEmpty(projectId)) {
            map.put("projectId", projectId);
        }
        String landId = LocalDataUtil.getLandId();
        if (!TextUtils.isEmpty(landId)) {
            map.put("landId", landId);
        }
        // 固定每页条数
        map.put("pageSize", 200);
    }

    /**
     * A file that does not exist on disk is skipped without notice, and if none exist an empty
     * part map is sent. Parts are keyed by file name, so a/1.jpg and b/1.jpg collapse into one
     * part and only the last one read is kept.
     */
    public Observable<Response<Result<List<PictureInfo>>>> batchUploadImage(List<PictureInfo> list) {
        Map<String, RequestBody> map = new HashMap<>();
        for (PictureInfo info : list) {
            File file = new File(info.getCompressPath());
            if (!file.exists()) {
                continue;
            }
            RequestBody body = RequestBody.create(file, MediaType.parse("image/*"));
            // Retrofit quotes the key into the part's name, which gives
            // name="file";filename="<name>", so the server sees a part named file with a filename.
            map.put(String.format("file\";filename=\"%s", file.getName()), body);
        }
        return mAcceptApi.batchUploadImage(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The map's keys are ignored and only its files are uploaded. Unlike the list overload, this
     * one does not check that the files exist.
     */
    public Observable<Response<Result<List<PictureInfo>>>> batchUploadImage(Map<String, File> map) {
        Map<String, RequestBody> params = new HashMap<>(map.size());
        for (File value : map.values()) {
            RequestBody body = RequestBody.create(value, MediaType.parse("image/*"));
            params.put(String.format("file\";filename=\"%s", value.getName()), body);
        }
        return mAcceptApi.batchUploadImage(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<Object>>> submitAcceptance(Map<String, Object> map) {
        // Both the flag and the scope are written into the caller's own map, so reusing that map
        // carries them along.
        map.put("acceptorEnable", 1);
        appendProjectAndLandId(map);
        RequestBody body = HttpUtils.createBody(map);
        return mAcceptApi.submitAcceptance(LocalDataUtil.getCurrentRole(),body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Adds the flag but no project, land or page-size fields, unlike the first submission.
     */
    public Observable<Response<Result<Object>>> submitAcceptanceAgain(Map<String, Object> map) {
        map.put("acceptorEnable", 1);
        RequestBody body = HttpUtils.createBody(map);
        return mAcceptApi.submitAcceptanceAgain(LocalDataUtil.getCurrentRole(),body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The map is sent unchanged, to the same path as submitAcceptance but without the flag or the
     * scope.
     */
    public Observable<Response<Result<Object>>> submitResult(Map<String, Object> map) {
        RequestBody body = HttpUtils.createBody(map);
        return mAcceptApi.submitResult(LocalDataUtil.getCurrentRole(), body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<ListResult<AcceptInfo>>>> getAcceptanceList(Map<String, Object> map) {
        // The caller's own paging size is replaced with 200 here, and the caller's map is changed
        // in place.
        appendProjectAndLandId(map);
        RequestBody body = HttpUtils.createBody(map);
        return mAcceptApi.getAcceptanceList(LocalDataUtil.getCurrentRole(), body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 材料名称
     */
    public Observable<Response<Result<ListResult<BaseInfo>>>> getMaterialName(String name) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        appendProjectAndLandId(map);
        RequestBody body = HttpUtils.createBody(map);
        return mAcceptApi.getMaterialName(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Part and worker lookups follow the optional-name pattern above but use paths with no role
     * segment.
     */
    public Observable<Response<Result<ListResult<BaseInfo>>>> getPartList(String name) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        appendProjectAndLandId(map);
        RequestBody body = HttpUtils.createBody(map);
        return mAcceptApi.getPartList(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<ListResult<BaseInfo>>>> getWorkerList(String name) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        appendProjectAndLandId(map);
        RequestBody body = HttpUtils.createBody(map);
        return mAcceptApi.getWorkerList(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 移动质检表单转派
     */
    public Observable<Response<Result<Object>>> materialTransfer(String id, String accountId) {
        // The role is read once and used as the {path} segment of overseeTransfer.
        String currentRole = LocalDataUtil.getCurrentRole();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Unlike the optional name filters, id and accountId are put in even when null or empty.
        map.put("accountId", accountId);
        appendProjectAndLandId(map);
        RequestBody body = HttpUtils.createBody(map);
        return mAcceptApi.overseeTransfer(currentRole,body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the same body as materialTransfer; only the target endpoint prefix differs.
     */
    public Observable<Response<Result<Object>>> stageTransfer(String id, String accountId) {
        String currentRole = LocalDataUtil.getCurrentRole();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("accountId", accountId);
        appendProjectAndLandId(map);
        RequestBody body = HttpUtils.createBody(map);
        return mAcceptApi.stageTransfer(currentRole,body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The same body again, sent to the measurement endpoint's prefix.
     */
    public Observable<Response<Result<Object>>> measureTransfer(String id, String accountId) {
        String currentRole = LocalDataUtil.getCurrentRole();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("accountId", accountId);
        appendProjectAndLandId(map);
        RequestBody body = HttpUtils.createBody(map);
        return mAcceptApi.measureTransfer(currentRole,body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A detail fetch with only the role and record id, and no scope.
     */
    public Observable<Response<Result<AcceptInfo>>> getAcceptInfo(String recordId) {
        return mAcceptApi.getAcceptInfo(LocalDataUtil.getCurrentRole(), recordId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上报检验文件
     */
    public Observable<Response<Result<Object>>> uploadReport(String recordId, List<PictureInfo> checkFileList) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", recordId);
        // The PictureInfo list goes into the map as it is and is serialized with the rest of the
        // body. The page size from appendProjectAndLandId is sent here too.
        map.put("fileList", checkFileList);
        appendProjectAndLandId(map);
        RequestBody body = HttpUtils.createBody(map);
        return mAcceptApi.uploadReport(LocalDataUtil.getCurrentRole(),body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The land id comes from the argument, not from stored data. No role or scope is added.
     */
    public Observable<Response<Result<List<OrderInfo>>>> loadOrderList(String landId,String orderCode){
        return mAcceptApi.loadOrderList(landId, orderCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
