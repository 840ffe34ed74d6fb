/*
 * Loads a building's floor tree for a stage through MeasureModelApiImpl and passes it to the view.
 * A successful HTTP response whose body also reports success goes to showFloorList. A business
 * failure, an HTTP failure or a stream error each goes to showMessage. The view, set through the
 * constructor or setView, is the only state. TransferSelectFragment creates a new presenter for
 * each load.
 */
package com.yf.accept.measure.transfer;

import com.yf.accept.material.bean.Result;
import com.yf.accept.measure.api.MeasureModelApiImpl;
import com.yf.accept.stage.bean.FloorInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import retrofit2.Response;

class TransferSelectPresenter implements TransferSelectContract.Presenter{

    private TransferSelectContract.View mView;
    private final MeasureModelApiImpl mStageModelApi = new MeasureModelApiImpl();

    public TransferSelectPresenter(TransferSelectContract.View view) {
        setView(view);
    }

    @Override
    public void setView(TransferSelectContract.View view) {
        mView = view;
    }

    @Override
    public void getFloorList(String buildId, String stageId) {
        // No scheduler is chosen here, so the callbacks run on whatever thread the observable from
        // getFloorList delivers on.
        mStageModelApi.getFloorList(buildId, stageId)
                .subscribe(new Observer<Response<Result<List<FloorInfo>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<Result<List<FloorInfo>>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            final Result<List<FloorInfo>> result = response.body();
                            if (result.isSuccess()) {
                                // The data is passed on as is. The fragment copies it with addAll,
                                // so a null list would throw there.
                                mView.showFloorList(result.getData());
                            } else {
                                mView.showMessage(result.getMessage());
                            }
                        } else {
                            mView.showMessage(response.message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        final String message = e.getMessage();
                        // Some throwables carry no message. toString() then still gives at least
                        // the exception class name, so the toast is never blank.
                        mView.showMessage(message != null ? message : e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
