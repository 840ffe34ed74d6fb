/*
 * Loads the project tree, the plots of a project and the nodes of a project from the network
 * repository and publishes each result through its own LiveData. Each loader enqueues an
 * asynchronous Retrofit call; a body with code 200 is posted to the matching result holder, while
 * any other code, a missing body or a transport failure becomes an ErrorResult posted to one
 * shared error holder. The tag on that ErrorResult tells observers which request failed, so one
 * error observer can serve all three loaders.
 */
package com.yf.accept.photograph.activitys.home.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.yf.accept.photograph.activitys.home.data.LandsResponseBody;
import com.yf.accept.photograph.activitys.home.data.NodesResponseBody;
import com.yf.accept.photograph.activitys.home.data.ProjectResponseBody;
import com.yf.accept.photograph.activitys.home.data.ProjectResponseBody2;
import com.yf.accept.photograph.entity.ErrorResult;
import com.yf.accept.photograph.net.NetWorkRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeViewModel extends ViewModel {


    /**
     * Tags written into ErrorResult to name the failed request: projects2 uses 1, lands 2, nodes
     * 3.
     */
    public static final int TAG_PROJECTS = 1;
    public static final int TAG_LANDS = 2;
    public static final int TAG_NODES = 3;

    public MutableLiveData<ErrorResult> getErrorResultMutableLiveData() {
        return errorResultMutableLiveData;
    }

    /**
     * Shared by all three loaders; postValue keeps only the latest pending value, so if two
     * requests fail before the main thread delivers, observers see just the later error.
     */
    public MutableLiveData<ErrorResult> errorResultMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<NodesResponseBody> nodesResponseBodyMutableLiveData = new MutableLiveData<>();

    public HomeViewModel(NetWorkRepository netWorkRepository) {
        this.netWorkRepository = netWorkRepository;
    }

    public MutableLiveData<NodesResponseBody> getNodesResponseBodyMutableLiveData() {
        return nodesResponseBodyMutableLiveData;
    }

    private final MutableLiveData<ProjectResponseBody> projectResult = new MutableLiveData<>();
    private final MutableLiveData<ProjectResponseBody2> projectResult2 = new MutableLiveData<>();


    private final MutableLiveData<LandsResponseBody> landsResponseBodyMutableLiveData = new MutableLiveData<>();
    private final NetWorkRepository netWorkRepository;

    public MutableLiveData<ProjectResponseBody> getProjectResult() {

        return projectResult;
    }

    public MutableLiveData<ProjectResponseBody2> getProjectResult2() {

        return projectResult2;
    }

    public MutableLiveData<LandsResponseBody> getLandsResponseBodyMutableLiveData() {

        return landsResponseBodyMutableLiveData;
    }

    //section 获取项目列表
    public void projects2() {
        // enqueue returns at once and the result arrives later in one of the callbacks, so callers
        // must observe projectResult2 and the error holder rather than expect a return value.
        netWorkRepository.getServer().projects2().enqueue(new Callback<ProjectResponseBody2>() {
            @Override
            public void onResponse(@NonNull Call<ProjectResponseBody2> call, @NonNull Response<ProjectResponseBody2> response) {
                // Retrofit leaves body() null for unsuccessful HTTP statuses, so a null body
                // reports the status code instead, e.g. a 500 reply posts the prefixed text
                // followed by 500.
                ProjectResponseBody2 projectResponseBody2 = response.body();
                if (projectResponseBody2 != null) {
                    // A parsed body can still carry a server-level failure, so only code 200
                    // counts as success; any other code forwards the server's message.
                    if (projectResponseBody2.getCode() == 200) {
                        projectResult2.postValue(projectResponseBody2);
                    } else {
                        ErrorResult errorResult = new ErrorResult();
                        errorResult.setTag(TAG_PROJECTS);
                        errorResult.setBody(projectResponseBody2.getMessage());
                        errorResultMutableLiveData.postValue(errorResult);
                    }
                } else {
                    ErrorResult errorResult = new ErrorResult();
                    errorResult.setTag(TAG_PROJECTS);
                    errorResult.setBody("错误码：" + response.code());
                    errorResultMutableLiveData.postValue(errorResult);
                }
            }

            // Network errors and conversion failures land here; the raw exception message is
            // posted with no prefix.
            @Override
            public void onFailure(@NonNull Call<ProjectResponseBody2> call, @NonNull Throwable t) {
                ErrorResult errorResult = new ErrorResult();
                errorResult.setTag(TAG_PROJECTS);
                errorResult.setBody(t.getMessage());
                errorResultMutableLiveData.postValue(errorResult);
            }
        });
    }

    //section 获取地块列表
    public void lands(String projectId) {
        // Same flow as projects2, with results on landsResponseBodyMutableLiveData and errors
        // tagged TAG_LANDS; projectId is passed straight to the service call.
        netWorkRepository.getServer().lands(projectId).enqueue(new Callback<LandsResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<LandsResponseBody> call, @NonNull Response<LandsResponseBody> response) {
                LandsResponseBody landsResponseBody = response.body();
                if (landsResponseBody != null) {
                    if (landsResponseBody.getCode() == 200) {
                        landsResponseBodyMutableLiveData.postValue(landsResponseBody);
                    } else {
                        ErrorResult errorResult = new ErrorResult();
                        errorResult.setTag(TAG_LANDS);
                        errorResult.setBody(landsResponseBody.getMessage());
                        errorResultMutableLiveData.postValue(errorResult);
                    }
                } else {
                    ErrorResult errorResult = new ErrorResult();
                    errorResult.setTag(TAG_LANDS);
                    errorResult.setBody("错误码：" + response.code());
                    errorResultMutableLiveData.postValue(errorResult);

                }
            }

            @Override
            public void onFailure(@NonNull Call<LandsResponseBody> call, @NonNull Throwable t) {
                ErrorResult errorResult = new ErrorResult();
                errorResult.setTag(TAG_LANDS);
                // A fixed prefix goes before the exception message; if that message is null,
                // string concatenation turns it into the text null.
                errorResult.setBody("错误信息：" + t.getMessage());
                errorResultMutableLiveData.postValue(errorResult);
            }
        });
    }

    //section 获取节点列表
    public void nodes(String projectId) {
        // Same flow again, posting to nodesResponseBodyMutableLiveData and tagging errors
        // TAG_NODES; if two calls overlap, whichever response is posted last wins.
        netWorkRepository.getServer().nodes(projectId).enqueue(new Callback<NodesResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<NodesResponseBody> call, @NonNull Response<NodesResponseBody> response) {
                NodesResponseBody nodesResponseBody = response.body();
                if (nodesResponseBody != null) {
                    if (nodesResponseBody.getCode() == 200) {
                        nodesResponseBodyMutableLiveData.postValue(nodesResponseBody);
                    } else {
                        ErrorResult errorResult = new ErrorResult();
                        errorResult.setTag(TAG_NODES);
                        errorResult.setBody(nodesResponseBody.getMessage());
                        errorResultMutableLiveData.postValue(errorResult);
                    }
                } else {
                    ErrorResult errorResult = new ErrorResult();
                    errorResult.setTag(TAG_NODES);
                    errorResult.setBody("错误码：" + response.code());
                    errorResultMutableLiveData.postValue(errorResult);
                }
            }

            @Override
            public void onFailure(@NonNull Call<NodesResponseBody> call, @NonNull Throwable t) {
                ErrorResult errorResult = new ErrorResult();
                errorResult.setTag(TAG_NODES);
                errorResult.setBody("错误信息：" + t.getMessage());
                errorResultMutableLiveData.postValue(errorResult);
            }
        });
    }
}
