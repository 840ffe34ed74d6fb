/*
 * Loads the company and line lists and posts create requests through InspectionModelApiImpl,
 * passing the results to the view. Each call subscribes an Observer whose onNext unwraps the
 * Retrofit Response and then the Result, and passes the data on only when Result.isSuccess holds.
 * Otherwise it passes the server's message to the view. Company data comes as a tree and is
 * flattened before the view sees it.
 */
package com.yf.accept.inspection.create;

import com.yf.accept.inspection.api.InspectionModelApiImpl;
import com.yf.accept.inspection.bean.Company;
import com.yf.accept.material.bean.BaseInfo;
import com.yf.accept.material.bean.Result;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Task creation reports every failure to the view. The list requests report onError, but HTTP
 * errors and empty bodies there produce no view callback.
 */
public class InspectionCreatePresenter implements InspectionCreateContract.Presenter {

    private final InspectionCreateContract.View mView;
    private final InspectionModelApiImpl mApi;

    public InspectionCreatePresenter(InspectionCreateContract.View view) {
        this.mView = view;
        this.mApi = new InspectionModelApiImpl();
    }

    @Override
    public void getCompanyList() {
        mApi.getCompanyList().subscribe(new Observer<Response<Result<List<Company>>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<Result<List<Company>>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Result<List<Company>> result = response.body();
                    if (result.isSuccess()) {
                        // Flattening puts each parent before its descendants, so the picker shows
                        // a tree in pre-order as one flat list.
                        mView.showCompanyList(convertTreeToList(result.getData()));
                    } else {
                        mView.showMessage(result.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // An exception with no message falls back to toString, so the toast still names
                // the exception type.
                mView.showMessage(e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getLineList() {
        mApi.getLineList().subscribe(new Observer<Response<Result<List<BaseInfo>>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<Result<List<BaseInfo>>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Result<List<BaseInfo>> result = response.body();
                    if (result.isSuccess()) {
                        // Line data is passed on as received; showLineList copes with a null list.
                        mView.showLineList(result.getData());
                    } else {
                        mView.showMessage(result.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showMessage(e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void createNewOne(String companyCode, String lineId) {
        mApi.createNewTask(companyCode, lineId).subscribe(new Observer<Response<Result<String>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<Result<String>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Result<String> result = response.body();
                    if (result.isSuccess()) {
                        mView.showCreateState(result.getData());
                    } else {
                        mView.showMessage(result.getMessage());
                    }
                } else {
                    // For example, a 404 with reason "Not Found" is shown as "404 Not Found".
                    mView.showMessage(response.code() + " " + response.message());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showMessage(e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Walks the tree depth-first: for A with children B and C, where B has child D, the result is
     * A, B, D, C. Each node becomes a BaseInfo holding its code in customData along with its id
     * and name. The children are not copied, so the hierarchy is lost. A null or empty list
     * returns an empty list, and the recursion goes as deep as the tree.
     */
    private List<BaseInfo> convertTreeToList(List<Company> list) {
        List<BaseInfo> result = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Company item = list.get(i);
                BaseInfo info = new BaseInfo();
                info.setCustomData(item.getCode());
                info.setId(item.getId());
                info.setName(item.getName());
                result.add(info);
                result.addAll(convertTreeToList(item.getChildren()));
            }
        }
        return result;
    }
}
