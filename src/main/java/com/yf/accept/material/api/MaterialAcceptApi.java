/*
 * Declares the Retrofit endpoints of the material acceptance backend. Each call returns an RxJava
 * Observable of the full Retrofit Response around a Result envelope, so callers can inspect both
 * the HTTP status and the body. Most paths take the current role as a path segment, and list
 * queries POST a request body and get back ListResult pages. MaterialAcceptApiImpl builds those
 * bodies, supplies the role and sets the threading.
 */
package com.yf.accept.material.api;

import com.yf.accept.material.bean.AcceptInfo;
import com.yf.accept.material.bean.BaseInfo;
import com.yf.accept.material.bean.HomeData;
import com.yf.accept.material.bean.ListResult;
import com.yf.accept.material.bean.OrderInfo;
import com.yf.accept.material.bean.PictureInfo;
import com.yf.accept.material.bean.Result;
import com.yf.accept.material.bean.SupplierInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MaterialAcceptApi {

    /**
     * The role fills {role}. projectId and landId go in the query string, and Retrofit leaves out
     * a query parameter whose value is null.
     */
    @GET("app/raw/{role}/index")
    Observable<Response<Result<HomeData>>> getHomeData(@Path("role") String role,
                                                       @Query("projectId") String projectId,
                                                       @Query("landId") String landId
    );

    /**
     * getSuppliers below posts to this same path; the one response is just deserialized into
     * SupplierInfo here and into BaseInfo there.
     */
    @POST("app/raw/{role}/supplier/page")
    Observable<Response<Result<ListResult<SupplierInfo>>>> getSupplierList(@Path("role") String role,
                                                                           @Body RequestBody body
    );

    @POST("app/raw/{role}/supplier/save")
    Observable<Response<Result<Object>>> saveSupplier(@Path("role") String role,
                                                      @Body RequestBody body
    );

    /**
     * A DELETE with the id as a query parameter and no body.
     */
    @DELETE("app/raw/{role}/supplier/delete")
    Observable<Response<Result<Object>>> deleteSupplier(@Path("role") String role,
                                                        @Query("id") String supplierId
    );

    @POST("app/raw/{role}/supplier/page")
    Observable<Response<Result<ListResult<BaseInfo>>>> getSuppliers(@Path("role") String role,
                                                                    @Body RequestBody body
    );

    /**
     * Oversee and acceptor lookups use fixed worker paths with no role segment.
     */
    @POST("app/raw/worker/form/common/oversee/page")
    Observable<Response<Result<ListResult<BaseInfo>>>> getOverSeeList(@Body RequestBody body);

    @POST("app/raw/worker/form/common/acceptor/page")
    Observable<Response<Result<ListResult<BaseInfo>>>> getAcceptorList(@Body RequestBody body);

    /**
     * Each PartMap key becomes a part name. The Impl builds keys that carry a filename so that the
     * part's Content-Disposition header includes one.
     */
    @Multipart
    @POST("minio/upload/batch")
    Observable<Response<Result<List<PictureInfo>>>> batchUploadImage(
            @PartMap Map<String, RequestBody> params);

    /**
     * submitResult posts to the same path; the two differ only in the body the Impl builds.
     */
    @POST("app/raw/{role}/save")
    Observable<Response<Result<Object>>> submitAcceptance(@Path("role") String role,
                                                          @Body RequestBody body
    );

    /**
     * A separate endpoint for resubmission, under the same role prefix.
     */
    @POST("app/raw/{role}/save/again")
    Observable<Response<Result<Object>>> submitAcceptanceAgain(@Path("role") String role,
                                                               @Body RequestBody body
    );

    @POST("app/raw/{role}/save")
    Observable<Response<Result<Object>>> submitResult(@Path("role") String role,
                                                      @Body RequestBody body
    );

    @POST("app/raw/{role}/query/page")
    Observable<Response<Result<ListResult<AcceptInfo>>>> getAcceptanceList(@Path("role") String role,
                                                                           @Body RequestBody body
    );

    @POST("app/raw/worker/form/common/plan/page")
    Observable<Response<Result<ListResult<BaseInfo>>>> getMaterialName(@Body RequestBody body);

    @POST("app/quality/common/part/page")
    Observable<Response<Result<ListResult<BaseInfo>>>> getPartList(@Body RequestBody body);

    @POST("app/common/worker/page")
    Observable<Response<Result<ListResult<BaseInfo>>>> getWorkerList(@Body RequestBody body);

    /**
     * The {path} segment is filled with the current role by the Impl. stageTransfer and
     * measureTransfer differ only in their path prefix.
     */
    @POST("app/raw/{path}/forward/other")
    Observable<Response<Result<Object>>> overseeTransfer(@Path("path") String path,
                                                         @Body RequestBody body
    );

    @POST("app/stage/{role}/form/forward/other")
    Observable<Response<Result<Object>>> stageTransfer(@Path("role") String role,
                                                       @Body RequestBody body
    );

    @POST("app/shice/{role}/form/forward/other")
    Observable<Response<Result<Object>>> measureTransfer(@Path("role") String role,
                                                         @Body RequestBody body
    );

    /**
     * Fetches one record's detail, selected by the id query parameter.
     */
    @GET("app/raw/{role}/detail")
    Observable<Response<Result<AcceptInfo>>> getAcceptInfo(@Path("role") String role,
                                                           @Query("id") String recordId
    );

    @POST("app/raw/{role}/check/report/save")
    Observable<Response<Result<Object>>> uploadReport(@Path("role") String role,
                                                      @Body RequestBody body
    );

    /**
     * Returns a plain list, not a ListResult page, filtered by landId and orderCode query
     * parameters.
     */
    @GET("app/raw/worker/form/common/fj/order/list")
    Observable<Response<Result<List<OrderInfo>>>> loadOrderList(@Query("landId") String landId, @Query("orderCode") String orderCode);
}
