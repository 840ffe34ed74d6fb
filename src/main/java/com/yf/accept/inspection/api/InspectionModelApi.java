/*
 * Retrofit endpoints for the daily inspection module, each mapping one relative HTTP path to a
 * method that returns a cold RxJava Observable of a Retrofit Response wrapping a Result envelope.
 * Paths resolve against the base URL of whichever Retrofit instance creates the proxy. No request
 * is sent until something subscribes. JSON-style POST endpoints take a ready-made RequestBody, so
 * building the payload is left to the caller. The image upload endpoint is multipart, and its
 * parts come from a map of part name to body.
 */
package com.yf.accept.inspection.api;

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

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Because every method returns Response rather than the bare Result, the Retrofit RxJava adapter
 * emits for any HTTP status code and signals onError only for transport or conversion failures, so
 * callers must check isSuccessful() and the code themselves.
 */
public interface InspectionModelApi {

    /**
     * 获取首页数据
     *
     * @return
     */
    @GET("app/home/data")
    Observable<Response<Result<HomeData>>> getAppHomeData();

    /**
     * 查询路线接口
     * @return
     */
    @GET("app/task/query/line/list")
    Observable<Response<Result<List<BaseInfo>>>> getLineList();

    /**
     * 查询厂站树
     *
     * @return
     */
    @GET("app/task/query/crop/tree")
    Observable<Response<Result<List<Company>>>> getCompanyList();

    /**
     * 创建新的工单
     *
     * @param body
     * @return
     */
    @POST("app/task/create")
    Observable<Response<Result<String>>> createNewTask(@Body RequestBody body);

    /**
     * 分页查询工单数据
     *
     * @param body
     * @return
     */
    @POST("app/task/query/page")
    Observable<Response<Result<ListResult<TaskInfo>>>> getTaskList(@Body RequestBody body);

    /**
     * Although this is a POST, the task id travels as the query parameter "id" and no body is
     * sent, e.g. getTaskInfo("42") requests app/task/query/one?id=42.
     */
    @POST("app/task/query/one")
    Observable<Response<Result<TaskInfo>>> getTaskInfo(@Query("id") String id);

    /**
     * 批量上传图片url，返回图片url
     * 约定都是以file为字段参数
     *
     * @param body
     * @return
     */
    @Multipart
    @POST("minio/upload/batch")
    Observable<Response<Result<List<PictureInfo>>>> batchUploadImage(@PartMap Map<String, RequestBody> body);

    /**
     * 保存巡检信息
     *
     * @param body
     * @return
     */
    @POST("app/check/progress/save")
    Observable<Response<Result<String>>> saveProgress(@Body RequestBody body);

    /**
     * 运维督查
     *
     * @param body
     * @return
     */
    @POST("app/check/re/progress/save")
    Observable<Response<Result<String>>> saveComplete(@Body RequestBody body);

    /**
     * 获取当前的任务列表数据
     *
     * @param id
     * @return
     */
    @GET("app/check/query/question/list")
    Observable<Response<Result<List<TaskQuestion>>>> getQuestionList(@Query("id") String id);

    /**
     * 消缺
     * @param body
     * @return
     */
    @POST("app/check/report/send")
    Observable<Response<Result<String>>> sendReport(@Body RequestBody body);

    /**
     * 新增一个问题
     *
     * @param body
     * @return
     */
    @POST("app/check/question/add")
    Observable<Response<Result<String>>> addQuestion(@Body RequestBody body);

    /**
     * 查询运维单位人员信息接口   正常  故障
     *
     * @param keyword
     * @return
     */
    @GET("app/check/give/account/list")
    Observable<Response<Result<List<Receiver>>>> getReceiverList(@Query("id") String keyword);

    /**
     * 查询运维单位人员信息   无法投运
     *
     * @param keyword
     * @return
     */
    @GET("app/check/dept/list")
    Observable<Response<Result<List<DeptInfo>>>> getDeptList(@Query("id") String keyword);

    /**
     * 一键收缺
     *
     * @param id
     * @return
     */
    @POST("app/check/re/all/save")
    Observable<Response<Result<String>>> allComplete(@Query("id") String id);
}
