/*
 * Declares the Retrofit endpoints for quality and safety hazard records: the home summary, paged
 * record and delay lists, raising a hazard, loading a record or delay detail, rectification, delay
 * requests and their handling, review, and review history. Each method returns an RxJava
 * Observable that emits the whole Retrofit Response wrapping a Result, so callers can check the
 * HTTP status as well as the body. Endpoints with a {role} path segment take the role route from
 * the caller. The others go to fixed common or worker routes. POST methods take a ready-built
 * RequestBody.
 */
package com.yf.accept.quality.api;

import com.yf.accept.material.bean.ListResult;
import com.yf.accept.material.bean.Result;
import com.yf.accept.quality.bean.HomeData;
import com.yf.accept.quality.bean.QualityInfo;
import com.yf.accept.quality.bean.QualityRecord;
import com.yf.accept.quality.bean.RepairHistory;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The paths are relative, so they resolve against the base URL of the Retrofit instance that
 * creates this interface, as QualitySafetyApiImpl does with create().
 */
public interface QualitySafetyApi {

    /**
     * 获取移动质安首页的数据
     */
    @GET("app/quality/{role}/index")
    Observable<Response<Result<HomeData>>> getHomeData(
            @Path("role") String role,
            @Query("projectId") String projectId,
            @Query("landId") String landId
    );

    /**
     * 获取记录列表
     */
    @POST("app/quality/{role}/form/page")
    Observable<Response<Result<ListResult<QualityRecord>>>> getList(
            @Path("role") String role,
            @Body RequestBody body
    );

    /**
     * 获取延期记录列表
     */
    @POST("app/quality/common/delay/form/page")
    Observable<Response<Result<ListResult<QualityRecord>>>> getDelayList(
            @Body RequestBody body
    );

    /**
     * 发起隐患
     */
    @POST("app/quality/common/form/save")
    Observable<Response<Result<Object>>> createCheck(
            @Body RequestBody body
    );

    /**
     * 加载问题详情
     */
    @GET("app/quality/common/form/get")
    Observable<Response<Result<QualityInfo>>> loadDetail(
            @Query("id") String id
    );

    /**
     * 加载延期详情
     */
    @GET("app/quality/common/form/delay/get")
    Observable<Response<Result<QualityInfo>>> loadDelayDetail(
            @Query("id") String id
    );

    /**
     * 隐患整改
     */
    @POST("app/quality/worker/form/save")
    Observable<Response<Result<Object>>> repair(
            @Body RequestBody body
    );

    /**
     * 延期申请
     */
    @POST("app/quality/worker/form/delay/save")
    Observable<Response<Result<Object>>> delay(
            @Body RequestBody body
    );

    /**
     * 延期申请处理
     */
    @POST("app/quality/common/form/delay/deal")
    Observable<Response<Result<Object>>> dealDelay(
            @Body RequestBody body
    );

    /**
     * 问题审核
     */
    @POST("app/quality/{role}/form/save")
    Observable<Response<Result<Object>>> deal(
            @Path("role") String role,
            @Body RequestBody body
    );

    /**
     * 获取历史审核记录
     */
    @GET("app/quality/common/form/history")
    Observable<Response<Result<List<RepairHistory>>>> getRepairHistory(
            @Query("id") String id
    );
}
