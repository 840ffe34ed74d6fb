/*
 * Shows one project's land parcels and, for the selected parcel, tiles with item counts by state.
 * After the views are bound, the project list loads first. Its observer picks the saved project or
 * the first one and asks for that project's lands. The land observer picks a parcel, which
 * requests home data. The home-data observer rebuilds the tiles according to the user's role.
 * Tapping a tile opens the list screen for that tile's state, and the create button passes on the
 * current project and land.
 */
package com.yf.accept.quality.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.yf.accept.common.adapter.LandListAdapter
import com.yf.accept.common.base.BaseActivity
import com.yf.accept.common.listener.OnItemClickListener
import com.yf.accept.common.utils.LocalDataUtil
import com.yf.accept.common.widget.SelectProjectDialog
import com.yf.accept.databinding.ActivitySafetyHomeBinding
import com.yf.accept.material.bean.LandInfo
import com.yf.accept.material.bean.ProjectInfo
import com.yf.accept.quality.bean.FunctionInfo
import com.yf.accept.quality.create.CreateQualitySafetyActivity
import com.yf.accept.quality.list.QualitySafetyListActivity
import com.yf.accept.quality.viewmodel.CommonViewModel
import com.yf.accept.quality.viewmodel.QualitySafetyViewModel
import java.io.Serializable

/*
 * 安全质量首页
 * */
class SafetyHomeActivity : BaseActivity(),
    View.OnClickListener,
    OnItemClickListener,
    OnFunctionClickListener {
    private lateinit var mBinding : ActivitySafetyHomeBinding
    /**
     * The land whose home data was last requested. refreshHomeDataView compares against it to skip
     * repeat loads, and onResume reloads its data.
     */
    private var mLandInfo : LandInfo? = null
    private lateinit var mViewModel : QualitySafetyViewModel
    private lateinit var commonViewModel : CommonViewModel
    /**
     * Stays null until a non-empty project list arrives; while it is null, refreshLandListView
     * does nothing.
     */
    private var mProjectInfo : ProjectInfo? = null

    //地块信息
    private val mLandList = arrayListOf<LandInfo>()
    private val mLandListAdapter : LandListAdapter by lazy { LandListAdapter(mLandList,this) }

    //功能列表
    private val mUserRole = LocalDataUtil.getCurrentRole()
    private val mFunctionList = arrayListOf<FunctionInfo>()
    private val mHomeAdapter : SafetyHomeAdapter by lazy { SafetyHomeAdapter(mFunctionList) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySafetyHomeBinding.inflate(layoutInflater)
        initView()
        setContentView(mBinding.root)
        initData()
    }

    private fun initView(){
        mBinding.apply {
            layoutTitle.tvTitle.text = "质量安全"
            layoutTitle.btnBack.setOnClickListener(this@SafetyHomeActivity)
            btnChange.setOnClickListener(this@SafetyHomeActivity)

            mLandListAdapter.setOnItemClickListener(this@SafetyHomeActivity)
            rvTerritoryList.layoutManager = LinearLayoutManager(rvTerritoryList.context,
                LinearLayoutManager.HORIZONTAL,false)
            rvTerritoryList.adapter = mLandListAdapter

            mHomeAdapter.setOnFunctionClickListener(this@SafetyHomeActivity)
            rvFunction.layoutManager = GridLayoutManager(rvFunction.context,2)
            rvFunction.adapter = mHomeAdapter

            // The worker role cannot create new items, so the button is hidden for it.
            btnCreateNew.visibility = if(LocalDataUtil.getCurrentRole()=="worker")View.GONE else View.VISIBLE
            btnCreateNew.setOnClickListener(this@SafetyHomeActivity)
        }
    }

    private fun initData(){
        commonViewModel = ViewModelProvider(this)[CommonViewModel::class.java]
        commonViewModel.errorMessage.observe(this){showMessage(it)}
        commonViewModel.projectList.observe(this){
            // An empty list keeps the current project and lands as they are.
            if (it.isEmpty()) return@observe
            val projectId = LocalDataUtil.getProjectId()
            // Defaults to the first project. Example: saved id p2 with list [p1, p2] selects p2,
            // while a saved id missing from the list keeps p1.
            mProjectInfo = it[0]
            if (!TextUtils.isEmpty(projectId)) {
                val find = it.firstOrNull { info -> info.id == projectId }
                if(find == null){
                    refreshLandListView()
                    return@observe
                }
                mProjectInfo = find
            }
            refreshLandListView()
        }
        commonViewModel.landList.observe(this){
            // An empty land list leaves the previous parcels on screen.
            if (it.isEmpty()) return@observe
            mLandList.clear()
            mLandList.addAll(it)
            // Keeps the previous parcel if it is still present, otherwise index 0. Example: the
            // old land sits at index 2 of the new list, so index 2 is selected.
            var selectIndex = 0
            val landInfo = mLandInfo
            if(landInfo!=null){
                val landFind = mLandList.firstOrNull { info -> info.id == landInfo.id }
                if(landFind!=null){
                    selectIndex = mLandList.indexOf(landFind)
                }
            }
            mLandListAdapter.setSelectedPosition(selectIndex)
            mLandListAdapter.notifyDataSetChanged()
            // Requests new data only when this parcel differs from mLandInfo.
            refreshHomeDataView(mLandList[selectIndex])
        }
        commonViewModel.loadProjectList()

        mViewModel = ViewModelProvider(this)[QualitySafetyViewModel::class.java]
        mViewModel.errorMessage.observe(this){
            showMessage(it)
        }
        mViewModel.homeData.observe(this){
            // Workers get three tiles (states 1, 2 and 3); other roles get four (states 0, 1, 1
            // and 3). The 已完成 tile is added last in both cases.
            mFunctionList.clear()
            if(mUserRole=="worker"){
                mFunctionList.add(FunctionInfo("待处理",1,it.waitDealNum))
                mFunctionList.add(FunctionInfo("待验证",2,it.dealingNum))
            }else{
                mFunctionList.add(FunctionInfo("进行中",0,it.dealingNum))
                mFunctionList.add(FunctionInfo("待审批",1,it.waitDealNum))
                mFunctionList.add(FunctionInfo("延期处理",1,it.delayNum))
            }
            mFunctionList.add(FunctionInfo("已完成",3,it.finishedNum))
            mHomeAdapter.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View?) {
        if(v == null) return
        if(v == mBinding.layoutTitle.btnBack){
            finish()
        }else if(v == mBinding.btnChange){
            showSelectProjectDialog()
        }else if(v == mBinding.btnCreateNew){
            //新增
            val intent = Intent(this,CreateQualitySafetyActivity::class.java)
            // The casts select the Serializable overload of putExtra, so a null project or land is
            // passed as null.
            intent.putExtra("landInfo",mLandInfo as Serializable?)
            intent.putExtra("projectInfo",mProjectInfo as Serializable?)
            startActivity(intent)
        }
    }

    /**
     * 跳转至列表
     * */
    private fun intentToList(state:Int,title:String){
        val intent = Intent(this,QualitySafetyListActivity::class.java)
        intent.putExtra("state",state)
        intent.putExtra("title",title)
        startActivity(intent)
    }

    override fun onItemClick(position: Int) {
        // Ignores positions past the current list, for example taps landing after the list has
        // been replaced.
        if (position >= mLandList.size) return
        refreshHomeDataView(mLandList[position])
    }

    private fun showSelectProjectDialog(){
        // The dialog opens only once the project list has loaded.
        val list = commonViewModel.projectList.value ?: return
        val dialog = SelectProjectDialog.newInstance(this,list)
        dialog.setOnConfirmClickListener {
            // A negative index means nothing was chosen. Picking the current project again does
            // nothing, so the lands are not reloaded.
            if(it < 0) return@setOnConfirmClickListener
            val id = list[it].id
            if(id != mProjectInfo?.id){
                mProjectInfo = list[it]
                refreshLandListView()
            }
        }
        dialog.show()
    }

    private fun refreshLandListView(){
        val projectInfo = mProjectInfo ?: return
        mBinding.tvProjectName.text = String.format("项目名称：%s",projectInfo.nickName)
        commonViewModel.loadLandList(projectInfo.id)
    }

    private fun refreshHomeDataView(info: LandInfo){
        // Re-selecting the current parcel does not reload its counts.
        if(info.id == mLandInfo?.id) return
        mLandInfo = info
        val userRole = mUserRole ?: return
        // A missing project id is sent as an empty string.
        mViewModel.loadHomeData(userRole,mProjectInfo?.id ?: "",info.id)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the counts whenever the screen comes back to the foreground. It is skipped
        // until a parcel has been selected.
        val landInfo = mLandInfo ?: return
        val userRole = mUserRole ?: return
        mViewModel.loadHomeData(userRole,mProjectInfo?.id ?: "",landInfo.id)
    }

    override fun onFunctionClick(function: FunctionInfo) {
        // The tile's subtitle becomes the list screen's title.
        intentToList(function.state,function.subtitle)
    }
}
