/*
 * Loads one acceptance record and uploads its report for the details screen, passing results and
 * errors to the view. getAcceptance remembers the record id, and batchUploadImage later uses that
 * id, so a report upload relies on getAcceptance having run first on the same presenter. An upload
 * is two chained requests: the images go up first, and the returned picture list is sent as the
 * report only if they succeed, after which the view gets uploadSuccess. Every request checks the
 * HTTP status and body before the business result.
 */
package com.yf.accept.material.details;

import com.yf.accept.material.api.MaterialAcceptApiImpl;
import com.yf.accept.material.bean.AcceptInfo;
import com.yf.accept.material.bean.PictureInfo;
import com.yf.accept.material.bean.Result;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import retrofit2.Response;

public class AcceptanceDetailPresenter implements AcceptanceDetailsContract.Presenter {

    private AcceptanceDetailsContract.View mView;

    private final MaterialAcceptApiImpl mAcceptApi;

    /**
     * Id of the record last requested, read by the upload chain as the report's business id. It is
     * null until getAcceptance is called.
     */
    private String mId;

    /**
     * Each presenter creates and owns its own API object before the view is attached.
     */
    public AcceptanceDetailPresenter(AcceptanceDetailsContract.View view) {
        mAcceptApi = new MaterialAcceptApiImpl();

        setView(view);
    }

    @Override
    public void setView(AcceptanceDetailsContract.View view) {
        mView = view;
    }

    @Override
    public void getAcceptance(String id) {
        // Stored before the request is made, so it is kept even if loading fails.
        mId = id;
        mAcceptApi.getAcceptInfo(id)
                .subscribe(new Observer<Response<Result<AcceptInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<Result<AcceptInfo>> response) {
                        // A failed HTTP status or an empty body shows the transport message; only
                        // a parsed body reaches the business-code check.
                        if (response.isSuccessful() && response.body() != null) {
                            Result<AcceptInfo> result = response.body();
                            // Success here is judged by a code of 200, while the two upload calls
                            // use isSuccess on the result instead.
                            if (200 == result.getCode()) {
                                mView.showAcceptInfo(result.getData());
                            } else {
                                mView.showMessage(result.getMessage());
                            }
                        } else {
                            mView.showMessage(response.message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors arrive here instead of onNext, and only their
                        // message is shown.
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void batchUploadImage(List<PictureInfo> pictures) {
        mAcceptApi.batchUploadImage(pictures)
                .subscribe(new Observer<Response<Result<List<PictureInfo>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<Result<List<PictureInfo>>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            Result<List<PictureInfo>> result = response.body();
                            if (result.isSuccess()) {
                                // The pictures passed on are those returned by the server, not the
                                // ones given to this method, and they are filed under the id kept
                                // by getAcceptance.
                                uploadReport(mId, result.getData());
                            } else {
                                mView.showMessage(result.getMessage());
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

    /**
     * 上传验收报告
     *
     * @param busId  当前业务id
     * @param result 图片地址
     */
    private void uploadReport(String busId, List<PictureInfo> result) {
        // Second step of the upload chain; it runs only after the image upload succeeded, so the
        // view hears uploadSuccess only when both requests succeed.
        mAcceptApi.uploadReport(busId, result)
                .subscribe(new Observer<Response<Result<Object>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<Result<Object>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            Result<Object> data = response.body();
                            if (data.isSuccess()) {
                                mView.uploadSuccess();
                            } else {
                                mView.showMessage(data.getMessage());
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
}
