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

/**
 * Loads the floor tree for the transfer screen and forwards either the data or a message to the
 * view.
 */
class TransferSelectPresenter implements TransferSelectContract.Presenter {

    private final StageModelApiImpl mStageModelApi;
    private TransferSelectContract.View mView;

    public TransferSelectPresenter(TransferSelectContract.View view) {
        mStageModelApi = new StageModelApiImpl();
        setView(view);
    }

    @Override
    public void setView(@Nullable TransferSelectContract.View view) {
        mView = view;
    }

    @Override
    public void getFloorList(String buildId, String stageId) {

        // The Disposable from onSubscribe is not kept, so the request is not cancelled when the
        // view goes away.
        mStageModelApi.getFloorList(buildId,stageId).subscribe(new Observer<Response<Result<List<FloorInfo>>>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Response<Result<List<FloorInfo>>> listResponse) {

                // There are two failure levels. An HTTP failure or empty body shows the response
                // message, and a body whose Result is not successful shows the server message.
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

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
