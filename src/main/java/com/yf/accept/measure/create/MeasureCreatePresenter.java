/*
 * Fetches the project tree and the measure points, and submits measurement data, all through one
 * MeasureModelApiImpl, then routes each reply to the view. Each method subscribes an Observer that
 * checks the HTTP response first and then the Result wrapper's success flag. The view therefore
 * receives the data, a success callback or a message string. The view is set in the constructor
 * and can be replaced through setView, and each callback goes to whichever view is current when it
 * fires.
 */
package com.yf.accept.measure.create;

import com.yf.accept.material.bean.ProjectInfo;
import com.yf.accept.material.bean.Result;
import com.yf.accept.measure.api.MeasureModelApiImpl;
import com.yf.accept.stage.bean.StageInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

class MeasureCreatePresenter implements MeasureCreateContract.Presenter {

    private MeasureCreateContract.View mView;
    private final MeasureModelApiImpl mMeasureModelApi;


    public MeasureCreatePresenter(MeasureCreateContract.View view) {
        setView(view);
        mMeasureModelApi = new MeasureModelApiImpl();
    }

    @Override
    public void setView(MeasureCreateContract.View view) {
        this.mView = view;
    }

    @Override
    public void getProjectTree() {
        // The Disposable handed to onSubscribe is not kept, so nothing here cancels the request,
        // and the callbacks reach mView whenever the reply arrives.
        mMeasureModelApi.getProjectTree().subscribe(new Observer<Response<Result<List<ProjectInfo>>>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<Result<List<ProjectInfo>>> responseBodyResponse) {
                // A non-2xx status or an empty body shows the HTTP status message, for example the
                // reason phrase of a 500 reply. The Result's own success flag is checked only once
                // a body exists.
                if (!responseBodyResponse.isSuccessful() || responseBodyResponse.body() == null) {
                    mView.showMessage(responseBodyResponse.message());
                    return;
                }
                Result<List<ProjectInfo>> result = responseBodyResponse.body();
                if (result.isSuccess()) {
                    // getData() is passed on without a null check.
                    mView.showProjectTree(result.getData());
                } else {
                    mView.showMessage(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures such as a lost connection arrive here instead of onNext, and
                // getMessage() can be null for some Throwables.
                mView.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getMeasurePoints() {
        // Uses the same two-level check as getProjectTree, but the data is a list of StageInfo
        // handed to showMeasurePoints.
        mMeasureModelApi.getMeasurePoints().subscribe(new Observer<Response<Result<List<StageInfo>>>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<Result<List<StageInfo>>> responseBodyResponse) {
                if (!responseBodyResponse.isSuccessful() || responseBodyResponse.body() == null) {
                    mView.showMessage(responseBodyResponse.message());
                    return;
                }
                Result<List<StageInfo>> result = responseBodyResponse.body();
                if (result.isSuccess()) {
                    mView.showMeasurePoints(result.getData());
                } else {
                    mView.showMessage(result.getMessage());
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
    public void submitData(Map<String, Object> params) {
        // params goes to the API unchanged; only a successful Result triggers submitSuccess, and
        // its data is ignored.
        mMeasureModelApi.submitData(params).subscribe(new Observer<Response<Result<Object>>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<Result<Object>> responseBodyResponse) {
                if (!responseBodyResponse.isSuccessful() || responseBodyResponse.body() == null) {
                    mView.showMessage(responseBodyResponse.message());
                    return;
                }
                Result<Object> result = responseBodyResponse.body();
                if (result.isSuccess()) {
                    mView.submitSuccess();
                } else {
                    mView.showMessage(result.getMessage());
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
