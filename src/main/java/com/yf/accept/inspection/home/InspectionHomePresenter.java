/*
 * Fetches the home counts from InspectionModelApiImpl and hands the outcome to the view given in
 * the constructor. Each getHomeData call subscribes to a new request, and onNext picks one of
 * three outcomes.
 */
package com.yf.accept.inspection.home;

import com.yf.accept.inspection.api.InspectionModelApiImpl;
import com.yf.accept.inspection.bean.HomeData;
import com.yf.accept.material.bean.Result;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

public class InspectionHomePresenter  implements InspectionHomeContract.Presenter {
    private InspectionHomeContract.View mView;
    private final InspectionModelApiImpl mAcceptApi;

    public InspectionHomePresenter(InspectionHomeContract.View mView) {
        setView(mView);
        mAcceptApi = new InspectionModelApiImpl();
    }

    @Override
    public void setView(InspectionHomeContract.View view) {
        mView = view;
    }

    @Override
    public void getHomeData() {
        // Transport failures show their message and leave the counts unchanged.
        mAcceptApi.getAppHomeData().subscribe(new Observer<Response<Result<HomeData>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Response<Result<HomeData>> response) {
                // An HTTP success with a body and code 200 sends the data to the view, and code
                // 200 is the only success code; any other code shows the server's message; an HTTP
                // failure or null body shows the HTTP status message from Retrofit.
                if (response.isSuccessful() && response.body() != null) {
                    Result<HomeData> result = response.body();
                    if (result.getCode() == 200) {
                        mView.showHomeData(result.getData());
                    } else {
                        mView.showMessage(result.getMessage());
                    }
                } else {
                    mView.showMessage(response.message());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.showMessage(throwable.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
