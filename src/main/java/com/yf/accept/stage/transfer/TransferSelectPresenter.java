/*
 * Fetches the floor tree for a building and stage through StageModelApiImpl and passes either the
 * list or an error text to its view. Calling setView with null detaches the view and disposes the
 * pending subscription, and that is how the fragment cancels a request.
 */
package com.yf.accept.stage.transfer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yf.accept.material.bean.Result;
import com.yf.accept.stage.api.StageModelApiImpl;
import com.yf.accept.stage.bean.FloorInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import retrofit2.Response;

class TransferSelectPresenter implements TransferSelectContract.Presenter {

    private final StageModelApiImpl mStageModelApi;
    private TransferSelectContract.View mView;
    private Disposable mDisposable;

    public TransferSelectPresenter(TransferSelectContract.View view) {
        mStageModelApi = new StageModelApiImpl();
        setView(view);
    }

    @Override
    public void setView(@Nullable TransferSelectContract.View view) {
        mView = view;
        if (view == null && mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    @Override
    public void getFloorList(String buildId, String stageId) {

        // The Disposable from onSubscribe is kept, so the request is cancelled when the view is
        // cleared.
        mStageModelApi.getFloorList(buildId,stageId).subscribe(new Observer<Response<Result<List<FloorInfo>>>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Only the latest subscription is kept; a second getFloorList call replaces this
                // field.
                mDisposable = d;
            }

            @Override
            public void onNext(@NonNull Response<Result<List<FloorInfo>>> listResponse) {

                // There are two failure levels: an HTTP failure or missing body shows the
                // response's status message, and a body whose isSuccess is false shows the
                // server's own message.
                if (listResponse.isSuccessful() && listResponse.body() != null) {
                    Result<List<FloorInfo>> result = listResponse.body();
                    if (result.isSuccess()) {
                        mView.showFloorList(result.getData());
                    }else {
                        mView.showMessage(result.getMessage());
                    }
                } else {
                    mView.showMessage(listResponse.message());
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The view may already be detached. When the throwable has no message, its
                // toString is shown instead.
                if (mView != null) {
                    mView.showMessage(e.getMessage() != null ? e.getMessage() : e.toString());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
