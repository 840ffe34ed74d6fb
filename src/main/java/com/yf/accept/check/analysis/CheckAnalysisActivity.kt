/*
 * Shows a screen of work-order statistics. The layout is inflated and the list is wired to the
 * adapter, then the view model is asked to load the details. When the details arrive they are
 * flattened into eight labeled rows. Those rows go into the list the adapter already holds, and
 * the whole list is redrawn. Error messages from the same view model are shown as messages.
 */
package com.yf.accept.check.analysis

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.yf.accept.check.api.QualityCheckViewModel
import com.yf.accept.check.bean.AnalysisDetails
import com.yf.accept.check.bean.AnalysisInfo
import com.yf.accept.common.base.BaseActivity
import com.yf.accept.databinding.ActivityAnalysisInfoBinding

class CheckAnalysisActivity : BaseActivity() {
    private lateinit var mViewModel: QualityCheckViewModel
    private lateinit var mBinding:ActivityAnalysisInfoBinding
    private val mFunctionList = ArrayList<AnalysisInfo>()
    /**
     * The adapter is built lazily around this same list instance, so later changes to
     * mFunctionList show up after a notify call.
     */
    private val mHomeAdapter by lazy { CheckAnalysisAdapter(this, mFunctionList) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAnalysisInfoBinding.inflate(layoutInflater)
        initView()
        // initView only touches views inside mBinding, so it can run before the root view is
        // attached.
        setContentView(mBinding.root)
        initData()
    }

    private fun initView(){
        mBinding.layoutTitle.tvTitle.text = "数据分析"
        mBinding.layoutTitle.btnBack.setOnClickListener {
            finish()
        }
        mBinding.rvAnalysis.layoutManager = LinearLayoutManager(mBinding.rvAnalysis.context)
        mBinding.rvAnalysis.adapter = mHomeAdapter
    }

    private fun initData(){
        // Both observers are attached before loadAnalysisDetail is called, so the screen is
        // already listening when the load starts.
        mViewModel = ViewModelProvider(this).get(QualityCheckViewModel::class.java)
        mViewModel.errorMessage.observe(this){
            showMessage(it)
        }

        mViewModel.analysisDetails.observe(this){
            // Clearing first means each new emission replaces the rows instead of appending
            // another eight.
            mFunctionList.clear()
            mFunctionList.addAll(getAnalysisFormatData(it))
            // The whole list is refreshed because every row can change on each load.
            mHomeAdapter.notifyDataSetChanged()
        }
        mViewModel.loadAnalysisDetail()
    }

    /**
     * Row order fixes the adapter position, and therefore the progress color each row gets. The
     * total row is built with only a count and no rate argument.
     */
    private fun getAnalysisFormatData(info: AnalysisDetails):List<AnalysisInfo>{
        val list = ArrayList<AnalysisInfo>()
        list.add(AnalysisInfo("总工单",info.count))
        list.add(AnalysisInfo("已完成",info.completeCount,info.completeRate))
        list.add(AnalysisInfo("未完成",info.unCompleteCount,info.unCompleteRate))
        list.add(AnalysisInfo("期限内完成",info.completeOnTimeCount,info.completeOnTimeRate))
        list.add(AnalysisInfo("期限内未完成",info.unCompleteOnTimeCount,info.unCompleteOnTimeRate))
        list.add(AnalysisInfo("超期完成",info.overCompleteCount,info.overCompleteRate))
        list.add(AnalysisInfo("超期未完成",info.timeoutIncompleteCount,info.timeoutIncompleteRate))
        list.add(AnalysisInfo("未处理工单",info.untreatedCount,info.untreatedRate))
        return list

    }
}
