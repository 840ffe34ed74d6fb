/*
 * Fetches one page of measure records through MeasureModelApiImpl and routes the outcome to the
 * bound view. getList subscribes to the API's observable. A successful HTTP response whose body
 * also reports success hands the inner list to showList. A business failure, an HTTP failure or a
 * stream error each reaches showMessage with its own message. The only state is the view, set
 * through the constructor or setView, and it must be set before any response arrives.
 */
package com.yf.accept.measure.list;

import com.yf.accept.material.bean.ListResult;
import com.yf.accept.material.bean.Result;
import com.yf.accept.measure.api.MeasureModelApiImpl;
import com.yf.accept.measure.bean.MeasureBase;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

class MeasureListPresenter implements MeasureListContract.Presenter {

    private MeasureListContract.View mView;
    /**
     * Each presenter creates its own API instance.
     */
    private final MeasureModelApiImpl mMeasureModelApi = new MeasureModelApiImpl();

    public MeasureListPresenter(MeasureListContract.View view) {
        setView(view);
    }

    @Override
    public void setView(MeasureListContract.View view) {
        mView = view;
    }

    @Override
    public void getList(int status, String stageId, String keyword, int pageIndex, int pageSize) {
        // No scheduler is chosen here, so the callbacks run on whatever thread the observable from
        // getMeasureList delivers on.
        mMeasureModelApi.getMeasureList(status, stageId, keyword, pageIndex, pageSize)
                .subscribe(new Observer<Response<Result<ListResult<MeasureBase>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<Result<ListResult<MeasureBase>>> response) {
                        // The check happens at two levels: the HTTP status and a non-null body
                        // first, then the body's own success flag.
                        if (response.isSuccessful() && response.body() != null) {
                            final Result<ListResult<MeasureBase>> result = response.body();
                            if (result.isSuccess()) {
                                mView.showList(result.getData().getList());
                            } else {
                                mView.showMessage(result.getMessage());
                            }
                        } else {
                            // For an HTTP failure, Retrofit's response.message() holds the status
                            // reason phrase.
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
