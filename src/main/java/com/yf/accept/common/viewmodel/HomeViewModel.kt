/*
 * Loads home-screen data: the granted functions from the platform API, the user profile from the
 * common API and a photo-system manager flag through Retrofit. Results are published to LiveData.
 * HTTP failures, unsuccessful Result bodies and stream errors from the two observers all end up in
 * errorMessage. The user-info and photo-system loads each return early unless
 * LocalDataUtil.haveFunction accepts their function title. No subscription is kept or disposed
 * here.
 */
package com.yf.accept.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yf.accept.App
import com.yf.accept.common.api.CommonApiImpl
import com.yf.accept.common.api.PlatformApiImpl
import com.yf.accept.common.utils.LocalDataUtil
import com.yf.accept.material.bean.FunctionInfo
import com.yf.accept.material.bean.Result
import com.yf.accept.material.bean.UserInfo
import com.yf.accept.photograph.entity.UserResponseBody
import com.yf.accept.photograph.net.NetWorkRepository
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeViewModel: ViewModel() {

    private val commonApi by lazy { CommonApiImpl() }

    private val platformApi by lazy { PlatformApiImpl() }

    private val mErrorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = mErrorMessage

    private val mUserInfo = MutableLiveData<UserInfo>()
    val userInfo: LiveData<UserInfo> get() = mUserInfo

    private val mFunctionList = MutableLiveData<List<FunctionInfo>>()
    val functionList: LiveData<List<FunctionInfo>> get() = mFunctionList

    fun loadGrantFunction() {
        // LiveData.setValue throws off the main thread, so these callbacks rely on
        // getGrantFunction emitting there.
        platformApi.getGrantFunction().subscribe(object : Observer<Response<Result<List<FunctionInfo>>>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: Response<Result<List<FunctionInfo>>>) {
                if (!t.isSuccessful) {
                    mErrorMessage.value = t.message()
                    return
                }
                val result = t.body()
                // A null body is dropped silently: no list update and no error message.
                result?.let {
                    if (it.isSuccess()) {
                        mFunctionList.value = it.getData()
                        saveFunctionInfoToLocal(it.getData())
                    } else {
                        mErrorMessage.value = it.getMessage()
                    }
                }
            }

            override fun onError(e: Throwable) {
                mErrorMessage.value = e.message

            }

            override fun onComplete() {

            }

        })
    }

    /**
     * Null or empty lists return at once, so an empty grant leaves the App list and the local
     * cache as they were.
     */
    private fun saveFunctionInfoToLocal(list: List<FunctionInfo>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        App.saveFunctionList(list)
        list.forEach {
            // Titles already known locally are skipped entirely, so neither their stored info nor
            // the token is refreshed. For example, if 拍照系统 was saved on an earlier load, a new
            // token for it from this response is not written.
            if (LocalDataUtil.haveFunction(it.getTitle())) {
                return@forEach
            }
            LocalDataUtil.saveFunctionInfo(it)
            if (it.getTitle() == "拍照系统") { //记录拍照系统的token
                // The photo-system function's token is stored under the key "token" in the App
                // key-value store.
                App.getKv().encode("token", it.getTokenValue())
            }
        }
    }

    fun loadUserInfo() {
        if (!LocalDataUtil.haveFunction("移动质检")) { //未开通功能或者首页未加载功能信息暂不查询
            return
        }
        commonApi.getUserInfo().subscribe(object : Observer<Response<Result<UserInfo>>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: Response<Result<UserInfo>>) {
                if (!t.isSuccessful) {
                    mErrorMessage.value = t.message()
                    return
                }
                // As above, a null body produces neither user data nor an error.
                t.body()?.let {
                    if (it.isSuccess()) {
                        mUserInfo.value = it.getData()
                        LocalDataUtil.saveUserInfoInMate(it.getData())
                    } else {
                        mErrorMessage.value = it.getMessage()
                    }
                }
            }

            override fun onError(e: Throwable) {
                mErrorMessage.value = e.message
            }

            override fun onComplete() {

            }

        })
    }

    /**
     * 加载拍照系统用户信息
     */
    fun loadGraphUserInfo() { //暂时不处理异常及失败情况
        // Returns before any request when the photo-system function is absent locally.
        if (!LocalDataUtil.haveFunction("拍照系统")) {
            return
        }
        NetWorkRepository.getInstance().getServer().user().enqueue(object :
            Callback<UserResponseBody> {
            override fun onResponse(
                call: Call<UserResponseBody>,
                response: retrofit2.Response<UserResponseBody>
            ) {
                val body = response.body()
                if (body != null) {
                    // Success here is judged by the body's code field, not the HTTP status. Only
                    // 200 stores the manage value under "manager".
                    if (body.code == 200) {
                        val manage = body.data.manage
                        val kv = App.getKv()
                        kv.encode("manager", manage)
                    }
                }
            }

            override fun onFailure(call: Call<UserResponseBody>, t: Throwable) {

            }
        })
    }
}
