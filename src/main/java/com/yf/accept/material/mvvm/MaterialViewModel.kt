/*
 * Holds a single observable Boolean flag that starts with no value.
 */
package com.yf.accept.material.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MaterialViewModel : ViewModel() {
    val mEProvider: MutableLiveData<Boolean> = MutableLiveData()
}
