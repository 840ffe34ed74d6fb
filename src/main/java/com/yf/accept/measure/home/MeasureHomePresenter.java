/*
 * Fetches one land's home counts through MeasureModelApiImpl and routes the outcome. Data goes to
 * the measurement view, and every message goes to mHomeView from ChildHomePresenter. The home
 * activity passes itself as both views.
 */
package com.yf.accept.measure.home;

import com.yf.accept.common.childhome.ChildHomeContract;
import com.yf.accept.common.childhome.ChildHomePresenter;
import com.yf.accept.material.bean.HomeData;
import com.yf.accept.material.bean.Result;
import com.yf.accept.measure.api.MeasureModelApiImpl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

class MeasureHomePresenter extends ChildHomePresenter implements MeasureHomeContract.Presenter {

    private final MeasureHomeContract.View mView;

    private final MeasureModelApiImpl mMeasureModelApi;

    /**
     * homeView goes to the superclass and is used here only for messages; view is used only for
     * showHomeData.
     */
    public MeasureHomePresenter(ChildHomeContract.View homeView, MeasureHomeContract.View view) {
        super(homeView);

        this.mView = view;

        mMeasureModelApi = new MeasureModelApiImpl();
    }

    @Override
    public void getHomeData(String landId) {
        mMeasureModelApi.getHomeData(landId)
                .subscribe(new Observer<Response<Result<HomeData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<Result<HomeData>> response) {
                        // HTTP failures and empty bodies both report response.message(); only a
                        // successful response with a body reaches the result's own isSuccess flag.
                        if (!response.isSuccessful() || response.body() == null) {
                            mHomeView.showMessage(response.message());
                            return;
                        }

                        Result<HomeData> result = response.body();
                        if (result.isSuccess()) {
                            // The data itself may be null, and showHomeData ignores that case.
                            mView.showHomeData(result.getData());
                        } else {
                            mHomeView.showMessage(result.getMessage());
                        }
                    }

                    // Network errors show the error's message. The view keeps its current
                    // counters.
                    @Override
                    public void onError(Throwable e) {
                        // The message shown is whatever the throwable carries, which may be null.
                        mHomeView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
