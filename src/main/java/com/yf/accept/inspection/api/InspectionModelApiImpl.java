/*
 * Wraps InspectionModelApi so that each call runs its request on the IO scheduler and delivers the
 * result on the Android main thread. Methods that take scalar arguments pack them into a map under
 * fixed key names and turn it into a request body with HttpUtils.createBody. Methods that take a
 * map pass it through unchanged. The image upload builds multipart parts from files. A single
 * proxy is created in the constructor and shared by every method.
 */
package com.yf.accept.inspection.api;

import com.yf.accept.common.utils.HttpUtils;
import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.common.utils.RetrofitProvider;
import com.yf.accept.inspection.bean.Company;
import com.yf.accept.inspection.bean.DeptInfo;
import com.yf.accept.inspection.bean.HomeData;
import com.yf.accept.inspection.bean.Receiver;
import com.yf.accept.inspection.bean.TaskInfo;
import com.yf.accept.inspection.bean.TaskQuestion;
import com.yf.accept.material.bean.BaseInfo;
import com.yf.accept.material.bean.ListResult;
import com.yf.accept.material.bean.PictureInfo;
import com.yf.accept.material.bean.Result;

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

public class InspectionModelApiImpl {
    /**
     * The one Retrofit proxy that every method below delegates to; it is final and set once, so it
     * never changes for the life of the instance.
     */
    private final InspectionModelApi mStageModelApi;

    /**
     * The base URL is read once here, so a remote address stored later only affects instances
     * constructed afterwards.
     */
    public InspectionModelApiImpl() {
        //环境
        String url = LocalDataUtil.getRemoteUrl("日常巡检");
        // The same module label is passed to RetrofitProvider as was used to look up the URL.
        Retrofit retrofit = RetrofitProvider.build(url, "日常巡检");
        mStageModelApi = retrofit.create(InspectionModelApi.class);
    }

    /**
     * subscribeOn(io) keeps the network call off the UI thread, and observeOn(mainThread) lets
     * subscribers update views directly; every wrapper below repeats this pair.
     */
    public Observable<Response<Result<HomeData>>> getAppHomeData() {
        return mStageModelApi.getAppHomeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<List<Company>>>> getCompanyList() {
        return mStageModelApi.getCompanyList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<List<BaseInfo>>>> getLineList() {
        return mStageModelApi.getLineList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The parameters are renamed on the way out, e.g. createNewTask("C01", "L7") sends a body
     * built from {corpCode=C01, lineId=L7}.
     */
    public Observable<Response<Result<String>>> createNewTask(String id, String type) {
        Map<String, Object> data = new HashMap<>();
        data.put("corpCode", id);
        data.put("lineId", type);
        return mStageModelApi.createNewTask(HttpUtils.createBody(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The dates are passed as given strings with no parsing or validation, and status and pageNum
     * go out as ints.
     */
    public Observable<Response<Result<ListResult<TaskInfo>>>> getList(String startDate, String endDate, int status,
                                                                      int pageNum) {
        Map<String, Object> data = new HashMap<>();
        data.put("status", status);
        data.put("startDate", startDate);
        data.put("endDate", endDate);
        data.put("pageNum", pageNum);
        // The page size is fixed at 100, so callers can only choose which page to fetch, not how
        // many rows come back.
        data.put("pageSize", 100);
        return mStageModelApi.getTaskList(HttpUtils.createBody(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<TaskInfo>>> getTaskInfo(String id) {
        return mStageModelApi.getTaskInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the three strings as id, questionName and cateName; the HashMap gives no key order, so
     * the server must look fields up by name.
     */
    public Observable<Response<Result<String>>> addQuestion(String id, String name, String type) {
        Map<String, Object> data = new HashMap<>();
        data.put("id", id);
        data.put("questionName", name);
        data.put("cateName", type);
        return mStageModelApi.addQuestion(HttpUtils.createBody(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The caller's map is turned into the body as-is, so the key names and value types are
     * entirely the caller's responsibility; saveComplete and sendReport follow the same rule.
     */
    public Observable<Response<Result<String>>> saveProgress(Map<String, Object> data) {
        return mStageModelApi.saveProgress(HttpUtils.createBody(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<String>>> saveComplete(Map<String, Object> data) {
        return mStageModelApi.saveComplete(HttpUtils.createBody(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<List<PictureInfo>>>> batchUploadImage(Map<String, File> files) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>(files.size());
        RequestBody body;
        for (File file : files.values()) {
            body = RequestBody.create(file, MediaType.parse("image/*"));
            // The part name smuggles the file name into the Content-Disposition header: for a.jpg
            // the key is file";filename="a.jpg, which Retrofit wraps as
            // name="file";filename="a.jpg". Two files with the same name produce the same key, so
            // the later one replaces the earlier.
            requestBodyMap.put(String.format("file\";filename=\"%s", file.getName()), body);
        }
        return mStageModelApi.batchUploadImage(requestBodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<List<TaskQuestion>>>> getQuestionList(String id) {
        return mStageModelApi.getQuestionList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<List<Receiver>>>> getReceiverList(String id) {
        return mStageModelApi.getReceiverList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<List<DeptInfo>>>> getDeptList(String id) {
        return mStageModelApi.getDeptList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like getTaskInfo, this POST carries only the query parameter id and has no body.
     */
    public Observable<Response<Result<String>>> allComplete(String id) {
        return mStageModelApi.allComplete(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Result<String>>> sendReport(Map<String, Object> data) {
        return mStageModelApi.sendReport(HttpUtils.createBody(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
