/*
 * A form screen that builds a request for a new quality and safety issue and submits it through
 * QualitySafetyViewModel. The location, part and the three parties are chosen on other screens: a
 * click here calls the host's IntentToSelectAction, and the chosen values come back through
 * activity-scoped view models. The screen observes those view models and copies each value into a
 * label. Photos are picked, compressed and handed to UploadImageViewModel, and its remote picture
 * list replaces the local one. On submit the displayed labels are checked, then ids are collected
 * from the view models into a map.
 */
package com.yf.accept.quality.create

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.yf.accept.common.adapter.PictureListAdapter
import com.yf.accept.common.listener.OnPictureInfoClickListener
import com.yf.accept.common.utils.CustomDateUtils
import com.yf.accept.common.utils.GlideEngine
import com.yf.accept.common.utils.LocalDataUtil
import com.yf.accept.common.widget.SelectDateDialog
import com.yf.accept.databinding.FragmentCreateQualitySafetyBinding
import com.yf.accept.material.bean.LandInfo
import com.yf.accept.material.bean.PictureInfo
import com.yf.accept.material.bean.ProjectInfo
import com.yf.accept.material.mvvm.SelectionViewModel
import com.yf.accept.quality.viewmodel.BuildingSelectionViewModel
import com.yf.accept.quality.viewmodel.QualitySafetyViewModel
import com.yf.accept.quality.viewmodel.UploadImageViewModel

import java.io.File
import java.util.ArrayList

import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class CreateQualitySafetyFragment : Fragment(), View.OnClickListener, OnPictureInfoClickListener {
    /**
     * Read once when the fragment is constructed. Any role containing "leader" shows and requires
     * both the builder and the supervisor fields; the exact role "acceptor" only needs the
     * supervisor. Every other role needs neither.
     */
    private val mRole = LocalDataUtil.getCurrentRole()
    private lateinit var mBinding: FragmentCreateQualitySafetyBinding
    /**
     * Stays null until the host calls setOnSelectionListener. Until then the safe calls in onClick
     * mean clicks on the selection fields do nothing.
     */
    private var mIntentToSelectAction: IntentToSelectAction? = null
    /**
     * All four view models come from requireActivity(), so other fragments of the same activity
     * share the same instances. That sharing is how choices made on selection screens reach this
     * form.
     */
    private lateinit var mSelectionViewModel: SelectionViewModel
    private lateinit var mBuildingViewModel: BuildingSelectionViewModel
    private lateinit var mUploadImageViewModel: UploadImageViewModel
    private lateinit var mViewModel: QualitySafetyViewModel

    private var mProjectInfo: ProjectInfo? = null
    private var mLandInfo: LandInfo? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initData must run before initView, because initView reads the project and land loaded
        // from the intent. bindViewModel comes last, so the observers write into views that
        // already exist.
        mBinding = FragmentCreateQualitySafetyBinding.inflate(inflater, container, false)
        initData()
        initView()
        bindViewModel()
        return mBinding.root
    }

    private fun initData() {
        mSelectionViewModel = ViewModelProvider(requireActivity())[SelectionViewModel::class.java]
        mBuildingViewModel =
            ViewModelProvider(requireActivity())[BuildingSelectionViewModel::class.java]
        mUploadImageViewModel =
            ViewModelProvider(requireActivity())[UploadImageViewModel::class.java]
        mViewModel = ViewModelProvider(requireActivity())[QualitySafetyViewModel::class.java]
        // A missing extra leaves the field null. The TIRAMISU branch uses the typed overload of
        // getSerializableExtra, and older versions cast the result of the untyped call.
        activity?.intent?.let {
            mLandInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("landInfo", LandInfo::class.java)
            } else {
                it.getSerializableExtra("landInfo") as LandInfo?
            }

            mProjectInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("projectInfo", ProjectInfo::class.java)
            } else {
                it.getSerializableExtra("projectInfo") as ProjectInfo?
            }
        }

    }

    /**
     * The adapter holds this same list instance. Its contents must be changed in place, followed
     * by a notify call, and the list must never be reassigned.
     */
    private val mPictureList = mutableListOf<PictureInfo>()
    /**
     * Lazy because requireContext() only works once the fragment is attached. It is first touched
     * in initView, during onCreateView.
     */
    private val mPicturesAdapter: PictureListAdapter by lazy {
        PictureListAdapter(
            requireContext(),
            mPictureList,
            ""
        )
    }

    private fun initView() {
        // For example, project "A" and land "B" give "A-B". If both are missing, the label is just
        // "-".
        mBinding.tvProjectName.text =
            String.format("%s-%s", mProjectInfo?.name ?: "", mLandInfo?.name ?: "")

        mBinding.tvBuildName.setOnClickListener(this)
        mBinding.tvPartName.setOnClickListener(this)
        mBinding.tvRepairTime.setOnClickListener(this)
        mBinding.tvAcceptorName.setOnClickListener(this)
        mBinding.tvOverSeeName.setOnClickListener(this)
        mBinding.tvWorkerCrop.setOnClickListener(this)
        mBinding.btnSubmit.setOnClickListener(this)

        mPicturesAdapter.setEditable(true)
        mPicturesAdapter.setPictureInfoClickListener(this)
        mBinding.rvParkPictures.layoutManager =
            LinearLayoutManager(mBinding.rvParkPictures.context, RecyclerView.HORIZONTAL, false)
        mBinding.rvParkPictures.adapter = mPicturesAdapter

        //建设单位区域
        mBinding.layoutBuilderInfo.visibility =
            if (mRole.contains("leader")) View.VISIBLE else View.GONE

        //监理单位区域
        mBinding.layoutOverseeInfo.visibility =
            if (mRole.contains("leader") || mRole == "acceptor") View.VISIBLE else View.GONE


    }


    private fun bindViewModel() {
        // A new observer receives the LiveData's current value straight away, so selections made
        // before this view was created are shown too.
        mSelectionViewModel.mSelectedPart.observe(this.viewLifecycleOwner) {
            mBinding.tvPartName.text = it.name
        }

        mSelectionViewModel.mSelectedBuilder.observe(this.viewLifecycleOwner) {
            mBinding.tvAcceptorName.text = it.nickName
        }

        mSelectionViewModel.mSelectedSupervisor.observe(this.viewLifecycleOwner) {
            mBinding.tvOverSeeName.text = it.nickName
        }

        mSelectionViewModel.mSelectedWorker.observe(this.viewLifecycleOwner) {
            mBinding.tvWorkerCrop.text = it.nickName
        }


        // These four observers are tied to the view lifecycle, so they are removed when the view
        // is destroyed. Each one rebuilds the whole location label from all four current values.
        mBuildingViewModel.mBuildInfo.observe(this.viewLifecycleOwner) {
            refreshBuildingView()
        }
        mBuildingViewModel.mUnitInfo.observe(this.viewLifecycleOwner) {
            refreshBuildingView()
        }
        mBuildingViewModel.mFloorInfo.observe(this.viewLifecycleOwner) {
            refreshBuildingView()
        }
        mBuildingViewModel.mHouseInfo.observe(this.viewLifecycleOwner) {
            refreshBuildingView()
        }

        mUploadImageViewModel.errorMessage.observe(this.viewLifecycleOwner) {
            showMessage(it)
        }
        mUploadImageViewModel.remotePictures.observe(this.viewLifecycleOwner) {
            // List equality compares element by element. A redelivered value equal to the local
            // list, such as after the view is recreated, changes nothing and repeats no toast.
            if (mPictureList == it) {
                return@observe
            }

            if (it.isNotEmpty()) {
                showMessage("图片上传成功")
            }

            // The upload result replaces the whole local list rather than being appended to it.
            mPictureList.clear()
            mPictureList.addAll(it)
            mPicturesAdapter.notifyDataSetChanged()
        }

        // Every value emitted here counts as success: the screen shows a toast and closes the
        // activity.
        mViewModel.createState.observe(this.viewLifecycleOwner) {
            showMessage("提交成功")
            this.activity?.finish()
        }


    }

    /**
     * Each present part after the building is preceded by a space. For example, build "1#", unit
     * "2", no floor and house "301" give "1# 2 301". With no building but unit "2", the label
     * becomes " 2".
     */
    private fun refreshBuildingView() {
        mBinding.tvBuildName.text = buildString {
            mBuildingViewModel.mBuildInfo.value?.let {
                append(it.name)
            }
            mBuildingViewModel.mUnitInfo.value?.let {
                append(" ")
                append(it.name)
            }
            mBuildingViewModel.mFloorInfo.value?.let {
                append(" ")
                append(it.name)
            }
            mBuildingViewModel.mHouseInfo.value?.let {
                append(" ")
                append(it.name)
            }
        }


    }

    override fun onClick(v: View?) {
        // Views are matched by identity. A null view, or one not listed, falls through and nothing
        // happens.
        when {
            v == mBinding.tvBuildName -> {
                mIntentToSelectAction?.toSelectBuilding()
            }

            v == mBinding.tvPartName -> {
                mIntentToSelectAction?.toSelectPart()
            }

            v == mBinding.tvRepairTime -> {
                showSelectDateDialog()
            }

            v == mBinding.tvAcceptorName -> {
                mIntentToSelectAction?.toSelectBuilder()
            }

            v == mBinding.tvOverSeeName -> {
                mIntentToSelectAction?.toSelectSupervisor()
            }

            v == mBinding.tvWorkerCrop -> {
                mIntentToSelectAction?.toSelectWorker()
            }

            v == mBinding.btnSubmit -> {
                submitData()
            }
        }
    }

    /**
     * The checks run in screen order, and the first failure shows its message and stops. The label
     * checks look at the displayed text, not the view-model values. The role conditions match the
     * visibility rules in initView, so hidden fields are never required.
     */
    private fun submitData() {
        if (checkEmpty(mBinding.tvBuildName, "请选择所在位置")) {
            return
        }

        if (checkEmpty(mBinding.tvPartName, "请选择部位")) {
            return
        }

        if (mRole.contains("leader") && checkEmpty(mBinding.tvAcceptorName, "请选择建设单位")) {
            return
        }

        if ((mRole.contains("leader") || mRole == "acceptor") && checkEmpty(
                mBinding.tvOverSeeName,
                "请选择监理单位"
            )
        ) {
            return
        }

        if (checkEmpty(mBinding.tvWorkerCrop, "请选择施工单位")) {
            return
        }

        val questionDesc = mBinding.editQuestionDesc.text.toString()
        if (TextUtils.isEmpty(questionDesc)) {
            showMessage("请填写隐患描述")
            return
        }
        val repairContent = mBinding.editRepairContent.text.toString()
        if (TextUtils.isEmpty(repairContent)) {
            showMessage("请填写整改要求")
            return
        }
        val repairDeadline = mBinding.tvRepairTime.text.toString()
        if (TextUtils.isEmpty(repairDeadline)) {
            showMessage("请选择整改期限")
            return
        }

        if (mPictureList.isEmpty()) {
            showMessage("请上传照片")
            return
        }

        // Only values that are present go into the map, so a missing floor or room leaves its key
        // out instead of sending null.
        val postData = mutableMapOf<String, Any>()
        mProjectInfo?.let {
            postData["projectId"] = it.id
        }
        mLandInfo?.let {
            postData["landId"] = it.id
        }
        mBuildingViewModel.mBuildInfo.value?.unionId?.let {
            postData["buildId"] = it
        }
        mBuildingViewModel.mUnitInfo.value?.unionId?.let {
            postData["unitId"] = it
        }
        mBuildingViewModel.mFloorInfo.value?.unionId?.let {
            postData["floorId"] = it
        }
        mBuildingViewModel.mHouseInfo.value?.unionId?.let {
            postData["roomId"] = it
        }
        mSelectionViewModel.mSelectedPart.value?.id?.let {
            postData["partId"] = it
        }
        postData["remarks"] = questionDesc

        postData["requireRemarks"] = repairContent
        postData["repairDeadline"] = repairDeadline

        mSelectionViewModel.mSelectedBuilder.value?.let {
            postData["acceptorId"] = it.id
        }

        mSelectionViewModel.mSelectedSupervisor.value?.let {
            postData["overseeId"] = it.id
        }

        mSelectionViewModel.mSelectedWorker.value?.let {
            postData["workerId"] = it.id
        }

        // The map holds a reference to the live picture list, not a snapshot.
        postData["questionPictureList"] = mPictureList

        mViewModel.createQualityCheck(postData)
    }

    /**
     * Returns true when the label is empty. A null hint still blocks the caller, but no message is
     * shown.
     */
    private fun checkEmpty(view: TextView, tap: String?): Boolean {
        if (TextUtils.isEmpty(view.text.toString())) {
            tap?.let { showMessage(it) }
            return true
        }

        return false
    }

    /**
     * The host must call this before the user taps a selection field (see the field above).
     */
    fun setOnSelectionListener(listener: IntentToSelectAction) {
        mIntentToSelectAction = listener

    }

    override fun onAddClick(title: String) {
        // Opens the gallery for images only, with the camera tile hidden. Each file is first
        // copied into the app sandbox, then compressed with Luban.
        PictureSelector.create(this.activity)
            .openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(false)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSandboxFileEngine { context, srcPath, mineType, call ->
                call?.onCallback(
                    srcPath,
                    SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
                )
            }
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context)
                    .load(source)
                    .ignoreBy(100)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {
                        }

                        override fun onSuccess(source: String, compressFile: File) {
                            call?.onCallback(source, compressFile.absolutePath)
                        }

                        override fun onError(source: String, e: Throwable) {
                            call?.onCallback(source, null)
                        }
                    }).launch()
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // The picked media are only passed on for upload. The on-screen list changes
                    // later, when remotePictures emits.
                    mUploadImageViewModel.batchUploadImage(result)
                }

                override fun onCancel() {
                    Log.d("TAG", "onCancel: ")
                }
            })
        Log.d("TAG", "takePhoto: ")
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onDeleteClick(title: String, position: Int) {
        // Positions at or beyond the list size remove nothing. The adapter is notified in every
        // case.
        if (mPictureList.size > position) {
            mPictureList.removeAt(position)
        }
        mPicturesAdapter.notifyDataSetChanged()
    }

    override fun onPictureClick(title: String, position: Int) {
        if (mPictureList.size == 0) {
            return
        }

        // Builds preview entries from each picture's previewUrl, in list order, so the clicked
        // position maps to the same image in the preview.
        val localList = ArrayList<LocalMedia>()
        for (index in 0 until mPictureList.size) {
            val localMedia = LocalMedia()
            localMedia.path = mPictureList[index].previewUrl
            localList.add(localMedia)
        }
        PictureSelector.create(context)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                // A delete inside the preview goes through onDeleteClick, so the local list and
                // the adapter stay in step with the preview.
                override fun onPreviewDelete(position: Int) {
                    onDeleteClick(title, position)
                }

                override fun onLongPressDownload(context: Context, media: LocalMedia): Boolean {
                    return false
                }
            })
            .startActivityPreview(position, true, localList)
    }
    private fun showSelectDateDialog() {
        val dialog = SelectDateDialog.newInstance(context, "选择整改期限")
        dialog.setOnTimeSelectListener{ year, month, dayOfMonth ->
            val date = CustomDateUtils.getFormatDate(year, month+1, dayOfMonth)
            mBinding.tvRepairTime.text = date
        }
        dialog.show()
    }


    private  fun showMessage(message: String) {
        // requireContext() throws if the fragment is detached. Upload errors arriving after
        // detachment would reach this call only while the view lifecycle is active.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
