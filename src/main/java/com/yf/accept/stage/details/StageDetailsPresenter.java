/*
 * Fetches one stage's details by id through StageModelApiImpl and reports back to the view. It
 * passes the details on HTTP success with a body and result code 200; otherwise it passes the
 * result's message or the HTTP status message.
 */
package com.yf.accept.stage.details;

import androidx.annotation.NonNull;

import com.yf.accept.material.bean.Result;
import com.yf.accept.stage.api.StageModelApiImpl;
import com.yf.accept.stage.bean.StageDetails;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

class StageDetailsPresenter implements StageDetailsContract.Presenter {

    private final StageModelApiImpl mAcceptApi;

    private StageDetailsContract.View mView;

    public StageDetailsPresenter(StageDetailsContract.View view) {
        setView(view);
        mAcceptApi = new StageModelApiImpl();
    }

    @Override
    public void setView(StageDetailsContract.View view) {
        mView = view;
    }

    @Override
    public void getStageDetails(String id) {
        mAcceptApi.getStageDetails(id)
                .subscribe(new Observer<Response<Result<StageDetails>>>() {
                    // The Disposable is not kept, so this request cannot be cancelled from here.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Response<Result<StageDetails>> response) {
                        // Success requires a successful HTTP status and a non-null body before the
                        // result code is checked.
                        if (response.isSuccessful() && response.body() != null) {
                            Result<StageDetails> result = response.body();
                            if (result.getCode() == 200) {
                                // The activity stores these details and builds the pager from
                                // them.
                                mView.showStageDetails(result.getData());
                            } else {
                                mView.showMessage(result.getMessage());
                            }
                        } else {
                            // Reached for a failed HTTP status or an empty body; the text is the
                            // response's status message.
                            mView.showMessage(response.message());
                        }
                    }

                    // Network errors end here and show the error message to the user.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
