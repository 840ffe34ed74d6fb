/*
 * Fetches one page of tasks from InspectionModelApiImpl for a date range and status, and routes
 * the outcome to the view set through setView. setView has to be called before getList, since
 * every callback uses mView with no null check.
 */
package com.yf.accept.inspection.list;

import com.yf.accept.inspection.api.InspectionModelApiImpl;
import com.yf.accept.inspection.bean.TaskInfo;
import com.yf.accept.material.bean.ListResult;
import com.yf.accept.material.bean.Result;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

public class InspectionListPresenter implements InspectionListContract.Presenter {
    private InspectionListContract.View mView;
    private final InspectionModelApiImpl mStageModelApi = new InspectionModelApiImpl();

    @Override
    public void setView(InspectionListContract.View view) {
        mView = view;
    }



    @Override
    public void getList(String startDate, String endDate,int status, int pageIndex) {
        mStageModelApi.getList(startDate,endDate, status, pageIndex).subscribe(new Observer<Response<Result<ListResult<TaskInfo>>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Response<Result<ListResult<TaskInfo>>> result) {
                // An HTTP success with a body and code 200 passes the page's tasks to showList;
                // any other code shows the server's message; an HTTP failure or null body shows
                // the HTTP status message.
                if (result.isSuccessful() && result.body() != null) {
                    Result<ListResult<TaskInfo>> voResult = result.body();
                    if (voResult.getCode() == 200) {
                        // Only the list inside the ListResult wrapper is passed on, and the
                        // activity decides from its size whether more pages remain.
                        mView.showList(voResult.getData().getList());
                    } else {
                        mView.showMessage(voResult.getMessage());
                    }
                } else {
                    mView.showMessage(result.message());
                }
            }

            // Errors go to showMessage, which also finishes the refresh layout.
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
