/*
 * Holds the chosen building, floor, unit and house as separate LiveData, letting screens sharing
 * this ViewModel observe each level.
 */
package com.yf.accept.quality.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.yf.accept.quality.bean.SelectionInfo

class BuildingSelectionViewModel : ViewModel() {
    var mBuildInfo = MutableLiveData<SelectionInfo>()
    var mFloorInfo = MutableLiveData<SelectionInfo>()
    var mUnitInfo = MutableLiveData<SelectionInfo>()
    var mHouseInfo = MutableLiveData<SelectionInfo>()
}
