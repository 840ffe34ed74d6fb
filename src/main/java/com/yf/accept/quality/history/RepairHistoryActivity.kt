/*
 * Shows the repair history list for the record whose id arrives in the launching intent's "id"
 * extra. onCreate inflates the binding and calls initView, which wires the list and the view model
 * observers. onResume then asks the view model to load the history. Each repairHistory emission
 * refills mList in place and refreshes the adapter, which holds that same list instance.
 */
package com.yf.accept.quality.history

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.yf.accept.common.base.BaseActivity
import com.yf.accept.databinding.ActivityRepairHistoryBinding
import com.yf.accept.quality.bean.RepairHistory
import com.yf.accept.quality.viewmodel.QualitySafetyViewModel

class RepairHistoryActivity : BaseActivity() {
    private lateinit var mBinding: ActivityRepairHistoryBinding
    private lateinit var mViewModel: QualitySafetyViewModel

    private val mList = ArrayList<RepairHistory>()
    /**
     * Lazy, so the adapter is first built in initView and keeps a reference to mList rather than a
     * copy; mList must therefore be changed in place, never reassigned.
     */
    private val mAdapter: RepairHistoryAdapter by lazy {
        RepairHistoryAdapter(mList)
    }
    /**
     * Stays null when the intent has no "id" extra, and then onResume never requests a load.
     */
    private var mId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityRepairHistoryBinding.inflate(layoutInflater)
        // initView runs before setContentView, which is fine because it only touches the already
        // inflated binding.
        initView()
        setContentView(mBinding.root)
    }

    private fun initView() {
        mBinding.layoutTitle.tvTitle.text = "整改历史"
        mBinding.layoutTitle.btnBack.setOnClickListener {
            finish()
        }

        mId = intent.getStringExtra("id")
        mBinding.rvHistory.layoutManager = LinearLayoutManager(mBinding.rvHistory.context)
        mBinding.rvHistory.adapter = mAdapter

        mViewModel = ViewModelProvider(this)[QualitySafetyViewModel::class.java]
        mViewModel.errorMessage.observe(this) {
            showMessage(it)
        }
        // Clearing before adding means repeated loads from onResume replace the rows instead of
        // duplicating them.
        mViewModel.repairHistory.observe(this) {
            mList.clear()
            mList.addAll(it)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onCreate re-fetches every time the screen comes back to the
        // foreground.
        mId?.let {
            mViewModel.loadRepairHistory(it)
        }
    }
}
