/*
 * Presenter for the stage creation form, calling StageModelApiImpl and reporting to the view
 * through its contract methods. It loads the project tree and narrows it to the building list
 * under the stored project id and land id. It uploads picked images as a name-to-file map and
 * attaches local paths to the returned pictures by file name. It also submits the form map. Every
 * call subscribes to an observable and answers through mView; errors and failure codes become
 * toast messages.
 */
package com.yf.accept.stage.create;

import com.luck.picture.lib.entity.LocalMedia;
import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.material.bean.PictureInfo;
import com.yf.accept.material.bean.ProjectInfo;
import com.yf.accept.material.bean.Result;
import com.yf.accept.stage.api.StageModelApiImpl;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class StageCreatePresenter implements StageCreateContract.Presenter {
    private final StageModelApiImpl mStageModelApi;
    private StageCreateContract.View mView;

    public StageCreatePresenter(StageCreateContract.View view) {
        setView(view);
        mStageModelApi = new StageModelApiImpl();
    }

    @Override
    public void setView(StageCreateContract.View view) {
        this.mView = view;
    }

    @Override
    public void getProjectTree() {
        // Only a successful HTTP response with a body is inspected; other responses show nothing
        // here.
        mStageModelApi.getProjectTree()
                .subscribe(new Observer<Response<Result<List<ProjectInfo>>>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Response<Result<List<ProjectInfo>>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            Result<List<ProjectInfo>> result = response.body();
                            // Success is judged by result code 200 here, while the other two calls
                            // use isSuccess().
                            if (result.getCode() == 200) {
                                dealProjectTree(result.getData());
                            } else {
                                mView.showMessage(result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void uploadFile(List<LocalMedia> mediaList) {
        // An empty or null list sends no request.
        if (mediaList == null || mediaList.size() == 0) {
            return;
        }

        Map<String, File> map = new HashMap<>(mediaList.size());
        File file;
        for (int i = 0; i < mediaList.size(); i++) {
            // Files that no longer exist on disk are skipped. Files are keyed by name, so two
            // picks with the same file name keep only the later one.
            file = new File(mediaList.get(i).getAvailablePath());
            if (file.exists()) {
                map.put(file.getName(), file);
            }
        }
        mStageModelApi.batchUploadImage(map)
                .subscribe(new Observer<Response<Result<List<PictureInfo>>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Response<Result<List<PictureInfo>>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            Result<List<PictureInfo>> result = response.body();
                            if (result.isSuccess()) {
                                List<PictureInfo> pictureInfoList = result.getData();
                                File temp;
                                for (PictureInfo pictureInfo : pictureInfoList) {
                                    // Returned pictures are matched to local files by file name.
                                    // An unmatched picture is still passed on, just without a
                                    // compress path.
                                    temp = map.get(pictureInfo.getFileName());
                                    if (temp == null) {
                                        continue;
                                    }
                                    pictureInfo.setCompressPath(temp.getAbsolutePath());
                                }
                                mView.uploadFileSuccess(pictureInfoList);
                            } else {
                                mView.showMessage(result.getMessage());
                            }
                        } else {
                            mView.showMessage(response.message());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void submitData(Map<String, Object> params) {
        mStageModelApi.submitData(params)
                .subscribe(new Observer<Response<Result<Object>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Response<Result<Object>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            Result<Object> result = response.body();
                            // On success the view finishes first, and the server message is shown
                            // in both outcomes.
                            if (result.isSuccess()) {
                                mView.submitSuccess();
                            }
                            mView.showMessage(result.getMessage());
                        } else {
                            mView.showMessage(response.message());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Finds the project whose id equals stored "projectId", then the child whose id equals stored
     * "landId", and shows that child's children as the building list.
     */
    private void dealProjectTree(List<ProjectInfo> projectInfoList) {
        if (projectInfoList == null || projectInfoList.size() == 0) {
            return;
        }
        String selectedProjectId = LocalDataUtil.getString("projectId");
        for (ProjectInfo projectInfo : projectInfoList) {
            // A project with no children ends the search, while one whose children lack the land
            // id lets the search move on to the next project.
            if (!selectedProjectId.equals(projectInfo.getId())) {
                continue;
            }
            List<ProjectInfo> buildList = projectInfo.getChildren();
            if (buildList != null && buildList.size() != 0) {
                String selectedLandId = LocalDataUtil.getString("landId");
                for (ProjectInfo buildInfo : buildList) {
                    if (!selectedLandId.equals(buildInfo.getId())) {
                        continue;
                    }
                    // Only the first match is shown; no match leaves the view's list null, so the
                    // fragment retries on resume.
                    mView.showProjectTree(buildInfo.getChildren());
                    return;
                }
                // 地块未找到时继续查找下一个项目
                continue;
            }
            break;
        }
    }

}
