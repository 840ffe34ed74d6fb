/*
 * Runs the quality-check network requests through QualityCheckApiImpl and publishes their results
 * as LiveData for the screens that observe them. Each public method subscribes an anonymous RxJava
 * Observer to the Observable that the API object returns. In onNext the Observer first checks the
 * HTTP status, then checks the isSuccess flag on the Result envelope, and writes either the data
 * to that request's MutableLiveData or a message to the shared mErrorMessage. Several requests
 * write to the same LiveData, so an observer sees only the most recent value and cannot tell which
 * call produced it. Every value is written with setValue, which LiveData allows only on the main
 * thread, so the API Observables must deliver there.
 */
package com.yf.accept.check.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.yf.accept.check.bean.AnalysisDetails
import com.yf.accept.check.bean.CheckInfo
import com.yf.accept.check.bean.CheckRecord
import com.yf.accept.check.bean.RecordInfo
import com.yf.accept.material.bean.BaseInfo
import com.yf.accept.material.bean.ListResult
import com.yf.accept.material.bean.PictureInfo
import com.yf.accept.material.bean.Result
import com.yf.accept.quality.bean.HomeData

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import retrofit2.Response

class QualityCheckViewModel :ViewModel(){

    /**
     * Built on the first request that touches it, and then reused by every method for the life of
     * this ViewModel.
     */
    private val mQualityCheckApiImpl by lazy { QualityCheckApiImpl() }

    //错误返回信息
    private val mErrorMessage = MutableLiveData<String>()
    /**
     * Every request reports its failures here. A value can be an HTTP reason phrase, the server's
     * Result message, or an exception's message or string.
     */
    val errorMessage: LiveData<String> = mErrorMessage


    //首页数据
    private val mHomeData = MutableLiveData<HomeData>()
    val homeData : LiveData<HomeData> = mHomeData
    /**
     * Publishes to homeData only when both the HTTP status and the envelope report success. Any
     * failure goes to errorMessage and leaves the previous homeData value in place.
     */
    fun loadHomeData(pId: String , landId: String){
        mQualityCheckApiImpl.getHomeData(pId,landId)
            .subscribe(object :  Observer<Response<Result<HomeData>>>{
                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(t: Response<Result<HomeData>>) {
                    // A non-2xx response stops here before the body is read, and message() gives
                    // the HTTP reason phrase. For example, a 500 response with the reason
                    // "Internal Server Error" posts that phrase.
                    if (!t.isSuccessful){
                        mErrorMessage.value = t.message()
                        return
                    }
                    // A null body, such as from a 204 response, publishes nothing at all, neither
                    // data nor error.
                    t.body()?.let {
                        // A 2xx response can still carry an application-level failure, which is
                        // why the envelope flag is checked separately from the HTTP status.
                        if (it.isSuccess){
                            mHomeData.value = it.data
                        }else{
                            mErrorMessage.value = it.message
                        }
                    }
                }
                override fun onError(e: Throwable) {
                    // Covers transport and parsing failures. Throwable.message can be null, so
                    // observers of errorMessage can receive null.
                    mErrorMessage.value = e.message
                }
            })
    }

    //列表数据
    private val mRecordList = MutableLiveData<ListResult<CheckRecord>>()
    /**
     * Also written by loadUncheckApplyList, so this holds whichever of the two list requests
     * finished last.
     */
    val recordList : LiveData<ListResult<CheckRecord>> = mRecordList
    /**
     * start, end, state and pageIndex are passed to getList unchanged, and each page replaces the
     * previous value rather than being appended to it.
     */
    fun loadList(start: String, end: String, state: Int, pageIndex: Int){
        mQualityCheckApiImpl.getList(start, end, state, pageIndex)
            .subscribe(object : Observer<Response<Result<ListResult<CheckRecord>>>>{
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Response<Result<ListResult<CheckRecord>>>) {
                    if (!t.isSuccessful){
                        mErrorMessage.value = t.message()
                        return
                    }
                    t.body()?.let {
                        if (it.isSuccess){
                            mRecordList.value = it.data
                        }else{
                            mErrorMessage.value = it.message
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mErrorMessage.value = e.message
                }
            })
    }

    //未进度申请的数据
    fun loadUncheckApplyList(title: String, typeCode: String,
                             start: String?, end: String?, pageIndex: Int){
        // If either date is null, the method returns before any request is sent and posts no
        // error. The caller gets no feedback in this case.
        if (start == null){
            return
        }
        if (end == null){
            return
        }
        // After the two null checks, start and end are smart-cast to non-null String for
        // getUncheckApplyList.
        mQualityCheckApiImpl.getUncheckApplyList(title, typeCode, start, end, pageIndex)
            .subscribe(object : Observer<Response<Result<ListResult<CheckRecord>>>>{
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Response<Result<ListResult<CheckRecord>>>) {
                    if (!t.isSuccessful){
                        mErrorMessage.value = t.message()
                        return
                    }
                    t.body()?.let {
                        if (it.isSuccess){
                            // Writes to the same mRecordList as loadList, so observers of
                            // recordList receive these results too.
                            mRecordList.value = it.data
                        }else{
                            mErrorMessage.value = it.message
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mErrorMessage.value = e.message
                }

            })
    }

    //生成质量检测单
    private val mCreateState = MutableLiveData<Boolean>()
    /**
     * Only ever set to true. Because LiveData keeps its last value, an observer that registers
     * after a success receives true straight away.
     */
    val createState : LiveData<Boolean> = mCreateState
    fun createCheckOrder(params: Map<String, Any>){
        mQualityCheckApiImpl.createCheckOrder(params)
            .subscribe(object : Observer<Response<Result<Any>>>{
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Response<Result<Any>>) {
                    if (!t.isSuccessful){
                        mErrorMessage.value = t.message()
                        return
                    }
                    t.body()?.let {
                        if (it.isSuccess){
                            mCreateState.value = true
                        }else{
                            mErrorMessage.value = it.message
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mErrorMessage.value = e.message
                }
            })
    }

    //根据id 和 类型查询质量检测详情
    private val mQualityInfo = MutableLiveData<CheckInfo>()
    val qualityInfo : LiveData<CheckInfo> = mQualityInfo
    /**
     * type defaults to null and is passed through to getOrderInfo. A caller that omits it must
     * pass id by name, as in loadDetail(id = x).
     */
    fun loadDetail(type: String? = null, id: String){
        mQualityCheckApiImpl.getOrderInfo(type, id)
            .subscribe(object : Observer<Response<Result<CheckInfo>>>{
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Response<Result<CheckInfo>>) {
                    if (!t.isSuccessful){
                        mErrorMessage.value = t.message()
                        return
                    }
                    t.body()?.let {
                        if (it.isSuccess){
                            // it.data is published as is, so a successful envelope with no data
                            // sets qualityInfo to null.
                            mQualityInfo.value = it.data
                        }else{
                            mErrorMessage.value = it.message
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mErrorMessage.value = e.message
                }

            })
    }

    /**
     * 加载数据详细统计
     */
    private val mAnalysisDetails = MutableLiveData<AnalysisDetails>()
    val analysisDetails : LiveData<AnalysisDetails> = mAnalysisDetails
    /**
     * Takes no arguments and publishes the statistics to analysisDetails, or the failure to
     * errorMessage.
     */
    fun loadAnalysisDetail(){
        mQualityCheckApiImpl.loadAnalysisDetails()
            .subscribe(object : Observer<Response<Result<AnalysisDetails>>>{
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Response<Result<AnalysisDetails>>) {
                    if (!t.isSuccessful){
                        mErrorMessage.value = t.message()
                        return
                    }
                    t.body()?.let {
                        if (it.isSuccess){
                            mAnalysisDetails.value = it.data
                        }else{
                            mErrorMessage.value = it.message
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mErrorMessage.value = e.message
                }

            })
    }

    /**
     * 提交审核
     */
    private val mSubmitState = MutableLiveData<Boolean>()
    /**
     * Shared by verify, confirm, refuse, backCompleteOption, complete and delay, and set only to
     * true. setValue notifies observers even when the value does not change, so each success
     * triggers the observer again.
     */
    val submitState: LiveData<Boolean> = mSubmitState
    fun verify(typeCode: String?, id: String, reason: String?, status: Int){
        // typeCode and reason may be null and are forwarded as they are, together with the integer
        // status.
        mQualityCheckApiImpl.verify(typeCode, id, reason, status)
            .subscribe(object : Observer<Response<Result<Any>>>{
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Response<Result<Any>>) {
                    if (!t.isSuccessful){
                        mErrorMessage.value = t.message()
                        return
                    }
                    t.body()?.let {
                        if (it.isSuccess){
                            mSubmitState.value = true
                        }else{
                            mErrorMessage.value = it.message
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mErrorMessage.value = e.message
                }

            })
    }


    //整改确认
    fun confirm(id: String, deadline: String){
        // A success is reported through the same submitState as the other actions, not through a
        // signal of its own.
        mQualityCheckApiImpl.confirm(id, deadline)
            .subscribe(object : Observer<Response<Result<Any>>>{
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Response<Result<Any>>) {
                    if (!t.isSuccessful){
                        mErrorMessage.value = t.message()
                        return
                    }
                    t.body()?.let {
                        if (it.isSuccess){
                            mSubmitState.value = true
                        }else{
                            mErrorMessage.value = it.message
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mErrorMessage.value = e.message
                }

            })
    }


    //整改拒绝
    fun refuse(state: String, id: String, reason: String){
        // The arguments are passed in the order state, id, reason. This differs from verify, which
        // takes id before reason.
        mQualityCheckApiImpl.refuse(state, id, reason)
            .subscribe(object : Observer<Response<Result<Any>>>{
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Response<Result<Any>>) {
                    if (!t.isSuccessful){
                        mErrorMessage.value = t.message()
                        return
                    }
                    t.body()?.let {
                        if (it.isSuccess){
                            mSubmitState.value = true
                        }else{
                            mErrorMessage.value = it.message
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mErrorMessage.value = e.message
                }

            })
    }

    //按钮命令完成
    fun backCompleteOption(option: String? = null, id: String, reason: String? = null, deadline: String? = null) {
        // Only id is required. option, reason and deadline default to null and are forwarded to
        // the API even when null.
        mQualityCheckApiImpl.backCompleteOption(option, id , reason, deadline )
            .subscribe(object : Observer<Response<Result<Any>>>{
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Response<Result<Any>>) {
                    if (!t.isSuccessful){
                        mErrorMessage.value = t.message()
                        return
                    }
                    t.body()?.let {
                        if (it.isSuccess){
                            mSubmitState.value = true
                        }else{
                            mErrorMessage.value = it.message
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mErrorMessage.value = e.message
                }

            })
    }



    //提交
    fun complete(id: String, reason: String, list: List<PictureInfo>){
        // The picture list is passed to the API together with id and reason. Nothing in this
        // method checks whether the list is empty.
        mQualityCheckApiImpl.complete(id, reason, list)
            .subscribe(object : Observer<Response<Result<Any>>>{
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Response<Result<Any>>) {
                    if (!t.isSuccessful){
                        mErrorMessage.value = t.message()
                        return
                    }
                    t.body()?.let {
                        if (it.isSuccess){
                            mSubmitState.value = true
                        }else{
                            mErrorMessage.value = it.message
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mErrorMessage.value = e.message
                }

            })
    }

    //延期
    fun delay(id: String, reason: String, deadline:String){
        // Unlike confirm, which takes only an id and a deadline, this request also sends a reason.
        mQualityCheckApiImpl.delay(id, reason, deadline)
            .subscribe(object : Observer<Response<Result<Any>>>{
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Response<Result<Any>>) {
                    if (!t.isSuccessful){
                        mErrorMessage.value = t.message()
                        return
                    }
                    t.body()?.let {
                        if (it.isSuccess){
                            mSubmitState.value = true
                        }else{
                            mErrorMessage.value = it.message
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mErrorMessage.value = e.message
                }

            })
    }

    //操作记录
    private val mRemarkRecord = MutableLiveData<List<RecordInfo>>()
    /**
     * Written by both loadOrderRecord and loadDelayRecord, so it shows whichever of the two record
     * lists arrived last.
     */
    val remarkRecord: LiveData<List<RecordInfo>> = mRemarkRecord

    fun loadOrderRecord(id: String){
        mQualityCheckApiImpl.getOrderRecord(id)
            .subscribe(object  : Observer<Response<Result<List<RecordInfo>>>>{
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Response<Result<List<RecordInfo>>>) {
                    if (!t.isSuccessful){
                        mErrorMessage.value = t.message()
                        return
                    }
                    t.body()?.let {
                        if (it.isSuccess){
                            // Unlike most loaders here, a successful envelope with null data
                            // leaves the current list untouched instead of publishing null.
                            it.data?.let { list ->
                                mRemarkRecord.value = list
                            }
                        }else{
                            mErrorMessage.value = it.message
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mErrorMessage.value = e.message
                }

            })
    }

    //延期记录
    fun loadDelayRecord(id: String){
        mQualityCheckApiImpl.getDelayRecord(id)
            .subscribe(object  : Observer<Response<Result<List<RecordInfo>>>>{
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Response<Result<List<RecordInfo>>>) {
                    if (!t.isSuccessful){
                        mErrorMessage.value = t.message()
                        return
                    }
                    t.body()?.let {
                        if (it.isSuccess){
                            // Null data is skipped here in the same way, so a previous list from
                            // loadOrderRecord stays visible.
                            it.data?.let { list ->
                                mRemarkRecord.value = list
                            }
                        }else{
                            mErrorMessage.value = it.message
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mErrorMessage.value = e.message
                }

            })
    }

    //获取用户列表
    private val mUserList = MutableLiveData<List<BaseInfo>>()
    val userList : LiveData<List<BaseInfo>> = mUserList

    /**
     * name defaults to null and is forwarded to getUserList as it is.
     */
    fun loadUserList(name: String? = null){
        mQualityCheckApiImpl.getUserList(name)
            .subscribe(object : Observer<Response<Result<List<BaseInfo>>>>{
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Response<Result<List<BaseInfo>>>) {
                    if (!t.isSuccessful){
                        mErrorMessage.value = t.message()
                        return
                    }
                    t.body()?.let {
                        if (it.isSuccess){
                            // Published without a null check, so userList can become null when the
                            // server sends no data.
                            mUserList.value = it.data
                        }else{
                            mErrorMessage.value = it.message
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // Uses toString() instead of message, so the error text includes the
                    // exception's class name and is never null.
                    mErrorMessage.value = e.toString()
                }
            })
    }

    private val mChangeState  = MutableLiveData<Boolean>()
    /**
     * Unlike createState and submitState, this receives false on an application-level failure as
     * well as true on success.
     */
    val changeState : LiveData<Boolean> = mChangeState
    fun changeUser(userId: String, orderId: String){
        mQualityCheckApiImpl.changeUser(userId, orderId)
            .subscribe(object : Observer<Response<Result<Any>>>{
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Response<Result<Any>>) {
                    if (!t.isSuccessful){
                        mErrorMessage.value = t.message()
                        return
                    }
                    t.body()?.let {
                        // The flag is set before the error message, so on failure observers get
                        // false first and then the server's message. An HTTP error or a null body
                        // leaves changeState unchanged.
                        mChangeState.value = it.isSuccess
                        if (!it.isSuccess){
                            mErrorMessage.value = it.message
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mErrorMessage.value = e.toString()
                }
            })
    }
}
