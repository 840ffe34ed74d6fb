/*
 * Declares the Retrofit endpoints of the quality-check service. Each method returns an Observable
 * that makes the HTTP call when subscribed and emits the Retrofit Response, whose body is a Result
 * wrapping the typed payload. Paths are relative, so they resolve against the base URL of whatever
 * Retrofit instance creates this interface. Curly-brace segments such as role, type, state and
 * option are filled from the matching @Path arguments, which lets one method serve several roles
 * or record types. POST methods send a prebuilt RequestBody, and GET methods send their arguments
 * as query parameters.
 */
package com.yf.accept.check.api;

import com.yf.accept.check.bean.AnalysisDetails;
import com.yf.accept.check.bean.CheckInfo;
import com.yf.accept.check.bean.CheckRecord;
import com.yf.accept.check.bean.RecordInfo;
import com.yf.accept.material.bean.BaseInfo;
import com.yf.accept.material.bean.ListResult;
import com.yf.accept.material.bean.Result;
import com.yf.accept.quality.bean.HomeData;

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
 * Wrapping results in Response keeps the HTTP status and headers available; for a non-2xx status
 * the body is null and the payload sits in the error body.
 */
public interface QualityCheckApi {
    @POST("app/qc/project/back/complete/{option}")
    Observable<Response<Result<Object>>> backCompleteOption(@Path("option") String option, @Body RequestBody requestBody);

    @POST("app/qc/consult/under/update/head/user")
    Observable<Response<Result<Object>>> changeUser(@Body RequestBody requestBody);

    @POST("app/qc/project/under/complete")
    Observable<Response<Result<Object>>> complete(@Body RequestBody requestBody);

    @POST("app/qc/project/handle/claim")
    Observable<Response<Result<Object>>> confirm(@Body RequestBody requestBody);

    @POST("app/qc/consult/form/save")
    Observable<Response<Result<Object>>> createCheckOrder(@Body RequestBody requestBody);

    @POST("app/qc/project/under/delay")
    Observable<Response<Result<Object>>> delay(@Body RequestBody requestBody);

    /**
     * Sends landId before projectId in the query string, the reverse order of getHomeData; a null
     * argument is left out of the query.
     */
    @GET("app/qc/{role}/index/get/data")
    Observable<Response<Result<AnalysisDetails>>> getAnalysisDetails(@Path("role") String role, @Query("landId") String landId, @Query("projectId") String projectId);

    @GET("app/qc/project/back/{type}/info")
    Observable<Response<Result<CheckInfo>>> getBackDetails(@Path("type") String type, @Query("id") String id);

    /**
     * The three page lists share one shape: getCompleteApplyList("a", "b", body) posts to
     * app/qc/a/b/complete/query/page, and the delay and refuse variants change only that segment.
     */
    @POST("app/qc/{role}/{type}/complete/query/page")
    Observable<Response<Result<ListResult<CheckRecord>>>> getCompleteApplyList(@Path("role") String role, @Path("type") String type, @Body RequestBody requestBody);

    @POST("app/qc/{role}/{type}/delay/query/page")
    Observable<Response<Result<ListResult<CheckRecord>>>> getDelayApplyList(@Path("role") String role, @Path("type") String type, @Body RequestBody requestBody);

    /**
     * Returns the history entries as a plain list, not as a page.
     */
    @GET("app/qc/consult/common/get/delay/histroly")
    Observable<Response<Result<List<RecordInfo>>>> getDelayRecord(@Query("id") String id);

    @GET("app/qc/{role}/index/get/project")
    Observable<Response<Result<HomeData>>> getHomeData(@Path("role") String role, @Query("projectId") String projectId, @Query("landId") String landId);

    /**
     * Unlike the apply lists, this page path has only the role segment.
     */
    @POST("app/qc/{role}/handle/query/page")
    Observable<Response<Result<ListResult<CheckRecord>>>> getList(@Path("role") String role, @Body RequestBody requestBody);

    @GET("app/qc/consult/common/info")
    Observable<Response<Result<CheckInfo>>> getOrderInfo(@Query("id") String id);

    @GET("app/qc/consult/common/get/form/histroly")
    Observable<Response<Result<List<RecordInfo>>>> getOrderRecord(@Query("id") String id);

    @POST("app/qc/consult/common/list/part")
    Observable<Response<Result<List<BaseInfo>>>> getPartList(@Body RequestBody requestBody);

    @POST("app/qc/{role}/{type}/refuse/query/page")
    Observable<Response<Result<ListResult<CheckRecord>>>> getRefuseApplyList(@Path("role") String role, @Path("type") String type, @Body RequestBody requestBody);

    @POST("app/qc/consult/under/list/user")
    Observable<Response<Result<List<BaseInfo>>>> getUserList(@Body RequestBody requestBody);

    /**
     * state fills the stage segment, so "x" posts to app/qc/project/x/refuse.
     */
    @POST("app/qc/project/{state}/refuse")
    Observable<Response<Result<Object>>> refuse(@Path("state") String state, @Body RequestBody requestBody);

    /**
     * A GET that triggers an action by id alone and carries no body.
     */
    @GET("app/qc/project/back/complete/release")
    Observable<Response<Result<Object>>> release(@Query("id") String id);

    /**
     * type selects the audit endpoint, so "x" posts to app/qc/consult/audit/x/audit.
     */
    @POST("app/qc/consult/audit/{type}/audit")
    Observable<Response<Result<Object>>> uncheckVerify(@Path("type") String type, @Body RequestBody requestBody);

    @POST("app/qc/consult/verify/verify")
    Observable<Response<Result<Object>>> verify(@Body RequestBody requestBody);
}
