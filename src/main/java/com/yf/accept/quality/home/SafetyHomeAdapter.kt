/*
 * Binds each FunctionInfo of a fixed list into an AdapterSafetyHomeBinding row, showing its
 * subtitle and either its count or the subtitle as unit name. Row clicks are forwarded to the
 * listener given to setOnFunctionClickListener. The listener is read when the click happens, so it
 * can be set after rows are bound, and until then clicks do nothing.
 */
package com.yf.accept.quality.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yf.accept.databinding.AdapterSafetyHomeBinding
import com.yf.accept.photograph.adapter.AddImage2Adapter
import com.yf.accept.quality.bean.FunctionInfo

class SafetyHomeAdapter(private val mList: List<FunctionInfo>) :
    RecyclerView.Adapter<SafetyHomeAdapter.HomeView>() {
    private var mOnFunctionClickListener: OnFunctionClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeView {
        val binding = AdapterSafetyHomeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HomeView(binding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: HomeView, position: Int) {
        // Non-recyclable holders are never handed to another position, so the click listener set
        // in bindView stays tied to the item bound here.
        holder.setIsRecyclable(false)
        holder.bindView(position)
    }

    inner class HomeView(private val mBinding: AdapterSafetyHomeBinding) :
        AddImage2Adapter.ViewHolder(
            mBinding.root
        ) {
        fun bindView(position: Int) {
            val info = mList[position]
            mBinding.functionView.setSubTitle(info.subtitle)
            info.count?.let { mBinding.functionView.setTotalCount(it) }
            // Items without a count show the subtitle as the unit name instead
            if (info.count == null) mBinding.functionView.setUnitName(info.subtitle)
            mBinding.root.setOnClickListener {
                // The item is looked up again at click time from the same position captured when
                // the row was bound.
                mOnFunctionClickListener?.onFunctionClick(
                    mList[position]
                )
            }
        }
    }

    fun setOnFunctionClickListener(listener: OnFunctionClickListener) {
        mOnFunctionClickListener = listener
    }
}
