/*
 * Lists orders as cards showing the order code, the supplier shop name, and the first item's name
 * and quantity. Button taps are forwarded to an OnOrderClickListener. That listener is stored
 * through setOnItemClickListener and read only when a button is tapped, not at bind time. So a
 * listener set after rows are bound still receives taps, and taps before any listener is set do
 * nothing.
 */
package com.yf.accept.material.create

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yf.accept.databinding.AdapterOrderListBinding
import com.yf.accept.material.bean.OrderInfo
import com.yf.accept.photograph.adapter.AddImage2Adapter

class OrderListAdapter(private val mList: List<OrderInfo>) :
    RecyclerView.Adapter<OrderListAdapter.OrderView>() {
    /**
     * Stays null until setOnItemClickListener runs, and taps in the meantime are ignored.
     */
    private var onOrderClickListener: OnOrderClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderView =
        OrderView(
            AdapterOrderListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = mList.size

    override fun onBindViewHolder(holder: OrderView, position: Int) {
        holder.setIsRecyclable(false)
        holder.bindView(position)
    }

    fun setOnItemClickListener(listener: OnOrderClickListener) {
        this.onOrderClickListener = listener
    }

    inner class OrderView(private val mBinding: AdapterOrderListBinding) :
        AddImage2Adapter.ViewHolder(mBinding.root) {

        fun bindView(position: Int) {
            val info = mList[position]

            mBinding.tvOrderNumber.text = String.format("订单号：%s", info.code)
            // The 下单人 label is filled from supplierShopName, and userMobile is not shown.
            mBinding.tvCreator.text = String.format("下单人：%s", info.supplierShopName)
            // With a null or empty item list the material fields keep their layout text, but the
            // buttons still get listeners.
            val orderItems = info.orderItems
            if (!orderItems.isNullOrEmpty()) {
                // Only index 0 is rendered on the card, and any further items are not displayed
                // here.
                mBinding.tvName.text = String.format("材料名称：%s", orderItems[0].goodsName)
                mBinding.tvCount.text = String.format("进场数量：%s", orderItems[0].buyNum)
            }

            // Each lambda captures this row's info, so binding the row again replaces the
            // listeners with ones for the new order.
            mBinding.btnConfirm.setOnClickListener {
                onOrderClickListener?.onConfirm(info)
            }
            mBinding.btnLookMore.setOnClickListener {
                onOrderClickListener?.onLookMore(info)
            }
        }
    }
}
