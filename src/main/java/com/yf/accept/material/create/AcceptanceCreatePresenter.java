/*
 * Uploads picked images and submits acceptance data through MaterialAcceptApiImpl, reporting
 * results to the view set by setView, which must be called before any response arrives. The three
 * submit calls share one observer. It treats only a body code of 200 as success and otherwise
 * shows the server or HTTP message. Uploads use their own observer, which links each returned
 * PictureInfo back to its local file by file name.
 */
package com.yf.accept.material.create;

import com.luck.picture.lib.entity.LocalMedia;
import com.yf.accept.material.api.MaterialAcceptApiImpl;
import com.yf.accept.material.bean.PictureInfo;
import com.yf.accept.material.bean.Result;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class AcceptanceCreatePresenter implements AcceptanceCreateContract.Presenter {

    private AcceptanceCreateContract.View mView;
    private final MaterialAcceptApiImpl mAcceptApi = new MaterialAcceptApiImpl();
    private final Observer<Response<Result<Object>>> mObserver = new Observer<Response<Result<Object>>>() {
        @Override
        public void onSubscribe(Disposable d) {}

        @Override
        public void onNext(Response<Result<Object>> response) {
            // A successful HTTP status with a null body is handled like an HTTP failure and shows
            // response.message().
            if (response.isSuccessful() && response.body() != null) {
                Result<Object> body = response.body();
                if (body.getCode() == 200) {
                    mView.submitSuccess();
                } else {
                    mView.showMessage(body.getMessage());
                }
            } else {
                mView.showMessage(response.message());
            }
        }

        @Override
        public void onError(Throwable e) {
            mView.showMessage(e.getMessage());
        }

        @Override
        public void onComplete() {}
    };

    @Override
    public void setView(AcceptanceCreateContract.View view) {
        mView = view;
    }

    @Override
    public void uploadImage(final String type, List<LocalMedia> list) {
        // A null or empty list returns without any request or view callback.
        if (list == null || list.size() == 0) {
            return;
        }
        // The map is keyed by file name, so two picks with the same name keep only the last file.
        // Picks whose file does not exist are left out of the upload.
        final Map<String, File> map = new HashMap<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i).getAvailablePath());
            if (file.exists()) {
                map.put(file.getName(), file);
            }
        }
        mAcceptApi.batchUploadImage(map).subscribe(new Observer<Response<Result<List<PictureInfo>>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Response<Result<List<PictureInfo>>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Result<List<PictureInfo>> body = response.body();
                    // Upload success is decided by isSuccess here, unlike the code 200 check used
                    // for submissions.
                    if (body.isSuccess()) {
                        List<PictureInfo> infoList = body.getData();
                        for (PictureInfo info : infoList) {
                            // Items are matched by the server's fileName. A returned item whose
                            // name is not among the uploaded keys gets no compressed path, so its
                            // getters fall back as PictureInfo defines.
                            File file = map.get(info.getFileName());
                            if (file == null) {
                                continue;
                            }
                            info.setCompressPath(file.getAbsolutePath());
                        }
                        mView.uploadFileSuccess(type, infoList);
                    } else {
                        mView.showMessage(body.getMessage());
                    }
                } else {
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void submitAcceptance(Map<String, Object> map) {
        mAcceptApi.submitAcceptance(map).subscribe(mObserver);
    }

    @Override
    public void submitAcceptanceAgain(Map<String, Object> map) {
        mAcceptApi.submitAcceptanceAgain(map).subscribe(mObserver);
    }

    @Override
    public void submitResult(Map<String, Object> map) {
        mAcceptApi.submitResult(map).subscribe(mObserver);
    }
}
