/*
 * Gives subclass ViewModels a shared error channel and keyed RxJava subscription tracking:
 * subclasses post text to mErrorMessage, observers read errorMessage, and onDisposed disposes all
 * registered subscriptions together.
 */
package com.yf.accept.check.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable

open class BaseViewModel : ViewModel() {

    protected var mErrorMessage: MutableLiveData<String> = MutableLiveData()

    val errorMessage: LiveData<String>
        get() = mErrorMessage

    private val mDisposableList = mutableMapOf<String, Disposable>()

    /**
     * The map holds one Disposable per key, so adding under an existing key replaces the earlier
     * one without disposing it.
     */
    fun addToList(type: String, disposable: Disposable) {
        mDisposableList[type] = disposable
    }

    fun removeFromList(type: String) {
        if (mDisposableList.containsKey(type))
            mDisposableList.remove(type)
    }

    /**
     * Disposes each tracked subscription but leaves its entry in the map.
     */
    fun onDisposed() {
        for (s in mDisposableList.keys) {
            val disposable = mDisposableList[s]
            if (disposable != null) {
                disposable.isDisposed
                mDisposableList[s]?.dispose()
            }
        }
    }
}
