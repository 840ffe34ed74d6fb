/*
 * Selection callback with three overloads: by position, by one BaseInfo, or by a BaseInfo list,
 * the last two tagged with an optional type.
 */
package com.yf.accept.quality.selection

import com.yf.accept.material.bean.BaseInfo
import com.yf.accept.quality.bean.SelectionType

interface OnSelectionListener {

    fun onSelect(position: Int)

    /**
     * [type] 检索条件类型
     */
    fun onSelect(info: BaseInfo, type: SelectionType?)

    /**
     * [type] 检索条件类型
     */
    fun onSelect(list: List<BaseInfo>, type: SelectionType?)

}
