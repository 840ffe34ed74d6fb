/*
 * Logs in against the platform API, then loads the granted functions and reports the final outcome
 * through loginState. Credentials and the platform token are stored only after a successful login
 * result, which then chains into loadGrantFunction. loginState is set only by that second step, so
 * a failed login reports an error but never emits false. Errors from either step go to the
 * inherited mErrorMessage.
 */
package com.yf.accept.common.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.yf.accept.App
import com.yf.accept.check.api.BaseViewModel
import com.yf.accept.common.api.PlatformApiImpl
import com.yf.accept.common.utils.LocalDataUtil
import com.yf.accept.material.bean.FunctionInfo
import com.yf.accept.material.bean.OuterLoginResult
import com.yf.accept.material.bean.Result
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.Response

class LoginViewModel: BaseViewModel() {

    private val mPlatformApi: PlatformApiImpl by lazy { PlatformApiImpl() }

    private val mLoginState = MutableLiveData<Boolean>()
    val loginState: LiveData<Boolean> get() = mLoginState

    /**
     * Replays the stored credentials. If either is empty, login returns without a request or any
     * state change.
     */
    fun autoLogin() {
        val account = LocalDataUtil.getUserAccount()
        val password = LocalDataUtil.getUserPassword()
        login(account, password)
    }

    fun login(account: String, password: String) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            return
        }
        mPlatformApi.login(account, password).subscribe(object : Observer<Response<Result<OuterLoginResult>>> {
            override fun onSubscribe(d: Disposable) {
                // Every call uses the same fixed key. Removal happens only in onComplete, so after
                // onError the entry stays registered.
                addToList("autoLogin", d)
            }

            override fun onNext(t: Response<Result<OuterLoginResult>>) {
                if (!t.isSuccessful) {
                    mErrorMessage.value = t.message()
                    return
                }
                val result = t.body()
                result?.let {
                    if (it.isSuccess()) {
                        // Credentials are saved only after the server accepts them, so a rejected
                        // password never overwrites the stored pair.
                        LocalDataUtil.saveUserAccount(account, password)
                        LocalDataUtil.savePlatformToken(it.getData().getTokenName(), it.getData().getTokenValue())
                        loadGrantFunction()
                    } else {
                        mErrorMessage.value = it.getMessage()
                    }
                }
            }

            override fun onError(e: Throwable) {
                mErrorMessage.value = e.message
            }

            override fun onComplete() {
                removeFromList("autoLogin")
            }

        })
    }

    fun loadGrantFunction() {
        mPlatformApi.getGrantFunction().subscribe(object : Observer<Response<Result<List<FunctionInfo>>>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: Response<Result<List<FunctionInfo>>>) {
                // An HTTP failure reports the message but leaves loginState unset.
                if (!t.isSuccessful) {
                    mErrorMessage.value = t.message()
                    return
                }
                val result = t.body()
                result?.let {
                    if (it.isSuccess()) {
                        saveFunctionInfoToLocal(it.getData())
                    } else {
                        mErrorMessage.value = it.getMessage()
                    }
                    // loginState mirrors the Result flag. A null body skips this block, so
                    // observers get no answer at all.
                    mLoginState.value = it.isSuccess()
                }
            }

            override fun onError(e: Throwable) {
                mErrorMessage.value = e.message
                // A stream error is the one failure path that reports false explicitly.
                mLoginState.value = false
            }

            override fun onComplete() {

            }

        })
    }

    /**
     * Unlike HomeViewModel's copy, this saves every entry again without checking existing titles,
     * so the photo-system token is rewritten on each login.
     */
    private fun saveFunctionInfoToLocal(list: List<FunctionInfo>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        App.saveFunctionList(list)
        list.forEach {
            LocalDataUtil.saveFunctionInfo(it)
            if (it.getTitle() == "拍照系统") { //记录拍照系统的token
                App.getKv().encode("token", it.getTokenValue())
            }
        }
    }
}
