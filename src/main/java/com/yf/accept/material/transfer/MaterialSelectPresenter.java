/*
 * Fetches suppliers, oversee users or acceptors matching a keyword and hands the list to the
 * attached view. setView must be called before any fetch, because it builds the one observer that
 * all three calls subscribe. Each subscription is recorded in a CompositeDisposable. A response
 * with code 200 delivers the list inside its data to showSelectList, and any other outcome becomes
 * a message.
 */
package com.yf.accept.material.transfer;

import com.yf.accept.material.api.MaterialAcceptApiImpl;
import com.yf.accept.material.bean.BaseInfo;
import com.yf.accept.material.bean.ListResult;
import com.yf.accept.material.bean.Result;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

public class MaterialSelectPresenter implements MaterialSelectContract.Presenter {

    /**
     * Null until setView runs, and rebuilt on every setView call. Each observer reads the mView
     * field as it stands when a response arrives.
     */
    private Observer<Response<Result<ListResult<BaseInfo>>>> mObserver;
    private MaterialSelectContract.View mView;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    private final MaterialAcceptApiImpl mAcceptApi = new MaterialAcceptApiImpl();

    @Override
    public void setView(MaterialSelectContract.View view) {
        mView = view;
        // Clearing the view cancels the requests still running for it.
        if (view == null) mDisposables.clear();
        mObserver = new Observer<Response<Result<ListResult<BaseInfo>>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that a later setView(null) can dispose it.
                mDisposables.add(d);
            }

            @Override
            public void onNext(Response<Result<ListResult<BaseInfo>>> r) {
                if (r.isSuccessful() && r.body() != null) {
                    Result<ListResult<BaseInfo>> result = r.body();
                    // Only code 200 counts as success. The list is passed on as it is, and the
                    // view clears its rows when that list is null.
                    if (result.getCode() == 200) {
                        mView.showSelectList(result.getData().getList());
                    } else {
                        mView.showMessage(result.getMessage());
                    }
                } else {
                    // For an HTTP error the response's status message is shown.
                    mView.showMessage(r.message());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showMessage(e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onComplete() {

            }
        };
    }

    @Override
    public void getSuppliers(String content) {
        mAcceptApi.getSuppliers(content).subscribe(mObserver);
    }

    @Override
    public void getOverSeeList(String content) {
        mAcceptApi.getOverSeeList(content).subscribe(mObserver);
    }

    @Override
    public void getAcceptorList(String content) {
        mAcceptApi.getAcceptorList(content).subscribe(mObserver);
    }
}
