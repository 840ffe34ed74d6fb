/*
 * Binds AnalysisInfo rows into a recycler list. Each row shows a label, the count followed by the
 * unit character, and a progress bar filled from the row's rate. The bar colors cycle through
 * three drawables by position.
 */
package com.yf.accept.check.analysis

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.yf.accept.R
import com.yf.accept.check.bean.AnalysisInfo
import com.yf.accept.databinding.AdapterBuilderSummaryBinding

class CheckAnalysisAdapter(val context: Context,
                         private val mList:List<AnalysisInfo>):
    RecyclerView.Adapter<CheckAnalysisAdapter.BuilderView>() {

    private val mResourceIds = arrayListOf(
        R.drawable.bg_progress_red,
        R.drawable.bg_progress_brown,
        R.drawable.bg_progress_yellow )


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuilderView {
        return BuilderView(AdapterBuilderSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: BuilderView, position: Int) {
        // bindView sets the label and count only when they are non-null and appends to tvCount.
        // Without reuse, no holder keeps text from an earlier row.
        holder.setIsRecyclable(false)
        holder.bindView(position)
    }

    inner class BuilderView(private val mBinding: AdapterBuilderSummaryBinding)
        :RecyclerView.ViewHolder(mBinding.root){

        fun bindView(position: Int){
            mBinding.pbRate.max = 100
            val info = mList[position]
            info.typeName?.let{
                    mBinding.tvTotalCount.text = it
            }
            info.num?.let{
                val s = String.format("%s单", it)
                mBinding.tvCount.text = s
            }
            // A row with no rate shows a full bar, and no percentage is added to its count.
            if (info.rate == null){
                mBinding.pbRate.progress = 100
            }
            info.rate?.let {
                // The rate is a fraction scaled to a whole percent and truncated. For example,
                // 0.375 gives 37, and the count text gets four spaces and "37%" appended.
                val rate = (it.toFloat() * 100).toInt()
                mBinding.pbRate.progress = rate
                val s = String.format("    %s%%", rate)
                mBinding.tvCount.append(s)
            }

            // Positions 0, 3 and 6 get the first drawable, 1, 4 and 7 the second, and 2 and 5 the
            // third.
            val resourceId = position % 3
            mBinding.pbRate.progressDrawable = ContextCompat.getDrawable(context, mResourceIds[resourceId])
        }
    }
}
