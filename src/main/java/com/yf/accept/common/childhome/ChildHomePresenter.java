/*
 * Fetches project and land lists through CommonApiImpl and routes each outcome to the view. Each
 * request is one subscription whose onNext checks two layers in turn: an unsuccessful HTTP
 * response or empty body shows the response's message, and inside the body a result code other
 * than 200 shows the server's message. Only code 200 passes the data on to the view's list method,
 * and stream errors reach the view as the exception's message. Apart from the view and the API
 * instance the presenter keeps no state, so the two requests are independent and can be issued in
 * any order.
 */
package com.yf.accept.common.childhome;

import android.util.Log;

import com.yf.accept.common.api.CommonApiImpl;
import com.yf.accept.material.bean.LandInfo;
import com.yf.accept.material.bean.ProjectInfo;
import com.yf.accept.material.bean.Result;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import retrofit2.Response;

public class ChildHomePresenter implements ChildHomeContract.Presenter {

    protected final ChildHomeContract.View mHomeView;
    private final CommonApiImpl mCommonApi;
    /**
     * The view is held for the presenter's lifetime and every callback below reports to it, so it
     * must not be null.
     */
    public ChildHomePresenter(ChildHomeContract.View view) {
        mHomeView = view;
        mCommonApi = new CommonApiImpl();
    }

    @Override
    public void getProjectList() {
        Log.d("TAG", "getProjectList: ");
        // No scheduler is applied here, so these callbacks run on whatever thread the observable
        // from CommonApiImpl delivers on.
        mCommonApi.getProjectList().subscribe(new Observer<Response<Result<List<ProjectInfo>>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<Result<List<ProjectInfo>>> response) {
                // Transport is checked first: a non-2xx status or a null body shows
                // response.message() and returns before the body is read.
                if (!response.isSuccessful() || response.body() == null) {
                    mHomeView.showMessage(response.message());
                    return;
                }
                Result<List<ProjectInfo>> result = response.body();
                // 200 here is the code inside the result envelope, separate from the HTTP status;
                // for example, HTTP 200 with a result code of 500 shows getMessage() instead of
                // the list.
                if (result.getCode() == 200) {
                    mHomeView.showProjectList(result.getData());
                } else {
                    mHomeView.showMessage(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mHomeView.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getLandList(String code) {
        mCommonApi.getLandList(code).subscribe(new Observer<Response<Result<List<LandInfo>>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<Result<List<LandInfo>>> response) {
                // As in getProjectList, an HTTP failure or missing body shows the transport
                // message and stops.
                if (!response.isSuccessful() || response.body() == null) {
                    mHomeView.showMessage(response.message());
                    return;
                }
                Result<List<LandInfo>> result = response.body();
                // Same envelope rule as the project list: only a result code of 200 delivers the
                // land list.
                if (result.getCode() == 200) {
                    mHomeView.showLandList(result.getData());
                } else {
                    mHomeView.showMessage(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mHomeView.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
