package com.yf.accept.material.supplier;

import androidx.annotation.NonNull;

import com.yf.accept.material.api.MaterialAcceptApiImpl;
import com.yf.accept.material.bean.ListResult;
import com.yf.accept.material.bean.Result;
import com.yf.accept.material.bean.SupplierInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

/**
 * Calls the supplier API for listing, saving and deleting, and reports results to the attached
 * view. Listing sends the inner list to showSupplierList on a body code of 200 and a message
 * otherwise. Save and delete share mObserver, which shows the server's message and calls
 * optionResult on success, so the view can reload. setView must come first, because every callback
 * dereferences mView.
 */
public class SupplierManagePresenter implements SupplierManageContract.Presenter {

    private SupplierManageContract.View mView;

    public SupplierManagePresenter() {
    }

    /**
     * This field is initialised at construction, like mObserver below, so both exist before any
     * public method can run.
     */
    private final MaterialAcceptApiImpl mAcceptApi = new MaterialAcceptApiImpl();

    @Override
    public void setView(SupplierManageContract.View view) {
        mView = view;
    }

    @Override
    public void getSupplierList(String name) {
        mAcceptApi.getSupplierList(name)
                .subscribe(new Observer<Response<Result<ListResult<SupplierInfo>>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Response<Result<ListResult<SupplierInfo>>> resultResponse) {
                        if (resultResponse.isSuccessful() && resultResponse.body() != null) {
                            Result<ListResult<SupplierInfo>> result = resultResponse.body();
                            if (result.getCode() == 200) {
                                // A 200 passes the inner list through as-is. The view handles null
                                // by clearing the list.
                                mView.showSupplierList(result.getData().getList());
                            } else {
                                mView.showMessage(result.getMessage());
                            }
                        } else {
                            // An HTTP failure or an empty body shows the HTTP status message.
                            mView.showMessage(resultResponse.message());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Falls back to toString when the throwable has no message, so the toast
                        // always has text.
                        mView.showMessage(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void saveSupplier(String id, String name) {
        // An empty id comes from the create path in the view. Any other id is an existing
        // supplier.
        mAcceptApi.saveSupplier(id, name).subscribe(mObserver);
    }

    @Override
    public void deleteSupplier(String id) {
        mAcceptApi.deleteSupplier(id).subscribe(mObserver);
    }

    /**
     * Shared by save and delete. With a 2xx response and a body, it always shows the server
     * message and calls optionResult only when the code is 200. A non-2xx response or an empty
     * body shows nothing.
     */
    private final Observer<Response<Result<Object>>> mObserver = new Observer<Response<Result<Object>>>() {

        @Override
        public void onSubscribe(@NonNull Disposable d) {

        }

        @Override
        public void onNext(@NonNull Response<Result<Object>> booleanResultResponse) {
            if (booleanResultResponse.isSuccessful() && booleanResultResponse.body() != null) {
                Result<Object> result = booleanResultResponse.body();
                mView.showMessage(result.getMessage());
                if (result.getCode() == 200) {
                    mView.optionResult();
                }
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            mView.showMessage(e.getMessage() != null ? e.getMessage() : e.toString());
        }

        @Override
        public void onComplete() {

        }
    };


}
