/*
 * Sends an acceptance transfer to the API and reports the outcome to its view. transferToOther
 * picks one of three API calls by function id. Each call subscribes the single observer built in
 * the constructor, so every response lands in the same handler. A well-formed response reports
 * success when its code is 200 and then shows the server message. An HTTP failure or an error
 * shows only a message.
 */
package com.yf.accept.material.transfer;

import com.yf.accept.material.api.MaterialAcceptApiImpl;
import com.yf.accept.material.bean.Result;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

public class AcceptanceTransferPresenter implements AcceptanceTransferContract.Presenter {

    private final MaterialAcceptApiImpl mAcceptApi;
    private final Observer<Response<Result<Object>>> mObserver;

    private AcceptanceTransferContract.View mView;

    public AcceptanceTransferPresenter(AcceptanceTransferContract.View view) {
        setView(view);
        mAcceptApi = new MaterialAcceptApiImpl();
        mObserver = new Observer<Response<Result<Object>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<Result<Object>> r) {
                // A body with a code other than 200 still reaches the view, as showResult(false)
                // followed by the server's message.
                if (r.isSuccessful() && r.body() != null) {
                    Result<Object> result = r.body();
                    mView.showResult(result.getCode() == 200);
                    mView.showMessage(result.getMessage());
                } else {
                    mView.showMessage(r.message());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Falls back to toString when the throwable has no message, so the toast text is
                // not null.
                mView.showMessage(e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onComplete() {

            }
        };
    }

    @Override
    public void setView(AcceptanceTransferContract.View view) {
        mView = view;
    }

    @Override
    public void transferToOther(String acceptId, String userId, int functionId) {
        // Function id 0 is a material transfer, 1 a stage transfer and 2 a measure transfer. Any
        // other value sends nothing, and the view gets no reply.
        switch (functionId) {
            case 0 -> mAcceptApi.materialTransfer(acceptId, userId).subscribe(mObserver);
            case 1 -> mAcceptApi.stageTransfer(acceptId, userId).subscribe(mObserver);
            case 2 -> mAcceptApi.measureTransfer(acceptId, userId).subscribe(mObserver);
            default -> {
            }
        }
    }
}
