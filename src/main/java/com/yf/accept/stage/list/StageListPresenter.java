/*
 * Turns a list request into a query map, calls the stage API and reports either one page of
 * records or a message to the attached view. setView must run before getAcceptanceList, because
 * every callback writes to mView. Any failure path ends in showMessage, not showProjectList.
 */
package com.yf.accept.stage.list;

import com.yf.accept.material.bean.ListResult;
import com.yf.accept.material.bean.Result;
import com.yf.accept.stage.api.StageModelApiImpl;
import com.yf.accept.stage.bean.StageDetails;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class StageListPresenter implements StageListContract.Presenter {

    private final StageModelApiImpl mStageModelApi;
    private StageListContract.View mView;

    public StageListPresenter() {
        mStageModelApi = new StageModelApiImpl();
    }

    @Override
    public void setView(StageListContract.View view) {
        mView = view;
    }

    @Override
    public void getAcceptanceList(String startDate, String endDate, int status, int pageIndex) {
        // The keys are the query names the API receives; the dates pass through as the screen's
        // formatted strings.
        Map<String, Object> query = new HashMap<>();
        query.put("status", status);
        query.put("startTime", startDate);
        query.put("endTime", endDate);
        query.put("pageNum", pageIndex);
        // The page size is fixed at 100, so pageNum 2 asks for the second block of up to 100
        // records.
        query.put("pageSize", 100);
        mStageModelApi.getTransferList(query)
                .subscribe(new Observer<Response<Result<ListResult<StageDetails>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(Response<Result<ListResult<StageDetails>>> response) {
                        // An HTTP failure or a missing body shows the transport message, and no
                        // page is delivered.
                        if (!response.isSuccessful() || response.body() == null) {
                            mView.showMessage(response.message());
                            return;
                        }
                        Result<ListResult<StageDetails>> result = response.body();
                        // Only code 200 delivers the page's inner list; any other code shows the
                        // server's message.
                        if (result.getCode() == 200) {
                            mView.showProjectList(result.getData().getList());
                        } else {
                            mView.showMessage(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request surfaces only the throwable's message.
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
