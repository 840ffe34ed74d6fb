/*
 * Shows BaseInfo rows in a RecyclerView and reports each tap to an OnSelectionListener. Rows are
 * labelled by name or nickName depending on the SelectionType. For MaterialName it keeps a set of
 * picked rows, and for other types a single picked row. The list is read from the caller's
 * reference, so changes made there appear after a notify. If setSelectionType is never called,
 * labels are empty and single selection is used.
 */
package com.yf.accept.quality.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yf.accept.databinding.AdapterSelectionListBinding
import com.yf.accept.material.bean.BaseInfo
import com.yf.accept.quality.bean.SelectionType

class SelectionListAdapter(private var mList: List<BaseInfo>) :
    RecyclerView.Adapter<SelectionListAdapter.SelectorView>() {

    private var mType: SelectionType? = null
    private var mMultiSelect = false
    /**
     * Selection is matched with equals, so any row equal to a picked item is drawn as selected.
     */
    private val mSelectedList = mutableListOf<BaseInfo>()
    private var mSelectedInfo: BaseInfo? = null
    private var mSelectionListener: OnSelectionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectorView {
        val viewBind = AdapterSelectionListBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectorView(viewBind)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: SelectorView, position: Int) {
        // Marked not recyclable, so a holder is never reused for a different position.
        holder.setIsRecyclable(false)
        holder.bindView(position)
    }

    /**
     * A null type leaves mMultiSelect as it was, which is false unless set earlier.
     */
    fun setSelectionType(type: SelectionType?) {
        mType = type
        if (type != null) {
            // Only material names can be picked several at a time
            mMultiSelect = SelectionType.MaterialName == type
        }
    }

    fun setOnSelectionListener(listener: OnSelectionListener) {
        mSelectionListener = listener
    }

    inner class SelectorView(private val mBinding: AdapterSelectionListBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bindView(position: Int) {
            val info = mList[position]
            // A null or unlisted type gives an empty label.
            val name = when (mType) {
                SelectionType.CheckPartName, SelectionType.PartName,
                SelectionType.Supplier, SelectionType.MaterialName -> info.name
                SelectionType.WorkerComp, SelectionType.SupervisorComp, SelectionType.BuilderComp -> info.nickName
                else -> ""
            }
            mBinding.tvName.text = name
            mBinding.root.isSelected = if (mMultiSelect) {
                mSelectedList.contains(info)
            } else {
                mSelectedInfo == info
            }
            // In multi-select, a tap toggles the row: tapping A, then B, then A again leaves and
            // reports [B]. In single mode, tapping the current row keeps it selected, so there is
            // no deselect. notifyDataSetChanged redraws every row so the old highlight clears.
            mBinding.root.setOnClickListener {
                if (mMultiSelect) {
                    if (mSelectedList.contains(info)) {
                        mSelectedList.remove(info)
                    } else {
                        mSelectedList.add(info)
                    }
                    notifyDataSetChanged()
                    mSelectionListener?.onSelect(mSelectedList, mType)
                    return@setOnClickListener
                }
                mSelectedInfo = info
                notifyDataSetChanged()
                mSelectionListener?.onSelect(info, mType)
            }
        }
    }

}
