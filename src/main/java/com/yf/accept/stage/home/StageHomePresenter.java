/*
 * Fetches the handover counts for one project and land pair and reports them to the stage view.
 * The project and land list requests come from the ChildHomePresenter it extends. Each reply ends
 * in either showHomeData or showMessage.
 */
package com.yf.accept.stage.home;

import com.yf.accept.common.childhome.ChildHomeContract;
import com.yf.accept.common.childhome.ChildHomePresenter;
import com.yf.accept.material.bean.HomeData;
import com.yf.accept.material.bean.Result;
import com.yf.accept.stage.api.StageModelApiImpl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

public class StageHomePresenter extends ChildHomePresenter implements StageHomeContract.Presenter {

    private final StageModelApiImpl mAcceptApi;
    /**
     * Receives every getHomeData outcome; it is separate from the view held by the parent class.
     */
    private StageHomeContract.View mView;

    /**
     * The first view goes to the parent class, and the second is stored here through setView
     * before any request can run.
     */
    public StageHomePresenter(ChildHomeContract.View view, StageHomeContract.View stageView) {
        super(view);
        setView(stageView);
        mAcceptApi = new StageModelApiImpl();
    }

    @Override
    public void setView(StageHomeContract.View view) {
        mView = view;
    }

    @Override
    public void getHomeData(String projectId, String landId) {
        // onComplete is empty; a request that ends in an error shows the error's message on the
        // view.
        mAcceptApi.getStageHomeData(projectId, landId)
                .subscribe(new Observer<Response<Result<HomeData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(Response<Result<HomeData>> response) {
                        // An HTTP failure or a missing body shows the transport message and leaves
                        // the counts untouched.
                        if (!response.isSuccessful() || response.body() == null) {
                            mView.showMessage(response.message());
                            return;
                        }
                        Result<HomeData> result = response.body();
                        // Only a body code of 200 counts as success; any other code shows the
                        // server's message instead of data.
                        if (result.getCode() == 200) {
                            mView.showHomeData(result.getData());
                        } else {
                            mView.showMessage(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
