/*
 * Uploads a batch of locally picked images and publishes the server's PictureInfo list for them.
 * batchUploadImage turns LocalMedia entries into files keyed by file name and sends them in one
 * CommonApiImpl call. It then unwraps the Response and Result into remotePictures, or into
 * errorMessage on failure. The subscription is kept in mDisposables and disposed in onCleared.
 */
package com.yf.accept.quality.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.luck.picture.lib.entity.LocalMedia
import com.yf.accept.common.api.CommonApiImpl
import com.yf.accept.material.bean.PictureInfo
import com.yf.accept.material.bean.Result

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.File

import retrofit2.Response

class UploadImageViewModel : ViewModel() {
    /**
     * Built lazily, on the first upload.
     */
    private val commonApi: CommonApiImpl by lazy { CommonApiImpl() }
    private val mDisposables: CompositeDisposable = CompositeDisposable()
    private var mErrorMessage: MutableLiveData<String> = MutableLiveData()
    public val errorMessage: LiveData<String> get() = mErrorMessage

    /**
     * Replaced as a whole by each successful batch, so it holds only the last upload's pictures.
     */
    private var mRemotePictures: MutableLiveData<List<PictureInfo>> = MutableLiveData<List<PictureInfo>>()

    public val remotePictures: LiveData<List<PictureInfo>> get() = mRemotePictures

    /**
     * 批量上传图片
     */
    public fun batchUploadImage(list: List<LocalMedia>?) {
        // A null or empty list returns at once, with no request sent and no LiveData change.
        if (list == null) return
        if (list.isNullOrEmpty()) return
        // Keyed by file name, so two picked files with the same name in different folders leave
        // only the later one in the map. For example, two files both named a.jpg produce a single
        // entry.
        val hashMap: MutableMap<String, File?> = HashMap(list.size)
        for (i in list.indices) {
            val localMedia = list[i]
            localMedia?.let {
                val file: File = File(localMedia.availablePath)
                // Paths that do not exist on disk are skipped silently. If none exist, an empty
                // map is still sent.
                if (file.exists()) {
                    hashMap.put(file.name, file)
                }
            }
        }
        commonApi.batchUploadImage(hashMap)
                .subscribe(object : Observer<Any> {
                    override fun onNext(t: Any) {
                        // The Observer is typed Any, so the value is cast to the Response type
                        // here. A null body is handled like an HTTP failure and reports the
                        // response message.
                        if ((t as Response<Result<List<PictureInfo>>>).isSuccessful && t.body() != null) {
                            val result =(t as Response<Result<List<PictureInfo>>>).body()
                            result?.let {
                                if (it.isSuccess) {
                                    mRemotePictures.value = it.data
                                } else {
                                    mErrorMessage.value = it.message
                                }
                            }
                        } else {
                            mErrorMessage.value = (t as Response<Result<List<PictureInfo>>>).message()
                        }
                    }

                    override fun onError(e: Throwable) {
                        mErrorMessage.value = e.message
                    }

                    override fun onComplete() {
                    }

                    // Registered so that onCleared can dispose an upload still in progress.
                    override fun onSubscribe(d: Disposable) {
                        mDisposables.add(d)
                    }

                })
    }

    override fun onCleared() {
        mDisposables.clear()
        super.onCleared()
    }


}
