/*
 * Sends the check result map through MeasureModelApiImpl and reports the outcome to the view it
 * was built with. Each outcome ends in one view call: submitSuccess, or showMessage with the HTTP,
 * server or exception message.
 */
package com.yf.accept.measure.check;

import androidx.annotation.NonNull;

import com.yf.accept.material.bean.Result;
import com.yf.accept.measure.api.MeasureModelApiImpl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import retrofit2.Response;

class MeasureCheckPresenter implements MeasureCheckContract.Presenter{

    private final MeasureModelApiImpl mMeasureModelApi;

    private MeasureCheckContract.View mView;


    public MeasureCheckPresenter(MeasureCheckContract.View view) {
        setView(view);
        mMeasureModelApi = new MeasureModelApiImpl();
    }

    @Override
    public void setView(MeasureCheckContract.View view) {
        mView = view;
    }

    @Override
    public void submitResult(Map<String, Object> params) {
        mMeasureModelApi.submitResult(params).subscribe(new Observer<Response<Result<Object>>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Response<Result<Object>> response) {
                // A failed HTTP status or an empty body shows the HTTP status message; only a
                // successful response with a body reaches the Result check.
                if (!response.isSuccessful()||response.body() == null)
                {
                    mView.showMessage(response.message());
                    return;
                }
                Result<Object> result = response.body();
                // Even after HTTP success, the server's own success flag decides between closing
                // the screen and showing its message.
                if (result.isSuccess())
                    mView.submitSuccess();
                else
                    mView.showMessage(result.getMessage());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Failures that produce no response, such as network errors, arrive here instead
                // of onNext.
                mView.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
