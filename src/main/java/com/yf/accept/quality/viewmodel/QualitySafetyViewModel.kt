/*
 * Holds the screen state for quality and safety checks: a home summary, record lists, a record's
 * detail, repair history, and the results of create, repair, delay and decision requests. Each
 * public load or submit method calls one endpoint on QualitySafetyApiImpl and subscribes with an
 * Observer. That observer unwraps the Retrofit Response and then the Result envelope, writing data
 * to the matching MutableLiveData or a message to the shared errorMessage. Some LiveData are fed
 * by more than one method: recordList, qualityInfo and submitState each take the latest result of
 * whichever related call finished last. Subscriptions that the observers add to disposables are
 * cleared in onCleared.
 */
package com.yf.accept.quality.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.yf.accept.material.bean.ListResult
import com.yf.accept.material.bean.Result
import com.yf.accept.quality.api.QualitySafetyApiImpl
import com.yf.accept.quality.bean.HomeData
import com.yf.accept.quality.bean.QualityInfo
import com.yf.accept.quality.bean.QualityRecord
import com.yf.accept.quality.bean.RepairHistory

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import retrofit2.Response

class QualitySafetyViewModel : ViewModel() {
    /**
     * Created on first use, so a ViewModel that never loads anything builds no API client.
     */
    private val qualitySafetyApi: QualitySafetyApiImpl by lazy {
        QualitySafetyApiImpl()
    }

    /**
     * Collects the subscriptions that observers register in onSubscribe, so they can be disposed
     * together when the ViewModel is cleared.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        // Clearing before super.onCleared disposes every registered request, so results that
        // arrive later are not delivered to this ViewModel's LiveData.
        disposables.clear()
        super.onCleared()
    }

    /**
     * A single error channel for every request in this class, so an observer cannot tell from the
     * text alone which call failed.
     */
    private var mErrorMessage: MutableLiveData<String> = MutableLiveData()

    val errorMessage: LiveData<String> get() = mErrorMessage

    ////////////////////////主页面///////////////////////////////////////////
    private var mHomeData: MutableLiveData<HomeData> = MutableLiveData()

    public val homeData: LiveData<HomeData> get() = mHomeData

    /**
     * Normalises the role before sending it: underscores become hyphens, and any role containing
     * "leader" collapses to "group-leader". For example, "team_leader" becomes "team-leader" and
     * then "group-leader", while "site_staff" is sent as "site-staff".
     */
    public fun loadHomeData(role: String, pId: String, landId: String) {
        var role = role.replace("_", "-")
        if (role.contains("leader")) {
            role = "group-leader"
        }
        // The result reaches the LiveData only through this observer, and LiveData.value must be
        // set on the main thread.
        this.qualitySafetyApi.getHomeData(role, pId, landId)
                .subscribe(object : Observer<Response<Result<HomeData>>> {
                    override fun onNext(t: Response<Result<HomeData>>) {
                        // A non-2xx HTTP status goes to the else branch and reports the HTTP
                        // status message; a 2xx status is then checked again through the body's
                        // own isSuccess flag.
                        if (t.isSuccessful) {
                            val result = t.body()
                            // If the body is null, nothing is posted, so neither homeData nor
                            // errorMessage changes.
                            result?.let {
                                if (result.isSuccess) {
                                    mHomeData.value = result.data
                                } else {
                                    mErrorMessage.value = result.message
                                }
                            }
                        } else {
                            mErrorMessage.value = t.message()
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Network or parsing failures end up here; e.message can be null, and in
                        // that case a null is posted to errorMessage.
                        mErrorMessage.value = e.message
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Registering the subscription lets onCleared dispose it.
                        disposables.add(d)
                    }

                })
    }

    ////////////////////////列表///////////////////////////////////////////
    private var mRecordList: MutableLiveData<List<QualityRecord>> = MutableLiveData()

    public val recordList: LiveData<List<QualityRecord>> get() = mRecordList

    /**
     * The role is normalised the same way as in loadHomeData and is then passed as the status
     * argument; state and pageIndex are forwarded unchanged.
     */
    public fun loadList(role: String, start: String, end: String, state: Int, pageIndex: Int) {
        var status = role.replace("_", "-")
        if (status.contains("leader")) {
            status = "group-leader"
        }
        this.qualitySafetyApi.getList(status, start, end, state, pageIndex)
                .subscribe(object : Observer<Response<Result<ListResult<QualityRecord>>>> {
                    override fun onNext(t: Response<Result<ListResult<QualityRecord>>>) {
                        if (t.isSuccessful) {
                            val result = t.body()
                            result?.let {
                                if (it.isSuccess) {
                                    // Only the list inside the ListResult wrapper is posted. Each
                                    // page replaces the previous value, so any appending of pages
                                    // is up to the observer.
                                    mRecordList.value = result.data.list
                                } else {
                                    mErrorMessage.value = it.message
                                }
                            }
                        } else {
                            mErrorMessage.value = t.message()
                        }
                    }

                    override fun onError(e: Throwable) {
                        mErrorMessage.value = e.message
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                })
    }


    /**
     * Writes to the same recordList as loadList, so whichever of the two finishes last decides
     * what observers see. No role is sent for this list.
     */
    public fun loadDelayList( start: String,end: String, state:Int, pageIndex: Int) {
        this.qualitySafetyApi.getDelayList( start,end,state, pageIndex)
                .subscribe(object : Observer<Response<Result<ListResult<QualityRecord>>>> {
                    override fun onNext(t: Response<Result<ListResult<QualityRecord>>>) {
                        if (t.isSuccessful) {
                            val result = t.body()
                            result?.let {
                                if (it.isSuccess) {
                                    mRecordList.value = result.data.list
                                } else {
                                    mErrorMessage.value = it.message
                                }
                            }
                        } else {
                            mErrorMessage.value = t.message()
                        }
                    }

                    override fun onError(e: Throwable) {
                        mErrorMessage.value = e.message
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                })
    }

    ////////////////////////创建///////////////////////////////////////////
    private var mCreateState: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Holds only true, set when a create request succeeds. Failures are reported through
     * errorMessage instead.
     */
    public val createState: LiveData<Boolean> get() = mCreateState

    /**
     * Casts the read-only Map to MutableMap to fit the API signature. The map's keys and values
     * are passed to createCheck unchanged.
     */
    public fun createQualityCheck(params: Map<String, Any>) {
        qualitySafetyApi.createCheck(params as MutableMap<String, Any>)
                .subscribe(object : Observer<Response<Result<Any>>> {
                    override fun onNext(t: Response<Result<Any>>) {
                        if (t.isSuccessful) {
                            val result = t.body()
                            result?.let {
                                if (it.isSuccess) {
                                    // The response data is ignored; a successful create is reduced
                                    // to a flag.
                                    mCreateState.value = true
                                } else {
                                    mErrorMessage.value = it.message
                                }
                            }
                        } else {
                            mErrorMessage.value = t.message()
                        }
                    }

                    override fun onError(e: Throwable) {
                        mErrorMessage.value = e.message
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                })
    }

    ////////////////////////详情///////////////////////////////////////////
    private var mQualityInfo: MutableLiveData<QualityInfo> = MutableLiveData()

    /**
     * Shared by loadDetail and loadDelayDetail, so it holds the most recent detail from either
     * one.
     */
    public val qualityInfo: LiveData<QualityInfo> get() = mQualityInfo

    /**
     * Fetches one record by id and posts its QualityInfo on success.
     */
    public fun loadDetail(id: String) {
        this.qualitySafetyApi.loadDetail(id)
                .subscribe(object : Observer<Response<Result<QualityInfo>>> {
                    override fun onNext(t: Response<Result<QualityInfo>>) {
                        if (t.isSuccessful) {
                            val result = t.body()
                            result?.let {
                                if (it.isSuccess) {
                                    mQualityInfo.value = result.data
                                } else {
                                    mErrorMessage.value = it.message
                                }
                            }
                        } else {
                            mErrorMessage.value = t.message()
                        }
                    }

                    override fun onError(e: Throwable) {
                        mErrorMessage.value = e.message
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                })
    }

    /**
     * Same handling as loadDetail but through the delay-detail endpoint. Its result replaces
     * whatever qualityInfo held before.
     */
    public fun loadDelayDetail(id: String) {
        this.qualitySafetyApi.loadDelayDetail(id)
                .subscribe(object : Observer<Response<Result<QualityInfo>>> {
                    override fun onNext(t: Response<Result<QualityInfo>>) {
                        if (t.isSuccessful) {
                            val result = t.body()
                            result?.let {
                                if (it.isSuccess) {
                                    mQualityInfo.value = result.data
                                } else {
                                    mErrorMessage.value = it.message
                                }
                            }
                        } else {
                            mErrorMessage.value = t.message()
                        }
                    }

                    override fun onError(e: Throwable) {
                        mErrorMessage.value = e.message
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                })
    }

    ////////////////////////提交整改///////////////////////////////////////////
    private var mSubmitState: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * One success flag shared by repair, delay, dealDelay and deal. It is only ever set to true,
     * so an observer learns that the last of these succeeded but not which one.
     */
    public val submitState: LiveData<Boolean> get() = mSubmitState

    /**
     * Casts the params to MutableMap for the API and posts true to submitState on success.
     */
    public fun repair(params: Map<String, Any>) {
        qualitySafetyApi.repair(params as MutableMap<String, Any>)
                .subscribe(object : Observer<Response<Result<Any>>> {
                    override fun onNext(t: Response<Result<Any>>) {
                        if (t.isSuccessful) {
                            val result = t.body()
                            result?.let {
                                if (it.isSuccess) {
                                    mSubmitState.value = true
                                } else {
                                    mErrorMessage.value = it.message
                                }
                            }
                        } else {
                            mErrorMessage.value = t.message()
                        }
                    }

                    override fun onError(e: Throwable) {
                        mErrorMessage.value = e.message
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                })
    }

    /**
     * Sends the delay request with the caller's params as given. Success is reported through the
     * same submitState as repair.
     */
    public fun delay(params: Map<String, Any>) {
        qualitySafetyApi.delay(params as MutableMap<String, Any>)
                .subscribe(object : Observer<Response<Result<Any>>> {
                    override fun onNext(t: Response<Result<Any>>) {
                        if (t.isSuccessful) {
                            val result = t.body()
                            result?.let {
                                if (it.isSuccess) {
                                    mSubmitState.value = true
                                } else {
                                    mErrorMessage.value = it.message
                                }
                            }
                        } else {
                            mErrorMessage.value = t.message()
                        }
                    }

                    override fun onError(e: Throwable) {
                        mErrorMessage.value = e.message
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                })
    }

    /**
     * Builds the request body itself with two keys: formDelayId holds the id and result holds the
     * caller's integer decision.
     */
    public fun dealDelay(id: String, result: Int) {
        var map = mutableMapOf<String, Any>()
        map["formDelayId"] = id
        map["result"] = result
        // The decision is sent as the Int it was given, not as a string.
        qualitySafetyApi.dealDelay(map)
                .subscribe(object : Observer<Response<Result<Any>>> {
                    override fun onNext(t: Response<Result<Any>>) {
                        if (t.isSuccessful) {
                            val result = t.body()
                            result?.let {
                                if (it.isSuccess) {
                                    mSubmitState.value = true
                                } else {
                                    mErrorMessage.value = it.message
                                }
                            }
                        } else {
                            mErrorMessage.value = t.message()
                        }
                    }

                    override fun onError(e: Throwable) {
                        mErrorMessage.value = e.message
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                })

    }

    /**
     * Like dealDelay, but the id goes under formId and the call is made to the deal endpoint.
     */
    public fun deal(id: String, result: Int) {
        var map = mutableMapOf<String, Any>()
        map["formId"] = id
        map["result"] = result
        qualitySafetyApi.deal(map)
                .subscribe(object : Observer<Response<Result<Any>>> {
                    override fun onNext(t: Response<Result<Any>>) {
                        if (t.isSuccessful) {
                            val result = t.body()
                            result?.let {
                                if (it.isSuccess) {
                                    mSubmitState.value = true
                                } else {
                                    mErrorMessage.value = it.message
                                }
                            }
                        } else {
                            mErrorMessage.value = t.message()
                        }
                    }

                    override fun onError(e: Throwable) {
                        mErrorMessage.value = e.message
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                })

    }

    ////////////////////////整改历史记录///////////////////////////////////////////
    private var mRepairHistory: MutableLiveData<List<RepairHistory>> = MutableLiveData()

    /**
     * The full history list for one record, replaced on each successful load.
     */
    public val repairHistory: LiveData<List<RepairHistory>> get() = mRepairHistory

    /**
     * Posts result.data as-is, so an empty list from the server reaches observers as an empty
     * list.
     */
    public fun loadRepairHistory(id: String) {
        this.qualitySafetyApi.getRepairHistory(id)
                .subscribe(object : Observer<Response<Result<List<RepairHistory>>>> {
                    override fun onNext(t: Response<Result<List<RepairHistory>>>) {
                        if (t.isSuccessful) {
                            val result = t.body()
                            result?.let {
                                if (it.isSuccess) {
                                    mRepairHistory.value = result.data
                                } else {
                                    mErrorMessage.value = it.message
                                }
                            }
                        } else {
                            mErrorMessage.value = t.message()
                        }
                    }

                    override fun onError(e: Throwable) {
                        mErrorMessage.value = e.message
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                })

    }


}
