/*
 * Backs a set of search-and-pick dialogs by loading option lists from remote APIs and keeping the
 * user's choices. Each load method subscribes to an API call, publishes the returned list into its
 * own LiveData when both the HTTP status and the server's success flag are good, and otherwise
 * writes a message to the single shared errorMessage. Chosen items live in separate public
 * MutableLiveData fields that the UI writes, apart from the loaded lists. Every subscription is
 * collected in one CompositeDisposable and disposed in onCleared. loadPartList and
 * loadCheckPartList both feed partList, so whichever response lands last is what observers see.
 */
package com.yf.accept.material.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yf.accept.check.api.QualityCheckApiImpl
import com.yf.accept.material.api.MaterialAcceptApiImpl
import com.yf.accept.material.bean.BaseInfo
import com.yf.accept.material.bean.ListResult
import com.yf.accept.material.bean.OrderInfo
import com.yf.accept.material.bean.Result
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import retrofit2.Response

class SelectionViewModel : ViewModel() {
    /**
     * Created on the first load call rather than with the ViewModel.
     */
    private val mMaterialAcceptApi by lazy { MaterialAcceptApiImpl() }
    /**
     * Only loadCheckPartList uses this client; the other loaders go through mMaterialAcceptApi.
     */
    private val mQualityCheckApi by lazy { QualityCheckApiImpl() }

    /**
     * Holds the Disposable of every request started here so that onCleared can cancel all of them
     * at once.
     */
    private val mDisposables = CompositeDisposable()

    /**
     * Shared by every loader, so a later failure overwrites an earlier one and observers get only
     * the latest text.
     */
    private var mErrorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String>
        get() = mErrorMessage

    /**
     * 质检监理人弹框
     */
    private var mOverseeList = MutableLiveData<List<BaseInfo>>()
    /**
     * Read-only view of mOverseeList for the UI; only loadOverseeList writes it.
     */
    val overseeList: LiveData<List<BaseInfo>>
        get() = mOverseeList

    fun loadOverseeList(search: String?) {
        // Every loader below repeats this observer shape and differs only in the API call and the
        // target LiveData.
        mMaterialAcceptApi.getOverSeeList(search).subscribe(object : Observer<Response<Result<ListResult<BaseInfo>>>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                // Registering here ties the request to this ViewModel's lifetime.
                mDisposables.add(d)
            }

            override fun onNext(t: Response<Result<ListResult<BaseInfo>>>) {
                // Retrofit still delivers non-2xx responses through onNext, so the status is
                // checked here. message() is the HTTP reason phrase, and the body is not read.
                if (!t.isSuccessful) {
                    mErrorMessage.value = t.message()
                    return
                }
                val result = t.body()
                // A null body produces no update at all: neither the list nor the error changes.
                result?.run {
                    // isSuccess is the server's own result flag; when it is false, the server's
                    // message is shown and the previous list stays in place.
                    if (isSuccess) mOverseeList.value = data.list else mErrorMessage.value = message
                }
            }

            override fun onError(e: Throwable) {
                // Network and parsing failures land here. toString() includes the exception class
                // name along with its message.
                mErrorMessage.value = e.toString()
            }
        })
    }

    /**
     * 当前选中的监理人
     */
    var mSelectedSupervisor = MutableLiveData<BaseInfo>()

    //供应商信息
    /**
     * 队伍选择
     */
    private var mSuppliers = MutableLiveData<List<BaseInfo>>()
    /**
     * Filled by loadSuppliers.
     */
    val suppliers: LiveData<List<BaseInfo>>
        get() = mSuppliers

    /**
     * 加载队伍信息
     */
    fun loadSuppliers(search: String?) {
        // Same flow as loadOverseeList, but against the supplier search endpoint.
        mMaterialAcceptApi.getSuppliers(search).subscribe(object : Observer<Response<Result<ListResult<BaseInfo>>>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                mDisposables.add(d)
            }

            override fun onNext(t: Response<Result<ListResult<BaseInfo>>>) {
                if (!t.isSuccessful) {
                    mErrorMessage.value = t.message()
                    return
                }
                val result = t.body()
                result?.run {
                    // On success the list comes from data.list, because the payload is wrapped in
                    // ListResult.
                    if (isSuccess) mSuppliers.value = data.list else mErrorMessage.value = message
                }
            }

            override fun onError(e: Throwable) {
                mErrorMessage.value = e.toString()
            }

        })
    }

    /**
     * 当前选中队伍
     */
    var mSelectedSupplier = MutableLiveData<BaseInfo>()

    /**
     * 请选择验收人员
     */
    private var mAcceptorList = MutableLiveData<List<BaseInfo>>()
    /**
     * Filled by loadAcceptorList.
     */
    val acceptorList: LiveData<List<BaseInfo>>
        get() = mAcceptorList

    /**
     * 加载完成人
     */
    fun loadAcceptorList(search: String?) {
        // A null search is passed straight to the API call.
        mMaterialAcceptApi.getAcceptorList(search).subscribe(object : Observer<Response<Result<ListResult<BaseInfo>>>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                mDisposables.add(d)
            }

            override fun onNext(t: Response<Result<ListResult<BaseInfo>>>) {
                if (!t.isSuccessful) {
                    mErrorMessage.value = t.message()
                    return
                }
                val result = t.body()
                result?.run {
                    if (isSuccess) mAcceptorList.value = data.list else mErrorMessage.value = message
                }

            }

            override fun onError(e: Throwable) {
                mErrorMessage.value = e.toString()
            }
        })
    }

    /**
     * 当前选中完成人
     */
    var mSelectedBuilder = MutableLiveData<BaseInfo>()

    ///////////////////Part选择/////////////////////

    private var mNameList = MutableLiveData<List<BaseInfo>>()
    /**
     * Filled by loadMaterialNameList.
     */
    val nameList: LiveData<List<BaseInfo>>
        get() = mNameList

    /**
     * The name argument is the search text and may be null.
     */
    fun loadMaterialNameList(name: String?) {
        mMaterialAcceptApi.getMaterialName(name)
            .subscribe(object : Observer<Response<Result<ListResult<BaseInfo>>>> {
                override fun onError(e: Throwable) {
                    mErrorMessage.value = e.toString()
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    mDisposables.add(d)
                }

                override fun onNext(t: Response<Result<ListResult<BaseInfo>>>) {
                    if (!t.isSuccessful) {
                        mErrorMessage.value = t.message()
                        return
                    }
                    val result = t.body()
                    result?.run {
                        if (isSuccess) mNameList.value = data.list else mErrorMessage.value = message
                    }
                }

            })
    }

    /**
     * Unlike the single-item selections, this holds a list, so several names can be chosen. No
     * loader in this class writes it.
     */
    val mSelectedNameList = MutableLiveData<List<BaseInfo>>()

    /**
     * Part选择
     */
    private var mPartList = MutableLiveData<List<BaseInfo>>()
    val partList: LiveData<List<BaseInfo>>
        get() = mPartList

    /**
     * Writes mPartList, the same field that loadCheckPartList writes.
     */
    fun loadPartList(name: String?) {
        mMaterialAcceptApi.getPartList(name).subscribe(object : Observer<Response<Result<ListResult<BaseInfo>>>> {
            override fun onError(e: Throwable) {
                mErrorMessage.value = e.toString()
            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                mDisposables.add(d)
            }

            override fun onNext(t: Response<Result<ListResult<BaseInfo>>>) {
                if (!t.isSuccessful) {
                    mErrorMessage.value = t.message()
                    return
                }
                val result = t.body()
                result?.run {
                    if (isSuccess) mPartList.value = data.list else mErrorMessage.value = message
                }
            }

        })
    }

    /**
     * 当前选中的Part
     */
    var mSelectedPart = MutableLiveData<BaseInfo>()

    private var mWorkerList = MutableLiveData<List<BaseInfo>>()
    /**
     * Filled by loadWorkerList.
     */
    val workerList: LiveData<List<BaseInfo>>
        get() = mWorkerList

    /**
     * 工长数据
     */
    fun loadWorkerList(name: String?) {
        mMaterialAcceptApi.getWorkerList(name).subscribe(object : Observer<Response<Result<ListResult<BaseInfo>>>> {
            override fun onError(e: Throwable) {
                mErrorMessage.value = e.toString()
            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                mDisposables.add(d)
            }

            override fun onNext(t: Response<Result<ListResult<BaseInfo>>>) {
                if (!t.isSuccessful) {
                    mErrorMessage.value = t.message()
                    return
                }
                val result = t.body()
                result?.run {
                    if (isSuccess) mWorkerList.value = data.list else mErrorMessage.value = message
                }
            }
        })

    }

    /**
     * 当前选中的工长
     */
    var mSelectedWorker = MutableLiveData<BaseInfo>()

    ////////////////////////订单选择/////////////////////////
    private var mOrderList = MutableLiveData<List<OrderInfo>>()
    val orderList: LiveData<List<OrderInfo>>
        get() = mOrderList

    /**
     * Both arguments are non-null here, unlike the nullable search text the other loaders take.
     */
    fun loadOrderList(id: String, orderCode: String) {
        mMaterialAcceptApi.loadOrderList(id, orderCode).subscribe(object : Observer<Response<Result<List<OrderInfo>>>> {
            override fun onError(e: Throwable) {
                // This uses e.message, which can be null, so errorMessage may receive null from
                // this path.
                mErrorMessage.value = e.message
            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                mDisposables.add(d)
            }

            override fun onNext(t: Response<Result<List<OrderInfo>>>) {
                if (!t.isSuccessful) {
                    mErrorMessage.value = t.message()
                    return
                }
                t.body()?.run {
                    // This payload is a plain List<OrderInfo>, so data is assigned directly with
                    // no ListResult unwrapping.
                    if (isSuccess) mOrderList.value = data else mErrorMessage.value = message
                }
            }
        })
    }

    /**
     * 当前订单
     */
    var selectedOrder = MutableLiveData<OrderInfo>()


    fun loadCheckPartList(name: String?) {
        // The quality-check endpoint returns a plain List<BaseInfo> instead of a ListResult.
        mQualityCheckApi.getPartList(name).subscribe(object : Observer<Response<Result<List<BaseInfo>>>> {
            override fun onError(e: Throwable) {
                mErrorMessage.value = e.toString()
            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                mDisposables.add(d)
            }

            override fun onNext(t: Response<Result<List<BaseInfo>>>) {
                if (!t.isSuccessful) {
                    mErrorMessage.value = t.message()
                    return
                }
                val result = t.body()
                result?.run {
                    // The result goes into the same mPartList that loadPartList fills. If both are
                    // called, observers see whichever response arrives last.
                    if (isSuccess) mPartList.value = data else mErrorMessage.value = message
                }
            }
        })
    }

    override fun onCleared() {
        // clear() disposes every pending request, so no callback can write to this ViewModel's
        // LiveData after it is destroyed.
        mDisposables.clear()
        super.onCleared()
    }
}
