/*
 * Loads the stage tree for a land id through StageModelApiImpl and passes the list or an error
 * text to the view. A response counts as success only when the HTTP call succeeded, a body is
 * present and the body's code is 200.
 */
package com.yf.accept.stage.create;

import androidx.annotation.NonNull;

import com.yf.accept.material.bean.Result;
import com.yf.accept.stage.api.StageModelApiImpl;
import com.yf.accept.stage.bean.StageInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import retrofit2.Response;

public class StageSelectPresenter implements StageSelectContract.Presenter {

    private final StageModelApiImpl mStageModelApi;

    private StageSelectContract.View mView;

    public StageSelectPresenter(StageSelectContract.View view) {
        setView(view);
        // The API is created after the view is set, and the view is kept until replaced through
        // setView.
        mStageModelApi = new StageModelApiImpl();
    }

    @Override
    public void setView(StageSelectContract.View view) {
        mView = view;
    }

    @Override
    public void getProjectListTree() {

    }

    @Override
    public void getStageListTree(String landId) {
        // Only onNext and onError react. Subscription and completion callbacks do nothing.
        mStageModelApi.getStageList(landId).subscribe(new Observer<Response<Result<List<StageInfo>>>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Response<Result<List<StageInfo>>> response) {
                // There are three outcomes: data on code 200, the result's own message for any
                // other code, and the HTTP status message when the call failed or returned no
                // body.
                if (response.isSuccessful() && response.body() != null) {
                    Result<List<StageInfo>> result = response.body();
                    if (result.getCode() == 200) {
                        // The data may be null; the fragment then shows an empty top list.
                        mView.showStageListTree(result.getData());
                    } else {
                        mView.showMessage(result.getMessage());
                    }
                } else {
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The throwable's message text is shown as is.
                mView.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
