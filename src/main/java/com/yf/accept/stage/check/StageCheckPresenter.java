/*
 * Connects the stage check view to StageModelApiImpl: uploadFiles sends picked images as a map
 * keyed by file name and hands the returned pictures back under the same title, while submitResult
 * posts the check parameters. Both subscribe to the API call and turn failures into view messages.
 * submitResult shows nothing for a failed HTTP response or a null body. The view given to the
 * constructor through setView receives every callback.
 */
package com.yf.accept.stage.check;

import androidx.annotation.NonNull;

import com.luck.picture.lib.entity.LocalMedia;
import com.yf.accept.material.bean.PictureInfo;
import com.yf.accept.material.bean.Result;
import com.yf.accept.stage.api.StageModelApiImpl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

class StageCheckPresenter implements StageCheckContract.Presenter {
    private StageCheckContract.View mView;
    private final StageModelApiImpl mStageModelApi;

    public StageCheckPresenter(StageCheckContract.View view) {
        setView(view);
        mStageModelApi = new StageModelApiImpl();
    }

    @Override
    public void setView(StageCheckContract.View view) {
        this.mView = view;
    }

    @Override
    public void uploadFiles(String title, List<LocalMedia> images) {
        if (images == null || images.size() == 0) {
            return;
        }
        // Keyed by file name so server results can be matched back to local files; picks sharing a
        // name keep only the last file, and missing files are skipped, so the map may be empty yet
        // is still uploaded.
        Map<String, File> map = new HashMap<>(images.size());
        for (int i = 0; i < images.size(); i++) {
            File file = new File(images.get(i).getAvailablePath());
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
                                   // A failed HTTP status or a missing body shows the HTTP message
                                   // and delivers no pictures.
                                   if (!response.isSuccessful() || response.body() == null) {
                                       mView.showMessage(response.message());
                                       return;
                                   }
                                   Result<List<PictureInfo>> result = response.body();
                                   if (result.isSuccess()) {
                                       List<PictureInfo> pictureList = result.getData();
                                       // Matches each returned picture to a local file by its
                                       // fileName and records that file's path as its compress
                                       // path; pictures without a match are passed on unchanged.
                                       for (PictureInfo picture : pictureList) {
                                           File file = map.get(picture.getFileName());
                                           if (file == null) {
                                               continue;
                                           }
                                           picture.setCompressPath(file.getAbsolutePath());
                                       }
                                       mView.uploadFileSuccess(title, pictureList);
                                   } else {
                                       mView.showMessage(result.getMessage());
                                   }

                               }

                               @Override
                               public void onError(@NonNull Throwable e) {
                                   mView.showMessage(e.getMessage());
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }

    @Override
    public void submitResult(Map<String, Object> params) {
        mStageModelApi.submitResult(params)
                .subscribe(new Observer<Response<Result<Object>>>() {
                               @Override
                               public void onSubscribe(@NonNull Disposable d) {

                               }

                               @Override
                               public void onNext(@NonNull Response<Result<Object>> response) {
                                   // submitSuccess is called before the message, so on success the
                                   // host may already be finishing when the server message is
                                   // shown; an unsuccessful result shows only its message.
                                   if (response.isSuccessful() && response.body() != null) {
                                       Result<Object> result = response.body();
                                       if (result.isSuccess()) {
                                           mView.submitSuccess();
                                       }
                                       mView.showMessage(result.getMessage());
                                   }
                               }

                               @Override
                               public void onError(@NonNull Throwable e) {
                                   mView.showMessage(e.getMessage());
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }

}
