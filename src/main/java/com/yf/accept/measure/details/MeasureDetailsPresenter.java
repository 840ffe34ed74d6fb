/*
 * Loads one measurement record by id and passes it to the view, or passes a message when the call
 * fails. The HTTP response is checked first: a failed status or missing body shows the status
 * message. Otherwise the Result wrapper decides between showMeasureDetails and its own message.
 * Network errors arrive in onError and show the exception's message.
 */
package com.yf.accept.measure.details;

import com.yf.accept.material.bean.Result;
import com.yf.accept.measure.api.MeasureModelApiImpl;
import com.yf.accept.measure.bean.MeasureDetails;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

class MeasureDetailsPresenter implements MeasureDetailsContract.Presenter {

    private MeasureDetailsContract.View mView;
    private final MeasureModelApiImpl mMeasureModelApi;

    public MeasureDetailsPresenter(MeasureDetailsContract.View view) {
        setView(view);
        mMeasureModelApi = new MeasureModelApiImpl();
    }

    @Override
    public void setView(MeasureDetailsContract.View view) {
        this.mView = view;
    }

    @Override
    public void getMeasureDetails(String id) {
        // The subscription is not stored, so nothing here cancels it if the view goes away before
        // the reply arrives.
        mMeasureModelApi.getMeasureDetails(id).subscribe(new Observer<Response<Result<MeasureDetails>>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<Result<MeasureDetails>> responseBodyResponse) {
                if (!responseBodyResponse.isSuccessful() || responseBodyResponse.body() == null) {
                    mView.showMessage(responseBodyResponse.message());
                    return;
                }
                Result<MeasureDetails> result = responseBodyResponse.body();
                if (result.isSuccess()) {
                    mView.showMeasureDetails(result.getData());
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
