/*
 * Declares the HTTP calls for the stage screens as Retrofit endpoints, each returning an RxJava
 * Observable of the full HTTP response wrapping a Result body. Most paths carry a role segment, so
 * one declared call reaches a different server route for each role; the wrapper class fills that
 * segment with the current role. Reads use GET with query parameters, list queries and saves post
 * a prebuilt RequestBody, and images go up as a multipart part map.
 */
package com.yf.accept.stage.api;

import com.yf.accept.material.bean.HomeData;
import com.yf.accept.material.bean.ListResult;
import com.yf.accept.material.bean.PictureInfo;
import com.yf.accept.material.bean.ProjectInfo;
import com.yf.accept.material.bean.Result;
import com.yf.accept.stage.bean.FloorInfo;
import com.yf.accept.stage.bean.StageDetails;
import com.yf.accept.stage.bean.StageInfo;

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
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Three methods, submitData, acceptorResult and submitResult, post to the same form/save route;
 * submitResult names its placeholder path instead of role, but whatever string is passed fills the
 * same segment. batchUploadImage is the only route without a role segment. Because each call
 * returns Response, non-2xx replies arrive as items carrying a status code rather than as stream
 * errors.
 */
public interface StageModelApi {
    // 首页
    @GET("app/stage/{role}/index")
    Observable<Response<Result<HomeData>>> getStageHomeData(@Path("role") String role,
                                                            @Query("projectId") String projectId,
                                                            @Query("landId") String landId);

    // 阶段列表
    @GET("app/stage/{role}/common/stage/tree")
    Observable<Response<Result<List<StageInfo>>>> getStageList(@Path("role") String role,
                                                               @Query("landId") String landId);

    // 列表数据查询分页
    @POST("app/stage/{role}/form/query/page")
    Observable<Response<Result<ListResult<StageDetails>>>> getTransferList(@Path("role") String role,
                                                                           @Body RequestBody requestBody);
    // 项目列表
    @GET("app/stage/{role}/common/project/tree")
    Observable<Response<Result<List<ProjectInfo>>>> getProjectTree(@Path("role") String role);

    // 获取楼层列表
    @GET("app/stage/{role}/common/build/tree")
    Observable<Response<Result<List<FloorInfo>>>> getFloorList(@Path("role")String role,
                                                               @Query("buildId") String buildId,
                                                               @Query("unionId") String unionId);

    // 图片上传
    @Multipart
    @POST("minio/upload/batch")
    Observable<Response<Result<List<PictureInfo>>>> batchUploadImage(@PartMap Map<String, RequestBody> partMap);

    // 提交数据
    @POST("app/stage/{role}/form/save")
    Observable<Response<Result<Object>>> submitData(@Path("role") String role,
                                                    @Body RequestBody requestBody);

    // 提交验收结果
    @POST("app/stage/{role}/form/save")
    Observable<Response<Result<Object>>> acceptorResult(@Path("role") String role,
                                                        @Body RequestBody requestBody);

    // 反馈验收结果
    @POST("app/stage/{path}/form/save")
    Observable<Response<Result<Object>>> submitResult(@Path("path") String path,
                                                      @Body RequestBody requestBody);

    // 查看详情页面
    @GET("app/stage/{role}/form/detail")
    Observable<Response<Result<StageDetails>>> getStageDetails(@Path("role") String role,
                                                               @Query("id") String id);

}
