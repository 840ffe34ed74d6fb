/*
 * Lets the user pick a building, unit, floor and house in cascading order, each level offered from
 * the children of the level above, and shows the combined choice on the confirm button. The picks
 * live as LiveData in BuildingSelectionViewModel, and the building list comes from
 * CommonViewModel. Observers update each label, clear the next level when a level becomes null,
 * and rebuild the confirm text. Clearing chains downward, because each cleared value fires the
 * observer that clears the next one.
 */
package com.yf.accept.quality.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.yf.accept.check.create.CreateQualityCheckActivity
import com.yf.accept.databinding.FragmentBuildingSelectionBinding
import com.yf.accept.quality.bean.SelectionInfo
import com.yf.accept.quality.create.CreateQualitySafetyActivity
import com.yf.accept.quality.viewmodel.BuildingSelectionViewModel
import com.yf.accept.quality.viewmodel.CommonViewModel

class BuildingSelectionFragment : Fragment(), View.OnClickListener {

    private lateinit var mViewModel: CommonViewModel
    lateinit var mBuildViewModel: BuildingSelectionViewModel

    private lateinit var mBinding: FragmentBuildingSelectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to the host activity, so the picks are shared with the
        // activity and anything else it hosts.
        mViewModel = ViewModelProvider(requireActivity())[CommonViewModel::class.java]
        mBuildViewModel = ViewModelProvider(requireActivity())[BuildingSelectionViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is rebuilt on every view creation, so listeners and observers are attached
        // again each time.
        mBinding = FragmentBuildingSelectionBinding.inflate(inflater, container, false)
        initView()
        bindViewData()
        return mBinding.root
    }

    private fun initView() {
        mBinding.tvBuildName.setOnClickListener(this)
        mBinding.tvUnitName.setOnClickListener(this)
        mBinding.tvFloorName.setOnClickListener(this)
        mBinding.tvHouseName.setOnClickListener(this)

        // Closes the screen through whichever of the two known host activities is present; with
        // any other host the button does nothing.
        mBinding.btnSubmit.setOnClickListener {
            (activity as? CreateQualityCheckActivity)?.onBackPressed()
            (activity as? CreateQualitySafetyActivity)?.onBackPressed()
        }
    }

    private fun bindViewData() {
        mViewModel.errorMessage.observe(viewLifecycleOwner) {
            showMessage(it)
        }
        // The building list stays empty until this load finishes, and until then a tap on the
        // building label does nothing.
        mViewModel.loadProjectTree()

        // LiveData also delivers the current value when the view lifecycle starts, so labels are
        // restored after the view is recreated.
        mBuildViewModel.mBuildInfo.observe(viewLifecycleOwner) {
            val name = it?.name ?: ""
            mBinding.tvBuildName.text = name
            // A null building clears the unit, which in turn clears the floor and then the house.
            if (it == null) {
                mBuildViewModel.mUnitInfo.value = null // 重置下级检索条件
            }
            refreshConfirmView()
        }
        mBuildViewModel.mUnitInfo.observe(viewLifecycleOwner) {
            val name = it?.name ?: ""
            mBinding.tvUnitName.text = name
            if (it == null) {
                mBuildViewModel.mFloorInfo.value = null // 重置下级检索条件
            }
            refreshConfirmView()
        }
        mBuildViewModel.mFloorInfo.observe(viewLifecycleOwner) {
            val name = it?.name ?: ""
            mBinding.tvFloorName.text = name
            if (it == null) {
                mBuildViewModel.mHouseInfo.value = null // 重置下级检索条件
            }
            refreshConfirmView()
        }
        // The house is the lowest level, so nothing below it needs clearing.
        mBuildViewModel.mHouseInfo.observe(viewLifecycleOwner) {
            val name = it?.name ?: ""
            mBinding.tvHouseName.text = name
            refreshConfirmView()
        }
    }

    /**
     * Joins whichever levels are set, separated by spaces; for example building "1", unit "2",
     * floor "3" and no house give "1 2 3".
     */
    private fun refreshConfirmView() {
        val builder = StringBuilder()
        mBuildViewModel.mBuildInfo.value?.also {
            builder.append(it.name)
        }
        mBuildViewModel.mUnitInfo.value?.also {
            builder.append(" ")
            builder.append(it.name)
        }
        mBuildViewModel.mFloorInfo.value?.also {
            builder.append(" ")
            builder.append(it.name)
        }
        mBuildViewModel.mHouseInfo.value?.also {
            builder.append(" ")
            builder.append(it.name)
        }
        mBinding.btnConfirm.text = "已选定：%s".format(builder)
    }

    private fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onClick(v: View?) {
        if (v == null) return
        if (v == mBinding.tvBuildName) {
            // If the list is not loaded yet, or is not a List, the tap is ignored without a
            // message.
            val buildList = mViewModel.buildingList.value as? List<SelectionInfo> ?: return
            BuildingSelectionDialog(requireContext(), "选择楼号", buildList).apply {
                setOnConfirmListener(object : OnConfirmListener {
                    override fun onConfirm(info: SelectionInfo) {
                        mBuildViewModel.mBuildInfo.value = info
                        // Clearing the unit starts the chain of observers that also clears the
                        // floor and the house.
                        mBuildViewModel.mUnitInfo.value = null // 重置下级检索条件
                    }
                })
            }.show()
        } else if (v == mBinding.tvUnitName) {
            // The level number tells selectChildren which LiveData the confirmed item goes into.
            selectChildren(2, mBuildViewModel.mBuildInfo.value, "楼号", "单元")
        } else if (v == mBinding.tvFloorName) {
            selectChildren(3, mBuildViewModel.mUnitInfo.value, "单元", "楼层")
        } else if (v == mBinding.tvHouseName) {
            selectChildren(4, mBuildViewModel.mFloorInfo.value, "楼层", "户号")
        }
    }

    /**
     * The parent level must be picked first, and that parent must have a children list.
     */
    private fun selectChildren(level: Int, info: SelectionInfo?, parent: String, current: String) {
        if (info == null) {
            showMessage("请先选择%s".format(parent))
            return
        }
        val list = info.children
        if (list == null) {
            showMessage("数据为空")
            return
        }
        // An empty children list still opens the dialog; only a null list is refused.
        BuildingSelectionDialog(requireContext(), "选择%s".format(current), list).apply {
            // The lambda parameter shadows the outer info, so it holds the item the user
            // confirmed, not the parent.
            this.setOnConfirmListener { info ->
                when (level) {
                    2 -> {
                        mBuildViewModel.mUnitInfo.value = info
                        mBuildViewModel.mFloorInfo.value = null // 重置下级检索条件
                    }
                    3 -> {
                        mBuildViewModel.mFloorInfo.value = info
                        mBuildViewModel.mHouseInfo.value = null // 重置下级检索条件
                    }
                    4 -> {
                        mBuildViewModel.mHouseInfo.value = info
                    }
                }
            }
        }.show()
    }
}
