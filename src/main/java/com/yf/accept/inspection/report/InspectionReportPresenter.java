/*
 * Fetches the question and department lists for an inspection report and sends the report itself,
 * passing each outcome to the view. Every request goes through InspectionModelApiImpl and is
 * checked twice: the HTTP response must succeed with a body, and the Result inside must report
 * success. The list requests hand their data to showQuestionList or showDeptList. sendReport
 * passes a boolean to showSendState when the server answers or the stream fails, but not when the
 * HTTP layer fails.
 */
package com.yf.accept.inspection.report;

import com.yf.accept.inspection.api.InspectionModelApiImpl;
import com.yf.accept.inspection.bean.DeptInfo;
import com.yf.accept.inspection.bean.TaskQuestion;
import com.yf.accept.material.bean.Result;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class InspectionReportPresenter implements InspectionReportContract.Presenter {
    private InspectionReportContract.View mView;
    /**
     * Shared by the three requests for the presenter's lifetime.
     */
    private final InspectionModelApiImpl mInspectionModelApi = new InspectionModelApiImpl();

    public InspectionReportPresenter(InspectionReportContract.View view) {
        setView(view);
    }

    @Override
    public void setView(InspectionReportContract.View view) {
        this.mView = view;
    }

    @Override
    public void getQuestionList(String id) {
        mInspectionModelApi.getQuestionList(id).subscribe(
                new Observer<Response<Result<List<TaskQuestion>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<Result<List<TaskQuestion>>> responseResult) {
                        // A failed HTTP status or a missing body ends with the transport message,
                        // and no list is shown.
                        if (!responseResult.isSuccessful() || responseResult.body() == null) {
                            mView.showMessage(responseResult.message());
                            return;
                        }

                        final Result<List<TaskQuestion>> result = responseResult.body();
                        // Here success is judged by Result.isSuccess rather than by a fixed code.
                        if (!result.isSuccess()) {
                            mView.showMessage(result.getMessage());
                            return;
                        }
                        // 显示数据
                        mView.showQuestionList(result.getData());
                    }

                    // Request errors end here, and their message is shown.
                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                    });
    }

    @Override
    public void getDeptList(String id) {
        // Uses the same two-layer check as getQuestionList; the department list reaches
        // showDeptList only when both layers succeed.
        mInspectionModelApi.getDeptList(id).subscribe(new Observer<Response<Result<List<DeptInfo>>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<Result<List<DeptInfo>>> responseResult) {
                if (!responseResult.isSuccessful() || responseResult.body() == null) {
                    mView.showMessage(responseResult.message());
                    return;
                }

                final Result<List<DeptInfo>> result = responseResult.body();
                if (!result.isSuccess()) {
                    mView.showMessage(result.getMessage());
                    return;
                }
                // 显示数据
                mView.showDeptList(result.getData());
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

    @Override
    public void sendReport(String id, int level, List<String> deptIdList, int copy) {
        // Builds the request body. For level 2, departments ["D1", "D2"] and copy 1, it holds id,
        // urgentLevel=2, deptCodeList=[D1, D2] and ccKongGu=1.
        final Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("urgentLevel", level);
        map.put("deptCodeList", deptIdList);
        map.put("ccKongGu", copy);

        mInspectionModelApi.sendReport(map).subscribe(new Observer<Response<Result<String>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<Result<String>> responseResult) {
                if (!responseResult.isSuccessful() || responseResult.body() == null) {
                    // On HTTP failure only the message is shown; showSendState is not called, so
                    // the view keeps its current state.
                    mView.showMessage(responseResult.message());
                    return;
                }

                final Result<String> result = responseResult.body();
                // The send state is reported before the message, so the view acts on the flag
                // first.
                mView.showSendState(result.isSuccess());
                mView.showMessage(result.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                // Unlike in the list requests, a stream error here also counts as a failed send.
                mView.showSendState(false);
                mView.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
