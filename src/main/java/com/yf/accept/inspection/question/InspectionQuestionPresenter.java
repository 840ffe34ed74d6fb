/*
 * Turns the three inspection-question actions into API calls and reports each outcome to the view.
 * Each method subscribes to an InspectionModelApiImpl call and checks the reply in two layers:
 * first the HTTP response, then the Result wrapper in its body. A failure at either layer, or a
 * stream error, becomes a showMessage call. Successes go to showTaskInfo or submitState.
 */
package com.yf.accept.inspection.question;

import com.yf.accept.inspection.api.InspectionModelApiImpl;
import com.yf.accept.inspection.bean.TaskInfo;
import com.yf.accept.material.bean.Result;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import retrofit2.Response;

public class InspectionQuestionPresenter implements InspectionQuestionContract.Presenter {
    private InspectionQuestionContract.View mView;
    /**
     * One API client for the presenter's lifetime, shared by all three requests.
     */
    private final InspectionModelApiImpl mStageModelApi = new InspectionModelApiImpl();

    public InspectionQuestionPresenter(InspectionQuestionContract.View view) {
        setView(view);
    }

    @Override
    public void setView(InspectionQuestionContract.View view) {
        // Every callback reports to this view, so it must be set before any request starts; the
        // constructor does that.
        mView = view;
    }

    @Override
    public void getTaskInfo(String id) {
        mStageModelApi.getTaskInfo(id).subscribe(new Observer<Response<Result<TaskInfo>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<Result<TaskInfo>> responeResult) {
                // An HTTP error status or an empty body ends here with the transport status
                // message.
                if (!responeResult.isSuccessful() || responeResult.body() == null) {
                    mView.showMessage(responeResult.message());
                    return;
                }

                final Result<TaskInfo> result = responeResult.body();
                // Unlike the two save calls, task loading checks the numeric code and accepts only
                // 200.
                if (result.getCode() != 200) {
                    mView.showMessage(result.getMessage());
                    return;
                }
                // 显示数据
                mView.showTaskInfo(result.getData());
            }

            // Request errors end here and are shown through the view.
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
    public void allComplete(String id) {
        // Completes the whole task by id; the Result's success flag is passed to submitState
        // whatever its value.
        mStageModelApi.allComplete(id).subscribe(new Observer<Response<Result<String>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<Result<String>> responeResult) {
                if (!responeResult.isSuccessful() || responeResult.body() == null) {
                    mView.showMessage(responeResult.message());
                    return;
                }
                final Result<String> result = responeResult.body();
                // submitState is called first, so on success the screen starts closing before
                // the server message is shown.
                mView.submitState(result.isSuccess());
                mView.showMessage(result.getMessage());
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
    public void saveComplete(Map<String, Object> param) {
        // Sends the map built by the activity, holding the task id and the answer list.
        mStageModelApi.saveComplete(param).subscribe(new Observer<Response<Result<String>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<Result<String>> responeResult) {
                if (!responeResult.isSuccessful() || responeResult.body() == null) {
                    mView.showMessage(responeResult.message());
                    return;
                }
                final Result<String> result = responeResult.body();
                // As in allComplete, the flag goes to the view before the message, so a false flag
                // keeps the screen open and still shows the server's reason.
                mView.submitState(result.isSuccess());
                mView.showMessage(result.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                // A stream error only shows its message; submitState is not called, so the screen
                // stays open.
                mView.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
