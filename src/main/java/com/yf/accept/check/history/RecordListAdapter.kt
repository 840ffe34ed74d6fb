/*
 * Binds RecordInfo rows for the two record lists: mType picks which fields fill each row, and it
 * must equal one of the two type strings exactly, or a row gets only its label.
 */
package com.yf.accept.check.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yf.accept.check.bean.RecordInfo
import com.yf.accept.databinding.AdapterRecordListBinding

class RecordListAdapter(private val mList: List<RecordInfo>, private val mType: String) : RecyclerView.Adapter<RecordListAdapter.RecordView>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecordView{
        val binding = AdapterRecordListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecordView(binding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: RecordView, position: Int) {
        // Each row sets a field only when its value is non-null, so a reused holder could show
        // another row's text; turning off recycling avoids that.
        holder.setIsRecyclable(false)
        holder.bindView(position)
    }

    inner class RecordView(val binding: AdapterRecordListBinding) : RecyclerView.ViewHolder(binding.root){
        fun bindView(position: Int){
            val info = mList[position]
            binding.tvTimeTitle.text = "操作类型："
            // Order rows take formActionName for tvTime, while delay rows below take actionName.
            if (mType == "工单记录"){
                binding.tvTime.text = info.formActionName
                info.userName?.run {
                    binding.tvName.text = String.format("操作人：%s", this)
                }
                // tvRemark is set from createTime and then appended to: with createTime T and
                // formActionRemarks R it reads 操作时间：T, then 操作记录：R on a new line, but if
                // createTime is null the appends follow the view's existing text.
                info.createTime?.run {
                    binding.tvRemark.text = String.format("操作时间：%s", this)
                }
                info.formActionRemarks?.run {
                    binding.tvRemark.append(String.format("\n操作记录：%s", this))
                }
            } else if (mType == "延期记录"){
                binding.tvTime.text = info.actionName
                info.userName?.run {
                    binding.tvName.text = String.format("操作人：%s", this)
                }
                info.createTime?.run {
                    binding.tvRemark.text = String.format("操作时间：%s", this)
                }

                info.formActionRemarks?.run {
                    binding.tvRemark.append(String.format("\n操作记录：%s", this))
                }
                info.delayRemarks?.run {
                    binding.tvRemark.append(String.format("\n延期原因：%s", this))
                }
                info.approveRemarks?.run {
                    binding.tvRemark.append(String.format("\n审核描述：%s", this))
                }
            }
        }
    }
}
