/*
 * Fetches the home page counts for a project and land and passes them to the home view. It builds
 * on a parent presenter that takes the project and land view. Errors from the HTTP layer, the
 * business code or the stream all reach the view as messages.
 */
package com.yf.accept.material.home;

import com.yf.accept.common.childhome.ChildHomeContract;
import com.yf.accept.common.childhome.ChildHomePresenter;
import com.yf.accept.material.api.MaterialAcceptApiImpl;
import com.yf.accept.material.bean.HomeData;
import com.yf.accept.material.bean.Result;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

public class AcceptanceHomePresenter extends ChildHomePresenter implements AcceptanceHomeContract.Presenter {

    private AcceptanceHomeContract.View mView;

    private final MaterialAcceptApiImpl mAcceptApi;

    /**
     * Takes two views: the first goes to the parent presenter, and the second is kept for the
     * counts. The home activity passes itself as both.
     */
    public AcceptanceHomePresenter(ChildHomeContract.View view, AcceptanceHomeContract.View view1) {
        super(view);
        setView(view1);

        mAcceptApi = new MaterialAcceptApiImpl();
    }

    @Override
    public void setView(AcceptanceHomeContract.View view) {
        mView = view;
    }

    @Override
    public void getHomeData(String projectId, String landId) {

        mAcceptApi.getHomeData(projectId, landId)
                .subscribe(new Observer<Response<Result<HomeData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<Result<HomeData>> response) {

                        // A failed HTTP status or an empty body shows the transport message
                        // instead of reaching the code check.
                        if (response.isSuccessful() && response.body() != null) {
                            Result<HomeData> result = response.body();

                            // Only code 200 counts as success; any other code shows the server's
                            // message and leaves the counts unchanged.
                            if (200 == result.getCode()) {
                                mView.showHomeData(result.getData());
                            } else {
                                mView.showMessage(result.getMessage());
                            }
                        } else {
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
