/*
 * A dialog that cannot be cancelled and lists SelectionInfo items under a title. The dialog
 * listens to its own adapter: each tap stores the item at the reported position, read from the
 * same list the adapter shows. Confirm closes the dialog and hands the stored item to the
 * OnConfirmListener. Cancel only closes the dialog. All setup runs from init, during construction.
 */
package com.yf.accept.quality.selection

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.yf.accept.databinding.DialogSelectionListBinding
import com.yf.accept.material.bean.BaseInfo
import com.yf.accept.quality.bean.SelectionInfo
import com.yf.accept.quality.bean.SelectionType

class BuildingSelectionDialog(
    context: Context,
    val title: String,
    val list: List<SelectionInfo>
) : Dialog(context), OnSelectionListener, View.OnClickListener {

    private val mBinding: DialogSelectionListBinding by lazy {
        DialogSelectionListBinding.inflate(LayoutInflater.from(context))
    }

    private val mAdapter: BuildingSelectionAdapter by lazy {
        BuildingSelectionAdapter(list)
    }

    private var mListener: OnConfirmListener? = null

    /**
     * Null until a row is tapped.
     */
    private var mSelected: SelectionInfo? = null

    init {
        initView()
    }

    private fun initView() {
        // With no window, all setup is skipped and the dialog has no content.
        if (window == null) return
        // ARGB zero is a fully transparent background.
        window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        setContentView(mBinding.root)
        mBinding.tvTitle.text = title
        mAdapter.setOnSelectionListener(this)
        mBinding.rvHouseList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // Back presses do not close the dialog; only the two buttons do.
        setCancelable(false)
        mBinding.btnConfirm.setOnClickListener(this)
        mBinding.btnCancel.setOnClickListener(this)
        setContentView(mBinding.root)
    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        mListener = listener
    }

    override fun onSelect(position: Int) {
        mSelected = list[position]
    }

    override fun onClick(v: View?) {
        if (v == null) return
        if (v == mBinding.btnCancel) {
            dismiss()
        } else if (v == mBinding.btnConfirm) {
            // Dismisses first; if nothing was tapped, Confirm closes without calling the listener.
            dismiss()
            if (mSelected != null) {
                mListener?.onConfirm(mSelected!!)
            }
        }
    }

    /**
     * This overload and the next are left empty.
     */
    override fun onSelect(info: BaseInfo, type: SelectionType?) {
    }

    override fun onSelect(list: List<BaseInfo>, type: SelectionType?) {
    }
}
