/*
 * Loads project, land and building-tree lists through CommonApiImpl and exposes each one as
 * read-only LiveData, alongside a shared error message. Each load method subscribes an Observer
 * whose onSubscribe puts its Disposable into one CompositeDisposable, so onCleared can dispose
 * every pending request when the ViewModel goes away. Responses are unpacked in onNext: HTTP
 * failures go to errorMessage, and so do Result failures for projects and buildings, while the
 * data goes to its own LiveData. mSelectedBuilding is a public mutable holder that this class
 * never writes.
 */
package com.yf.accept.quality.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.yf.accept.common.api.CommonApiImpl
import com.yf.accept.material.bean.LandInfo
import com.yf.accept.material.bean.ProjectInfo
import com.yf.accept.material.bean.Result
import com.yf.accept.quality.bean.SelectionInfo

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import retrofit2.Response

class CommonViewModel : ViewModel() {
    private val mCommonApi: CommonApiImpl by lazy { CommonApiImpl() }
    /**
     * All three loads share this value, so observers see only the latest failure from whichever
     * request failed last; a thrown error arrives here as its toString text.
     */
    private val mErrorMessage = MutableLiveData<String>()
    private val mProjectList = MutableLiveData<List<ProjectInfo>>()
    private val mLandList = MutableLiveData<List<LandInfo>>()
    private val mBuildingList = MutableLiveData<List<SelectionInfo>>()
    var mSelectedBuilding = MutableLiveData<SelectionInfo>()
    private val mDisposables = CompositeDisposable()

    val errorMessage: LiveData<String>
        get() = mErrorMessage

    val projectList: LiveData<List<ProjectInfo>>
        get() = mProjectList

    fun loadProjectList() {
        mCommonApi.getProjectList()
            .subscribe(object : Observer<Response<Result<List<ProjectInfo>>>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    mDisposables.add(d)
                }

                override fun onNext(t: Response<Result<List<ProjectInfo>>>) {
                    // A successful HTTP status with an empty body still counts as an error here,
                    // and the HTTP status message is posted.
                    if (!t.isSuccessful || t.body() == null) {
                        mErrorMessage.value = t.message()
                    } else {
                        t.body()?.apply {
                            // isSuccess on the Result body decides between publishing the list and
                            // publishing the server's message; data is passed on as it is.
                            if (isSuccess) {
                                mProjectList.value = data
                            } else {
                                mErrorMessage.value = message
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mErrorMessage.value = e.toString()
                }
            })
    }

    val landList: LiveData<List<LandInfo>>
        get() = mLandList

    /**
     * id is handed unchanged to getLandList, and each call replaces the previous land list.
     */
    fun loadLandList(id: String) {
        mCommonApi.getLandList(id)
            .subscribe(object : Observer<Response<Result<List<LandInfo>>>> {
                override fun onSubscribe(d: Disposable) {
                    mDisposables.add(d)
                }

                override fun onNext(t: Response<Result<List<LandInfo>>>) {
                    // Only the HTTP status is checked here, so a Result that reports failure still
                    // reaches landList, and a missing body posts null.
                    if (t.isSuccessful) {
                        mLandList.value = t.body()?.data
                    } else {
                        mErrorMessage.value = t.message()
                    }
                }

                override fun onError(e: Throwable) {
                    mErrorMessage.value = e.toString()
                }

                override fun onComplete() {
                }
            })
    }

    val buildingList: LiveData<List<SelectionInfo>>
        get() = mBuildingList

    fun loadProjectTree() {
        mCommonApi.getBuildingTree()
            .subscribe(object : Observer<Response<Result<List<SelectionInfo>>>> {
                override fun onSubscribe(d: Disposable) {
                    mDisposables.add(d)
                }

                override fun onNext(t: Response<Result<List<SelectionInfo>>>) {
                    // A successful response with no body posts nothing, neither a list nor an
                    // error, because the safe call skips the whole block.
                    if (!t.isSuccessful) {
                        mErrorMessage.value = t.message()
                    } else {
                        t.body()?.apply {
                            if (isSuccess) {
                                mBuildingList.value = data
                            } else {
                                mErrorMessage.value = message
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mErrorMessage.value = e.toString()
                }

                override fun onComplete() {
                }
            })
    }

    override fun onCleared() {
        // clear() disposes every registered request but leaves the container usable; without it,
        // responses that arrive after the owner is gone would still set these LiveData values.
        mDisposables.clear()
        super.onCleared()
    }

}
