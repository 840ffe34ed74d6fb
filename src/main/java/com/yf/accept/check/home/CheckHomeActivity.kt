/*
 * Runs the quality inspection home screen: the user picks a project and then a land parcel, and
 * the screen shows status counts for that parcel as a grid of tiles that open the matching list
 * screens. Loading is a chain of LiveData callbacks. loadProjectList fills projectList, whose
 * observer chooses mProjectInfo and calls loadLandList. The landList observer chooses mLandInfo
 * and calls loadHomeData, and the homeData observer rebuilds mFunctionList for the grid.
 * mProjectInfo and mLandInfo are the shared selection read by every reload, by the create button
 * and by onResume.
 */
package com.yf.accept.check.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.yf.accept.check.analysis.CheckAnalysisActivity
import com.yf.accept.check.api.QualityCheckViewModel
import com.yf.accept.check.create.CreateQualityCheckActivity
import com.yf.accept.check.list.QualityCheckListActivity
import com.yf.accept.check.list.UncheckOrderListActivity
import com.yf.accept.common.adapter.LandListAdapter
import com.yf.accept.common.base.BaseActivity
import com.yf.accept.common.listener.OnItemClickListener
import com.yf.accept.common.utils.LocalDataUtil
import com.yf.accept.common.widget.SelectProjectDialog
import com.yf.accept.databinding.ActivityQualityCheckHomeBinding
import com.yf.accept.material.bean.LandInfo
import com.yf.accept.material.bean.ProjectInfo
import com.yf.accept.quality.bean.FunctionInfo
import com.yf.accept.quality.home.OnFunctionClickListener
import com.yf.accept.quality.home.SafetyHomeAdapter
import com.yf.accept.quality.viewmodel.CommonViewModel

/**
 * Acts as the click listener for its own buttons, the land list adapter and the function grid
 * adapter, so every callback arrives in this class.
 */
class CheckHomeActivity : BaseActivity(), View.OnClickListener, OnItemClickListener,
    OnFunctionClickListener {

    private lateinit var mBinding: ActivityQualityCheckHomeBinding
    private lateinit var mViewModel: QualityCheckViewModel
    private lateinit var commonViewModel: CommonViewModel

    /**选中的项目信息*/
    private var mProjectInfo: ProjectInfo? = null

    /**地块信息*/
    private var mLandInfo: LandInfo? = null

    /**地块信息列表数据*/
    private val mLandList = ArrayList<LandInfo>()

    /**地块列表适配器*/
    private val mLandListAdapter by lazy { LandListAdapter(mLandList, this) }

    /**用户当前身份角色*/
    private val mUserRole: String? = LocalDataUtil.getCurrentRole()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityQualityCheckHomeBinding.inflate(layoutInflater)

        // The views and both RecyclerViews are wired before initData registers any observer, so
        // list updates from the view models always find an adapter attached.
        initView()
        setContentView(mBinding.root)

        initData()
    }

    private fun initView() {
        mBinding.layoutTitle.tvTitle.text = "质量巡检"
        mBinding.layoutTitle.btnBack.setOnClickListener(this)
        mBinding.btnChange.setOnClickListener(this)

        mLandListAdapter.setOnItemClickListener(this)
        mBinding.rvTerritoryList.layoutManager =
            LinearLayoutManager(mBinding.rvTerritoryList.context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvTerritoryList.adapter = mLandListAdapter

        // Reading mHomeAdapter here creates it through lazy; mFunctionList already exists because
        // plain property initializers run when the activity is constructed.
        mHomeAdapter.setOnFunctionClickListener(this)
        mBinding.rvFunction.layoutManager =
            GridLayoutManager(mBinding.rvFunction.context, 2)
        mBinding.rvFunction.adapter = mHomeAdapter

        //新建按钮仅对 qc_consult 角色显示
        mBinding.btnCreateNew.visibility = if (LocalDataUtil.getCurrentRole() != "qc_consult") View.GONE else View.VISIBLE
        mBinding.btnCreateNew.setOnClickListener(this)
    }

    private fun initData() {
        commonViewModel = ViewModelProvider(this)[CommonViewModel::class.java]
        commonViewModel.errorMessage.observe(this) { msg -> showMessage(msg) }
        commonViewModel.projectList.observe(this) { list ->
            if (list.isEmpty()) return@observe

            val lastSelectedId = LocalDataUtil.getProjectId()
            // Defaults to the first project, then prefers the one whose id equals the stored
            // project id; e.g. stored "p2" with list [p1, p2] selects p2, while a blank or
            // unmatched id keeps p1.
            mProjectInfo = list[0]
            if (!TextUtils.isEmpty(lastSelectedId)) {
                for (projectInfo in list) {
                    if (projectInfo.id == lastSelectedId) {
                        mProjectInfo = projectInfo
                        break
                    }
                }
            }
            refreshLandListView()
        }
        commonViewModel.landList.observe(this) { list ->
            if (list.isEmpty()) return@observe

            mLandList.clear()
            mLandList.addAll(list)

            // Keeps the previously selected land when its id is still in the new list, otherwise
            // falls back to index 0; e.g. old land id B with new list [A, B, C] gives targetPos 1.
            var targetPos = 0
            mLandInfo?.let { old ->
                val find = mLandList.find { it.id == old.id }
                if (find != null) {
                    targetPos = mLandList.indexOf(find)
                }
            }
            mLandListAdapter.setSelectedPosition(targetPos)
            mLandListAdapter.notifyDataSetChanged()

            val target = mLandList[targetPos]
            // refreshHomeDataView skips the request when this land has the same id as mLandInfo,
            // so re-selecting the current land does not fetch the counts again.
            refreshHomeDataView(target)
        }
        commonViewModel.loadProjectList()

        mViewModel = ViewModelProvider(this)[QualityCheckViewModel::class.java]
        mViewModel.errorMessage.observe(this) { msg -> showMessage(msg) }
        mViewModel.homeData.observe(this) { info ->
            mFunctionList.clear()
            val handle = info.handleCount
            if (handle != null) {
                mFunctionList.add(FunctionInfo("未处理", 1, handle))
            }
            val under = info.underCount
            if (under != null) {
                mFunctionList.add(FunctionInfo("进行中", 2, under))
            }
            val verify = info.verifyCount
            if (verify != null) {
                mFunctionList.add(FunctionInfo("待验证", 3, verify))
            }
            val complete = info.completeCount
            if (complete != null) {
                mFunctionList.add(FunctionInfo("已完成", 4, complete))
            }
            val audit = info.auditCount
            if (audit != null) {
                mFunctionList.add(FunctionInfo("待审核", 5, audit))
            }
            val back = info.backCount
            if (back != null) {
                mFunctionList.add(FunctionInfo("已驳回", 6, back))
            }

            // The role is read again here instead of taken from mUserRole, so the analysis tile
            // (state 7) follows the role stored when the data arrives.
            val role = LocalDataUtil.getCurrentRole()
            if (role == "qc_consult" || role == "qc_leade") {
                mFunctionList.add(FunctionInfo("数据分析", 7))
            }

            mHomeAdapter.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return

        if (v == mBinding.layoutTitle.btnBack) {
            finish()
        } else if (v == mBinding.btnChange) {
            showSelectProjectDialog()
        } else if (v == mBinding.btnCreateNew) {
            //新建巡检单
            val intent = Intent(this, CreateQualityCheckActivity::class.java).apply {
                // Both extras may still be null if the project or land lists have not loaded yet.
                putExtra("landInfo", mLandInfo)
                putExtra("projectInfo", mProjectInfo)
            }
            startActivity(intent)
        }
    }

    /**
     * Backs the function grid; only the homeData observer fills it, and onFunctionClick hands its
     * entries to intentToList.
     */
    private val mFunctionList = ArrayList<FunctionInfo>()
    private val mHomeAdapter by lazy { SafetyHomeAdapter(mFunctionList) }

    private fun intentToList(state: Int, title: String) {
        // Routing goes by tile title, so these strings must match the titles built in the homeData
        // observer; the two review states send only the title and no state number.
        if (title == "待审核" || title == "已驳回") {
            val intent = Intent(this, UncheckOrderListActivity::class.java).apply {
                putExtra("title", title)
            }
            startActivity(intent)
        } else if (title == "数据分析") {
            val intent = Intent(this, CheckAnalysisActivity::class.java)
            startActivity(intent)
        } else {
            val intent = Intent(this, QualityCheckListActivity::class.java).apply {
                putExtra("state", state)
                putExtra("title", title)
            }
            startActivity(intent)
        }
    }

    override fun onItemClick(position: Int) {
        if (position < mLandList.size) {
            val show = mLandList[position]
            refreshHomeDataView(show)
        }
    }

    private fun showSelectProjectDialog() {
        // Uses the last value projectList delivered; before the first load completes it is null
        // and no dialog appears.
        val list = commonViewModel.projectList.value
        if (list != null) {
            val dialog = SelectProjectDialog.newInstance(this, list)
            dialog.setOnConfirmClickListener { pos ->
                if (pos < 0) return@setOnConfirmClickListener
                if (list[pos].id == mProjectInfo?.id) {
                    return@setOnConfirmClickListener
                }
                // mLandInfo is kept, so if the new project's land list holds a land with the same
                // id, that land stays selected.
                mProjectInfo = list[pos]
                refreshLandListView()
            }
            dialog.show()
        }
    }

    private fun refreshLandListView() {
        //获取地块列表
        val info = mProjectInfo ?: return
        // Shows the project's nickName before the land list request is sent.
        mBinding.tvProjectName.text = String.format("项目名称：%s", info.nickName)
        commonViewModel.loadLandList(info.id)
    }

    private fun refreshHomeDataView(landInfo: LandInfo) {
        //确定要查看的地块
        if (landInfo.id == mLandInfo?.id) {
            return
        }
        mLandInfo = landInfo
        if (mUserRole != null) {
            // mUserRole is read once when the activity is constructed; when it is null no counts
            // are requested, and a missing project id is sent as an empty string.
            mViewModel.loadHomeData(mProjectInfo?.id ?: "", landInfo.id)
        }
    }

    override fun onResume() {
        super.onResume()
        // On the first resume mLandInfo is still null and the observer chain loads the data
        // instead; later resumes, such as returning from a screen started here, fetch the counts
        // again for the current land.
        val landInfo = mLandInfo
        if (landInfo != null && mUserRole != null) {
            mViewModel.loadHomeData(mProjectInfo?.id ?: "", landInfo.id)
        }
    }

    override fun onFunctionClick(function: FunctionInfo) {
        // Passes the tile's state number and subtitle; intentToList routes on the subtitle.
        intentToList(function.state, function.subtitle)
    }
}
