/*
 * Builds and submits a quality-check order from a form showing project and land names, a location,
 * an inspection part, a description and uploaded photos. The four ViewModels are taken from the
 * host activity, so selections made on other screens reach this form through LiveData observers
 * registered in bindViewModel. Picked photos go to UploadImageViewModel for upload, and the
 * uploaded list returns through remotePictures to refill mPictureList. Submit validates the form,
 * collects ids into a map and calls createCheckOrder; any createState emission then closes the
 * activity.
 */
package com.yf.accept.check.create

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

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.yf.accept.check.api.QualityCheckViewModel
import com.yf.accept.common.adapter.PictureListAdapter
import com.yf.accept.common.listener.OnPictureInfoClickListener
import com.yf.accept.common.utils.GlideEngine
import com.yf.accept.databinding.FragmentCreateQualityCheckBinding
import com.yf.accept.material.bean.LandInfo
import com.yf.accept.material.bean.PictureInfo
import com.yf.accept.material.bean.ProjectInfo
import com.yf.accept.material.mvvm.SelectionViewModel
import com.yf.accept.quality.create.IntentToSelectAction
import com.yf.accept.quality.viewmodel.BuildingSelectionViewModel
import com.yf.accept.quality.viewmodel.UploadImageViewModel

import java.io.File

import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * Also serves as the click listener for its own views and as the listener for add, delete and
 * preview events from the picture adapter.
 */
class CreateQualityCheckFragment : Fragment(), View.OnClickListener, OnPictureInfoClickListener {
    private lateinit var mSelectionViewModel: SelectionViewModel
    private lateinit var mBuildingViewModel: BuildingSelectionViewModel
    private lateinit var mUploadImageViewModel: UploadImageViewModel
    private lateinit var mViewModel: QualityCheckViewModel
    private lateinit var mBinding: FragmentCreateQualityCheckBinding

    private var mProjectInfo: ProjectInfo? = null
    private var mLandInfo: LandInfo? = null
    /**
     * Set from outside through setOnSelectionListener; while it is null, taps on the location and
     * part fields do nothing.
     */
    private var mIntentToSelectAction: IntentToSelectAction? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentCreateQualityCheckBinding.inflate(inflater, container, false)
        // initData must run before initView, because initView reads mProjectInfo and mLandInfo to
        // build the title.
        initData()
        initView()
        bindViewModel()
        return mBinding.root
    }

    private fun initData() {
        // Scoping to requireActivity() shares one instance per activity, so the selection screens
        // and this fragment see the same LiveData.
        mSelectionViewModel =
            ViewModelProvider(requireActivity()).get(SelectionViewModel::class.java)
        mBuildingViewModel =
            ViewModelProvider(requireActivity()).get(BuildingSelectionViewModel::class.java)
        mUploadImageViewModel =
            ViewModelProvider(requireActivity()).get(UploadImageViewModel::class.java)
        mViewModel = ViewModelProvider(requireActivity()).get(QualityCheckViewModel::class.java)
        mViewModel.errorMessage.observe(viewLifecycleOwner) {
            showMessage(it)
        }
        activity?.intent?.let { intent ->
            mLandInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("landInfo", LandInfo::class.java)
            } else {
                intent.getSerializableExtra("landInfo") as LandInfo?
            }

            mProjectInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("projectInfo", ProjectInfo::class.java)
            } else {
                intent.getSerializableExtra("projectInfo") as ProjectInfo?
            }
        }
    }

    private fun initView() {
        // A missing project or land name becomes an empty string, so with only the project named
        // "P1" the title reads "P1-".
        mBinding.tvProjectName.text =
            String.format("%s-%s", mProjectInfo?.name ?: "", mLandInfo?.name ?: "")

        mBinding.tvBuildName.setOnClickListener(this)
        mBinding.tvPartName.setOnClickListener(this)
        mBinding.btnSubmit.setOnClickListener(this)

        // Reading mPicturesAdapter here creates it lazily, after mPictureList exists, so the
        // adapter is bound to that same list object.
        mPicturesAdapter.setEditable(true)
        mPicturesAdapter.setPictureInfoClickListener(this)
        mBinding.rvParkPictures.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mPicturesAdapter
        }
    }

    private fun bindViewModel() {
        mSelectionViewModel.mSelectedPart.observe(viewLifecycleOwner) { info ->
            mBinding.tvPartName.text = info.name
        }

        // Each of the four location levels triggers the same full rebuild, so the order of
        // selection does not matter.
        mBuildingViewModel.mBuildInfo.observe(viewLifecycleOwner) {
            refreshBuildingView()
        }
        mBuildingViewModel.mUnitInfo.observe(viewLifecycleOwner) {
            refreshBuildingView()
        }
        mBuildingViewModel.mFloorInfo.observe(viewLifecycleOwner) {
            refreshBuildingView()
        }
        mBuildingViewModel.mHouseInfo.observe(viewLifecycleOwner) {
            refreshBuildingView()
        }
        mUploadImageViewModel.errorMessage.observe(viewLifecycleOwner) {
            showMessage(it)
        }
        mUploadImageViewModel.remotePictures.observe(viewLifecycleOwner) {
            // Kotlin == compares list contents, so an emission equal to the current list is
            // skipped with no toast and no refresh.
            if (it == mPictureList) return@observe
            if (it.isNotEmpty()) {
                showMessage("图片上传成功")
            }
            // Replaces the contents rather than the reference, because the adapter holds
            // mPictureList itself.
            mPictureList.clear()
            mPictureList.addAll(it)
            mPicturesAdapter.notifyDataSetChanged()
        }
        // The emitted value is not inspected; any emission counts as success.
        mViewModel.createState.observe(viewLifecycleOwner) {
            showMessage("提交成功")
            activity?.finish()
        }
    }

    /**
     * Joins the non-null level names with single spaces. A null level is left out, so building "A"
     * with floor "3" gives "A 3". A unit with no building gives a leading space.
     */
    private fun refreshBuildingView() {
        val builder = StringBuilder()
        mBuildingViewModel.mBuildInfo.value?.let {
            builder.append(it.name)
        }
        mBuildingViewModel.mUnitInfo.value?.let {
            builder.append(" ").append(it.name)
        }
        mBuildingViewModel.mFloorInfo.value?.let {
            builder.append(" ").append(it.name)
        }
        mBuildingViewModel.mHouseInfo.value?.let {
            builder.append(" ").append(it.name)
        }
        mBinding.tvBuildName.text = builder.toString()
    }

    override fun onClick(v: View?) {
        if (v == null) return
        // Views are matched by reference against the binding's views.
        if (v == mBinding.tvBuildName) {
            mIntentToSelectAction?.toSelectBuilding()
        } else if (v == mBinding.tvPartName) {
            mIntentToSelectAction?.toSelectPart()
        } else if (v == mBinding.btnSubmit) {
            //提交参数
            submitData()
        }
    }

    /**
     * Checks run in a fixed order (location, part, description, photos), and only the first
     * failing check shows its message.
     */
    private fun submitData() {
        //判空
        if (checkEmpty(mBinding.tvBuildName, "请选择所在位置")) return
        if (checkEmpty(mBinding.tvPartName, "请选择巡检部位")) return
        mBinding.editQuestionDesc.text.toString().let {
            if (TextUtils.isEmpty(it)) {
                showMessage("请填写问题描述")
                return
            }
            if (mPictureList.isEmpty()) {
                showMessage("请上传照片")
                return
            }
            val params = mutableMapOf<String, Any>()
            // Ids that are null are left out of the map instead of being sent as null.
            mProjectInfo?.id?.let { params["projectId"] = it }
            mLandInfo?.id?.let { params["landId"] = it }
            mBuildingViewModel.mBuildInfo.value?.unionId?.let { params["buildId"] = it }
            mBuildingViewModel.mUnitInfo.value?.unionId?.let { params["unitId"] = it }
            mBuildingViewModel.mFloorInfo.value?.unionId?.let { params["floorId"] = it }
            mBuildingViewModel.mHouseInfo.value?.unionId?.let { params["roomId"] = it }
            mSelectionViewModel.mSelectedPart.value?.id?.let { params["checkPartId"] = it }
            params["questionRemarks"] = it
            // The live list is placed in the map, so later edits to mPictureList before the
            // request reads it would show up in it.
            params["questionPicList"] = mPictureList
            mViewModel.createCheckOrder(params)
        }
    }

    /***
     *@return true do nothing
     */
    private fun checkEmpty(view: TextView, tap: String?): Boolean {
        // Returns true when the text is empty; a null tap suppresses the message but still blocks
        // the caller.
        val isEmpty = TextUtils.isEmpty(view.text.toString())
        if (isEmpty) {
            tap?.let {
                showMessage(tap)
            }
        }
        return isEmpty
    }

    fun setOnSelectionListener(listener: IntentToSelectAction) {
        mIntentToSelectAction = listener
    }

    /////////////////////////////////////////////////////////////////////////////
    //////图片部分
    /////////////////////////////////////////////////////////////////////////////

    private val mPicturesAdapter: PictureListAdapter by lazy {
        // The title argument is passed as an empty string; the click callbacks below ignore the
        // title they receive except to pass it on.
        PictureListAdapter(requireContext(), mPictureList, "")
    }
    private val mPictureList = ArrayList<PictureInfo>()

    /**
     * Opens the gallery for images only, with the camera entry hidden. Each pick is first copied
     * into the app sandbox and then compressed with Luban, where ignoreBy(100) skips files under
     * 100 KB. The chosen items go to batchUploadImage; mPictureList changes only later, when
     * remotePictures emits.
     */
    override fun onAddClick(title: String) {
        PictureSelector.create(activity)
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
                Luban.with(context).load(source)
                    .ignoreBy(100)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {}
                        override fun onSuccess(source: String, compressFile: File) {
                            call?.onCallback(source, compressFile.absolutePath)
                        }

                        override fun onError(source: String, e: Throwable) {
                            // A failed compression hands back null as the compressed path for that
                            // source.
                            call?.onCallback(source, null)
                        }
                    }).launch()
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    mUploadImageViewModel.batchUploadImage(result)
                }

                override fun onCancel() {
                    Log.d("TAG", "onCancel: ")
                }
            })
        Log.d("TAG", "takePhoto: ")
    }

    override fun onDeleteClick(title: String, position: Int) {
        // Positions at or past the end are ignored, but the adapter is still notified.
        if (mPictureList.size > position) {
            mPictureList.removeAt(position)
        }
        mPicturesAdapter.notifyDataSetChanged()
    }

    override fun onPictureClick(title: String, position: Int) {
        if (mPictureList.size == 0) return
        // The preview list is built in the same order as mPictureList, so a preview index maps
        // directly onto a list position.
        val localMediaList = arrayListOf<LocalMedia>()
        for (i in mPictureList.indices) {
            val localMedia = LocalMedia()
            localMedia.setPath(mPictureList[i].previewUrl)
            localMediaList.add(localMedia)
        }
        PictureSelector.create(context)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(index: Int) {
                    // Deleting in the preview removes the matching item here through the same path
                    // as the adapter's delete button.
                    onDeleteClick(title, index)
                }

                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    // Returning false leaves long-press download handling to the picker library.
                    return false
                }

            }).startActivityPreview(position, true, localMediaList)
    }

    private fun showMessage(message: String) {
        // requireContext() throws if the fragment is no longer attached when a message arrives.
        Toast.makeText(this.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
