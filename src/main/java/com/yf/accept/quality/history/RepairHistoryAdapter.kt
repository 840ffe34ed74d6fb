/*
 * Binds each repair history record to a row showing the repair time, the worker and a combined
 * review verdict. The holder reads the adapter's list by position at bind time. The verdict is
 * written only when an oversee result time exists. The acceptor and group-leader results are ANDed
 * in only when their own time is set. A null result counts as false.
 */
package com.yf.accept.quality.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yf.accept.databinding.AdapterRepairHistoryBinding
import com.yf.accept.photograph.adapter.AddImage2Adapter
import com.yf.accept.quality.bean.RepairHistory

class RepairHistoryAdapter(private val mList: List<RepairHistory>) :
    RecyclerView.Adapter<RepairHistoryAdapter.HistoryView>() {
    inner class HistoryView(private val mBinding: AdapterRepairHistoryBinding) :
        AddImage2Adapter.ViewHolder(mBinding.root) {
        /**
         * Any record holding a false or null result at a stage whose time is set makes the
         * combined verdict the second label.
         */
        fun bindView(position: Int) {
            val bean = mList[position]
            mBinding.tvCreateTime.text = "处理时间：${bean.workerRepairTime}"
            mBinding.tvDealUser.text = "处理人：${bean.workerName}"
            // Records with no oversee time return here, so the result text keeps the layout's
            // default.
            bean.overseeResultTime ?: return
            var result = bean.overseeResult ?: false
            // Elvis binds tighter than &&: for example, overseeResult true with acceptorResultTime
            // set and acceptorResult null gives true && false, which is false.
            if (bean.acceptorResultTime != null) result = result && bean.acceptorResult ?: false
            if (bean.groupLeaderResultTime != null) result =
                result && bean.groupLeaderResult ?: false
            mBinding.tvdealResult.text = "处理结果：${
                if (result) {
                    "通过"
                } else {
                    "驳回"
                }
            }"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryView {
        return HistoryView(
            AdapterRepairHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: HistoryView, position: Int) {
        // Holders are not reused, so the early return in bindView can't leave another row's result
        // text showing.
        holder.setIsRecyclable(false)
        holder.bindView(position)
    }
}
