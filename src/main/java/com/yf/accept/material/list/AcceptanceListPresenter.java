/*
 * Turns a list request into a query map, calls the acceptance API, and routes the outcome to the
 * attached view. A body code of 200 delivers the page's list, and any other outcome delivers a
 * message. No paging state is kept here; the caller supplies and advances pageIndex.
 */
package com.yf.accept.material.list;

import androidx.annotation.NonNull;

import com.yf.accept.material.api.MaterialAcceptApiImpl;
import com.yf.accept.material.bean.AcceptInfo;
import com.yf.accept.material.bean.ListResult;
import com.yf.accept.material.bean.Result;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class AcceptanceListPresenter implements AcceptanceListContract.Presenter {

    /**
     * Set through setView. It must be set before getAcceptanceList, because every callback
     * dereferences it.
     */
    private AcceptanceListContract.View mView;
    private final MaterialAcceptApiImpl mAcceptApi = new MaterialAcceptApiImpl();

    public AcceptanceListPresenter() {
    }

    @Override
    public void setView(AcceptanceListContract.View view) {
        mView = view;
    }

    @Override
    public void getAcceptanceList(String startDate, String endDate, int status, int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("startTime", startDate);
        params.put("endTime", endDate);
        params.put("pageNum", pageIndex);
        // The page size is fixed at 100, so each pageNum step skips 100 records.
        params.put("pageSize", 100);

        mAcceptApi.getAcceptanceList(params)
                .subscribe(new Observer<Response<Result<ListResult<AcceptInfo>>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Response<Result<ListResult<AcceptInfo>>> listResultResponse) {
                        // An HTTP failure or an empty body shows the HTTP status message instead
                        // of the server's message.
                        if (listResultResponse.isSuccessful() && listResultResponse.body() != null) {
                            Result<ListResult<AcceptInfo>> result = listResultResponse.body();
                            // A 200 passes the inner list through unchanged, including null. The
                            // view treats null or empty as no more data.
                            if (result.getCode() == 200) {
                                mView.showProjectList(result.getData().getList());
                            } else {
                                mView.showMessage(result.getMessage());
                            }
                        } else {
                            mView.showMessage(listResultResponse.message());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Transport and parsing failures surface only as the throwable's message.
                        mView.showMessage(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
