/*
 * Renders one order's items for OrderItemFragment, one row per entry with material name and entry
 * quantity. It reads the fragment's list by reference. The fragment therefore refills that list
 * and calls notifyDataSetChanged instead of building a new adapter.
 */
package com.yf.accept.material.create

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yf.accept.databinding.AdapterOrderItemInnerBinding
import com.yf.accept.material.bean.OrderItem
import com.yf.accept.photograph.adapter.AddImage2Adapter

class OrderItemsAdapter(private val mList: List<OrderItem>) :
    RecyclerView.Adapter<OrderItemsAdapter.OrderView>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderView = OrderView(
        AdapterOrderItemInnerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun getItemCount(): Int = mList.size

    override fun onBindViewHolder(holder: OrderView, position: Int) {
        // Holders are kept out of the recycle pool once bound.
        holder.setIsRecyclable(false)
        holder.bindView(position)
    }

    inner class OrderView(private val mBinding: AdapterOrderItemInnerBinding) :
        AddImage2Adapter.ViewHolder(mBinding.root) {

        fun bindView(position: Int) {
            val info = mList[position]
            mBinding.tvMaterialName.text = String.format("材料名称：%s", info.goodsName)
            // buyNum goes through %s, so null shows as "null" and 2.5f as "2.5".
            mBinding.tvMaterialCount.text = String.format("进场数量：%s", info.buyNum)
        }
    }
}
