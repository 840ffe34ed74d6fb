/*
 * Shows a list of BaseInfo items for one SelectionType, loads it through a SelectionViewModel
 * shared with the host activity, and writes the user's pick back into that ViewModel. onCreateView
 * runs initView, bindViewData and initData in that order. initData's first load calls mViewModel,
 * so bindViewData must already have set it. The adapter wraps mList, and refreshView changes mList
 * in place whenever the observed LiveData emits. The search text is kept in mSearchContent and
 * passed to every load, and the confirm button only navigates back.
 */
package com.yf.accept.quality.selection

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.yf.accept.common.base.AbsBaseActivity
import com.yf.accept.databinding.FragmentSelectionBinding
import com.yf.accept.material.bean.BaseInfo
import com.yf.accept.material.mvvm.SelectionViewModel
import com.yf.accept.quality.bean.SelectionType

class SelectionFragment() : Fragment(), OnSelectionListener {

    // Kept in the arguments, so a fragment that the system re-creates keeps its type.
    constructor(type: SelectionType) : this() {
        arguments = Bundle().apply { putSerializable("type", type) }
    }

    /**
     * Read on first use in initView. requireArguments throws if the fragment was built without
     * arguments, and the cast fails if "type" holds anything else.
     */
    private val mType by lazy { requireArguments().getSerializable("type") as SelectionType }

    private lateinit var mBinding: FragmentSelectionBinding
    private lateinit var mViewModel: SelectionViewModel

    /**
     * The adapter is given this same list object, so clearing and refilling it here changes what
     * the adapter shows without creating a new adapter.
     */
    private val mList = mutableListOf<BaseInfo>()
    /**
     * Stays null until the first search, so the first load is sent a null filter.
     */
    private var mSearchContent: String? = null
    private val mAdapter by lazy { SelectionListAdapter(mList) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d("TAG", "onCreateView: ")
        mBinding = FragmentSelectionBinding.inflate(inflater, container, false)
        initView()
        bindViewData()
        initData()
        return mBinding.root
    }

    private fun initView() {
        mAdapter.setOnSelectionListener(this)
        mBinding.rvSelector.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // Only the IME search action reloads. An empty box gives "" rather than null. Returning
        // false lets the editor's default handling run as well.
        mBinding.editSearchName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mSearchContent = mBinding.editSearchName.text.toString()
                reloadData()
            }
            false
        }
        // CheckPartName hides the search box, so its loads always receive a null filter.
        mBinding.editSearchName.visibility =
            if (mType == SelectionType.CheckPartName) View.GONE else View.VISIBLE
        // Each tap already writes into the ViewModel, so confirm only leaves the screen. If the
        // host is not an AbsBaseActivity, the cast yields null and the tap does nothing.
        mBinding.btnConfirm.setOnClickListener {
            (activity as? AbsBaseActivity)?.goBack()
        }
    }

    private fun bindViewData() {
        // Shared with the host activity so the chosen values reach it
        mViewModel = ViewModelProvider(requireActivity()).get(SelectionViewModel::class.java)
        // Only the list that matches mType is observed; other types still observe every list.
        mViewModel.errorMessage.observe(viewLifecycleOwner, ::showMessage)
        when (mType) {
            SelectionType.BuilderComp -> mViewModel.acceptorList.observe(viewLifecycleOwner, ::refreshView)
            SelectionType.SupervisorComp -> mViewModel.overseeList.observe(viewLifecycleOwner, ::refreshView)
            SelectionType.WorkerComp -> mViewModel.workerList.observe(viewLifecycleOwner, ::refreshView)
            SelectionType.PartName, SelectionType.CheckPartName -> mViewModel.partList.observe(viewLifecycleOwner, ::refreshView)
            SelectionType.Supplier -> mViewModel.suppliers.observe(viewLifecycleOwner, ::refreshView)
            SelectionType.MaterialName -> mViewModel.nameList.observe(viewLifecycleOwner, ::refreshView)
            else -> {
                mViewModel.acceptorList.observe(viewLifecycleOwner, ::refreshView)
                mViewModel.overseeList.observe(viewLifecycleOwner, ::refreshView)
                mViewModel.workerList.observe(viewLifecycleOwner, ::refreshView)
                mViewModel.partList.observe(viewLifecycleOwner, ::refreshView)
                mViewModel.suppliers.observe(viewLifecycleOwner, ::refreshView)
                mViewModel.nameList.observe(viewLifecycleOwner, ::refreshView)
            }
        }
    }

    /**
     * Replaces the whole contents, so a search that returns nothing leaves the list empty. For
     * example, three rows followed by an empty result show zero rows.
     */
    private fun refreshView(list: List<BaseInfo>) {
        mList.clear()
        if (list.isNotEmpty()) {
            mList.addAll(list)
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The type must reach the adapter before rows bind, because it decides which name field is
     * shown and whether several rows can be picked.
     */
    private fun initData() {
        mAdapter.setSelectionType(mType)
        reloadData()
    }

    /**
     * PartName and CheckPartName call different loaders, but both are observed through partList.
     * Types not listed here load nothing.
     */
    private fun reloadData() {
        when (mType) {
            SelectionType.BuilderComp -> mViewModel.loadAcceptorList(mSearchContent)
            SelectionType.SupervisorComp -> mViewModel.loadOverseeList(mSearchContent)
            SelectionType.WorkerComp -> mViewModel.loadWorkerList(mSearchContent)
            SelectionType.PartName -> mViewModel.loadPartList(mSearchContent)
            SelectionType.CheckPartName -> mViewModel.loadCheckPartList(mSearchContent)
            SelectionType.Supplier -> mViewModel.loadSuppliers(mSearchContent)
            SelectionType.MaterialName -> mViewModel.loadMaterialNameList(mSearchContent)
            else -> {}
        }
    }

    private fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Branches on this fragment's own mType and ignores the type argument. PartName and
     * CheckPartName both write mSelectedPart. MaterialName has no branch because its picks arrive
     * through the list overload.
     */
    override fun onSelect(info: BaseInfo, type: SelectionType?) {
        when (mType) {
            SelectionType.BuilderComp -> {
                mViewModel.mSelectedBuilder.value = info
            }
            SelectionType.SupervisorComp -> {
                mViewModel.mSelectedSupervisor.value = info
            }
            SelectionType.WorkerComp -> {
                mViewModel.mSelectedWorker.value = info
            }
            SelectionType.PartName -> {
                mViewModel.mSelectedPart.value = info
            }
            SelectionType.CheckPartName -> {
                mViewModel.mSelectedPart.value = info
            }
            SelectionType.Supplier ->{
                mViewModel.mSelectedSupplier.value =info
            }
            else -> {}
        }
    }

    /**
     * Receives the full current selection, not just the row that was tapped, and stores it only
     * for MaterialName.
     */
    override fun onSelect(list: List<BaseInfo>, type: SelectionType?) {
        if (type == SelectionType.MaterialName) {
            mViewModel.mSelectedNameList.value = list
        }
    }

    /**
     * Required by OnSelectionListener. This fragment takes no action on a position-only selection.
     */
    override fun onSelect(position: Int) {}

}
