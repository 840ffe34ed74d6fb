/*
 * Retrofit service for the common endpoints: current user, project list, lands of a project,
 * building tree of a land, and batch image upload. Each call returns an Observable of the raw
 * Response wrapping a Result, so callers can check the HTTP status as well as the body.
 */
package com.yf.accept.common.api;

import com.yf.accept.material.bean.LandInfo;
import com.yf.accept.material.bean.PictureInfo;
import com.yf.accept.material.bean.ProjectInfo;
import com.yf.accept.material.bean.Result;
import com.yf.accept.material.bean.UserInfo;
import com.yf.accept.quality.bean.SelectionInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so they resolve against the base URL of the Retrofit instance that
 * creates this interface.
 */
public interface CommonApi {
    // 获取当前用户信息
    @GET("auth/user")
    Observable<Response<Result<UserInfo>>> getUserInfo();

    // 获取当前项目列表
    @GET("app/raw/worker/form/common/project/list")
    Observable<Response<Result<List<ProjectInfo>>>> getProjectList();

    // 获取当前地块
    @GET("app/raw/worker/form/common/land/list")
    Observable<Response<Result<List<LandInfo>>>> getLandList(@Query("id") String projectId);

    // 获取楼栋信息
    @GET("app/common/build/tree")
    Observable<Response<Result<List<SelectionInfo>>>> getBuildingTree(@Query("id") String landId);

    // 批量上传图片
    @Multipart
    @POST("minio/upload/batch")
    Observable<Response<Result<List<PictureInfo>>>> batchUploadImage(@PartMap Map<String, RequestBody> files);
}
