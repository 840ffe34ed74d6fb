/*
 * Wraps CommonApi so each request runs on the IO scheduler and delivers its result on the Android
 * main thread. The base URL comes from LocalDataUtil for the fixed key passed in the constructor.
 * Project and land ids pass through LocalDataUtil: getLandList saves the project id, and
 * getBuildingTree reads the stored land id, so a land id has to be stored before the building tree
 * is requested.
 */
package com.yf.accept.common.api;

import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.common.utils.RetrofitProvider;
import com.yf.accept.material.bean.LandInfo;
import com.yf.accept.material.bean.PictureInfo;
import com.yf.accept.material.bean.ProjectInfo;
import com.yf.accept.material.bean.Result;
import com.yf.accept.material.bean.UserInfo;
import com.yf.accept.quality.bean.SelectionInfo;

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

public class CommonApiImpl {
    private final CommonApi mCommonApi;

    public CommonApiImpl() {
        String standard = LocalDataUtil.getRemoteUrl("移动质检");
        // The same key is used for the URL lookup and for the Retrofit build.
        mCommonApi = RetrofitProvider.build(standard, "移动质检").create(CommonApi.class);
    }


    // 获取当前登录用户信息
    public Observable<Response<Result<UserInfo>>> getUserInfo() {
        return mCommonApi.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 获取当前项目列表
    public Observable<Response<Result<List<ProjectInfo>>>> getProjectList() {
        return mCommonApi.getProjectList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 获取当前地块
    public Observable<Response<Result<List<LandInfo>>>> getLandList(String projectId) {
        // Saved when the Observable is created, before the request runs and whether or not it
        // succeeds.
        LocalDataUtil.saveProjectId(projectId);
        return mCommonApi.getLandList(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 获取当前楼栋
    public Observable<Response<Result<List<SelectionInfo>>>> getBuildingTree() {
        // The land id is read when this method is called, not when the Observable is subscribed.
        return mCommonApi.getBuildingTree(LocalDataUtil.getLandId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 批量上传图片
    public Observable<Response<Result<List<PictureInfo>>>> batchUploadImage(Map<String, File> fileList) {
        // Only the map's values are used; its keys are ignored.
        Map<String, RequestBody> files = new HashMap<>(fileList.size());
        for (File file : fileList.values()) {
            RequestBody body = RequestBody.create(file, MediaType.parse("image/*"));
            // The key becomes the part's Content-Disposition name, so a file a.jpg yields
            // name="file";filename="a.jpg". Two files with the same name share a key, and the
            // later one replaces the earlier.
            files.put(String.format("file\";filename=\"%s", file.getName()), body);
        }
        return mCommonApi.batchUploadImage(files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
