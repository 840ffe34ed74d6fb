/*
 * Declares the app's HTTP API as a Retrofit interface, where each method maps to one endpoint;
 * NetWorkRepository turns it into the live service. Every method returns a Call, so nothing is
 * sent until execute or enqueue is called. @Query values are URL-encoded into the query string,
 * and Retrofit leaves out any that are null. @Body objects go through the Gson converter, while a
 * MultipartBody is sent as built. The download method takes its address through @Url instead of a
 * fixed path, and @Streaming leaves that body unbuffered so a large file is read from the stream
 * rather than held in memory.
 */
package com.yf.accept.photograph.net;

import com.yf.accept.photograph.activitys.graph.data.AddNewNodeRequestBody;
import com.yf.accept.photograph.activitys.graph.data.AddNewNodeResponseBody;
import com.yf.accept.photograph.activitys.graph.data.AddSummaryRequestBody;
import com.yf.accept.photograph.activitys.graph.data.CoreRequestBody;
import com.yf.accept.photograph.activitys.graph.data.LouRequestBody;
import com.yf.accept.photograph.activitys.graph.data.Node2ResponseBody;
import com.yf.accept.photograph.activitys.graph.data.Node3ResponseBody;
import com.yf.accept.photograph.activitys.graph.data.UpImageResponseBody;
import com.yf.accept.photograph.activitys.history.HistoryResponseBody;
import com.yf.accept.photograph.activitys.history.ui.managerhistory.HistoryRequestBody;
import com.yf.accept.photograph.activitys.home.data.CheckResponseBody;
import com.yf.accept.photograph.activitys.home.data.LandsResponseBody;
import com.yf.accept.photograph.activitys.home.data.NodesResponseBody;
import com.yf.accept.photograph.activitys.home.data.ProjectResponseBody;
import com.yf.accept.photograph.activitys.home.data.ProjectResponseBody2;
import com.yf.accept.photograph.activitys.login.data.LoginRequestBody;
import com.yf.accept.photograph.activitys.login.data.LoginResponseBody;
import com.yf.accept.photograph.activitys.summary.AddPiZhuRequestBody;
import com.yf.accept.photograph.activitys.summary.SummaryResponseBody;
import com.yf.accept.photograph.entity.LouResponseBody;
import com.yf.accept.photograph.entity.UserResponseBody;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Several names are overloaded, so the parameter types decide which endpoint a call reaches.
 * add(CoreRequestBody) posts a photo, add(String, String) posts a remark and
 * add(AddNewNodeRequestBody) adds a node. query3 and query4 each have a body form and a
 * query-string form on different paths. Changing an argument's type can quietly switch the
 * endpoint. history and list use same-named request and response classes from two different
 * packages, so check which one is meant before editing either.
 */
public interface PhotographService {
    /**
     * Paths below have no leading slash, so they append to this base rather than replace its path.
     * For example, "login" becomes .../__v2/login and "v2/app/home/projects" becomes
     * .../__v2/v2/app/home/projects. A path starting with "/" would drop the __v2 segment. check,
     * user and sendSms are POSTs that carry no body.
     */
    String BASE_URL = "http://sps.photograph.example/__v2/";

    //登录
    @POST("login")
    Call<LoginResponseBody> login(@Body LoginRequestBody photoRequestBody);

    //检查是否有新的版本
    @POST("app/v1/version/check")
    Call<CheckResponseBody> check();

    //发送验证码
    @POST("app/v1/common/sms/send/bind")
    Call<BaseResponseBody> sendSms(@Query("phone") String phone);

    //获取当前登录用户的信息
    @POST("app/v1/common/current/user")
    Call<UserResponseBody> user();

    //获得所有可用的项目
    @GET("v2/app/home/projects")
    Call<ProjectResponseBody> projects();

    //获得所有可用的项目{公司-项目}
    @GET("v2/app/home/projects3")
    Call<ProjectResponseBody2> projects2();

    //获得某一个项目的所有楼{楼}
    @GET("v2/app/home/lands")
    Call<LandsResponseBody> lands(@Query("id") String id);

    //获得某一个楼的所有单元{单元}
    @GET("v2/app/home/builds")
    Call<NodesResponseBody> nodes(@Query("id") String id);

    //任务列表
    @POST("v2/app/photo/query")
    Call<HistoryResponseBody> history(@Body HistoryRequestBody body, @Query("pageNum") String num);

    //添加照片
    @POST("v2/app/form/photo/put")
    Call<BaseResponseBody> add(@Body CoreRequestBody coreRequestBody);

    //批量上传文件
    @POST("app/v1/common/upload/batch")
    Call<UpImageResponseBody> upload(@Body MultipartBody body);

    //删除已经上传的文件
    @POST("app/v1/common/delete")
    Call<BaseResponseBody> delete(@Query("objectName") String name);

    //修改备注
    @POST("app/v1/photo/remark/add")
    Call<BaseResponseBody> add(@Query("historyId") String historyId, @Query("remarks") String remarks);

    //动态URL方法
    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlAsync(@Url String fileUrl);

    //任务列表
    @POST("app/v1/photo/history/list")
    Call<com.yf.accept.photograph.activitys.history.data.HistoryResponseBody> list(@Body com.yf.accept.photograph.activitys.history.data.HistoryRequestBody body2);

    //获取对应施工部位的楼列表
    @POST("v2/app/form/lch/tree")
    Call<LouResponseBody> tree(@Body LouRequestBody louRequestBody);

    //添加一个施工部位
    @POST("app/v1/node/add")
    Call<AddNewNodeResponseBody> add(@Body AddNewNodeRequestBody addNewNodeRequestBody);

    //获得2级项目树
    @POST("app/v1/node/query/2")
    Call<Node2ResponseBody> query2(@Query("projectId") String projectId,
                                   @Query("landId") String landId);

    //获得2级项目树
    @POST("v2/app/form/nodes/tree")
    Call<Node2ResponseBody> query3(@Body AddNewNodeRequestBody addNewNodeRequestBody);

    //获得2级项目树
    @POST("v2/app/form/nodes/tree2")
    Call<Node2ResponseBody> query4(@Body AddNewNodeRequestBody addNewNodeRequestBody);


    //获得3级项目树
    @POST("app/v1/node/query")
    Call<Node3ResponseBody> query(@Query("projectId") String projectId,
                                  @Query("landId") String landId,
                                  @Query("nodeId") String nodeId,
                                  @Query("buildId") String buildId);

    //获得3级项目树
    @GET("v2/app/form/nodes/lv3")
    Call<Node3ResponseBody> queryLv3(@Query("projectId") String projectId,
                                     @Query("nodeIdLv2") String nodeIdLv2,
                                     @Query("lastId") String lastId);

    //获得3级项目树
    @POST("app/v1/node/query3")
    Call<Node3ResponseBody> query3(@Query("projectId") String projectId,
                                   @Query("landId") String landId,
                                   @Query("nodeId") String nodeId,
                                   @Query("buildId") String buildId,

                                   @Query("unitId") String unitId,
                                   @Query("floorId") String floorId,
                                   @Query("roomId") String roomId);


    //获得小结列表
    @GET("v2/app/section/query")
    Call<SummaryResponseBody> query4(@Query("landId") String landId,
                                @Query("startDate") String startDate,
                                @Query("endDate") String endDate,
                                @Query("pageNum") String pageNum);

    //添加小结
    @POST("v2/app/section/add")
    Call<BaseResponseBody> addSummary(@Body AddSummaryRequestBody addSummaryRequestBody);

    //添加批注
    @POST("v2/app/section/ping/add")
    Call<BaseResponseBody> addPiZhu(@Body AddPiZhuRequestBody addPiZhuRequestBody);
}
