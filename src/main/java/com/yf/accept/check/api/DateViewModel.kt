/*
 * Holds a start and end date as observable strings.
 */
package com.yf.accept.check.api

import androidx.lifecycle.MutableLiveData

class DateViewModel : BaseViewModel (){
    var mStartDate = MutableLiveData<String>()
    var mEndDate = MutableLiveData<String>()
}
