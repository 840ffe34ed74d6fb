/*
 * Shows a list of SelectionInfo rows where only one can be picked. Tapping a row stores it as the
 * selected item, redraws every row so only that item shows as selected, then passes the row's
 * position to the listener set through setOnSelectionListener.
 */
package com.yf.accept.quality.selection

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.yf.accept.databinding.AdapterSelectionListBinding
import com.yf.accept.quality.bean.SelectionInfo

class BuildingSelectionAdapter(private var mList: List<SelectionInfo>) :
    RecyclerView.Adapter<BuildingSelectionAdapter.SelectionView>() {

    private var mSelectListener: OnSelectionListener? = null

    /**
     * Null until the first tap, so no row is marked at first.
     */
    private var mSelected: SelectionInfo? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionView {
        val binding = AdapterSelectionListBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return SelectionView(binding)
    }

    override fun getItemCount() = mList.size

    override fun onBindViewHolder(holder: SelectionView, position: Int) {
        // Keeps each holder from being recycled.
        holder.setIsRecyclable(false)
        holder.bindView(position)
    }

    fun setOnSelectionListener(listener: OnSelectionListener) {
        mSelectListener = listener
    }

    inner class SelectionView(private val mBinding: AdapterSelectionListBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bindView(position: Int) {
            val info = mList[position]
            mBinding.tvName.text = info.name
            // Uses equals, so rows equal to the chosen item are marked too.
            mBinding.root.isSelected = mSelected == info
            mBinding.root.setOnClickListener {
                mSelected = info
                // A full redraw is what clears the mark on the previously chosen row.
                notifyDataSetChanged()
                // This is the position captured when the row was bound.
                mSelectListener?.onSelect(position)
            }
        }
    }

}
