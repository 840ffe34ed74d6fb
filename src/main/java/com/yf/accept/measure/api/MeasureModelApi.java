/*
 * Retrofit interface for the measurement endpoints under "app/shice/{role}/", where the caller
 * fills the role path segment on every call. Lookups are GET requests with query parameters.
 * Paging and saving are POST requests whose RequestBody the caller builds. Each method returns an
 * RxJava Observable of the whole HTTP Response, so callers can inspect status and headers before
 * unwrapping the Result envelope.
 */
package com.yf.accept.measure.api;

import com.yf.accept.material.bean.HomeData;
import com.yf.accept.material.bean.ListResult;
import com.yf.accept.material.bean.ProjectInfo;
import com.yf.accept.material.bean.Result;
import com.yf.accept.measure.bean.MeasureBase;
import com.yf.accept.measure.bean.MeasureDetails;
import com.yf.accept.stage.bean.FloorInfo;
import com.yf.accept.stage.bean.StageInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MeasureModelApi {
    @GET("app/shice/{role}/index")
    Observable<Response<Result<HomeData>>> getHomeData(@Path("role") String role, @Query("projectId") String projectId, @Query("landId") String landId);

    @GET("app/shice/{role}/common/project/tree")
    Observable<Response<Result<List<ProjectInfo>>>> getProjectTree(@Path("role") String role);

    @GET("app/shice/{role}/common/shice/tree")
    Observable<Response<Result<List<StageInfo>>>> getMeasurePoints(@Path("role") String role, @Query("landId") String unionId);

    @GET("app/shice/{role}/common/build/tree")
    Observable<Response<Result<List<FloorInfo>>>> getFloorList(@Path("role") String role, @Query("buildId") String buildId, @Query("unionId") String unionId);

    @POST("app/shice/{role}/form/query/page")
    Observable<Response<Result<ListResult<MeasureBase>>>> getMeasureList(@Path("role") String role, @Body RequestBody body);

    @GET("app/shice/{role}/form/detail")
    Observable<Response<Result<MeasureDetails>>> getMeasureDetails(@Path("role") String role, @Query("id") String unionId);

    /**
     * This method and submitData post to the same "form/save" path with the same parameter types;
     * only the Java method name tells them apart.
     */
    @POST("app/shice/{role}/form/save")
    Observable<Response<Result<Object>>> submitResult(@Path("role") String role, @Body RequestBody body);

    @POST("app/shice/{role}/form/save")
    Observable<Response<Result<Object>>> submitData(@Path("role") String role, @Body RequestBody body);
}
