/*
 * Shows one quality-check work order and, depending on the current role, the order's status and
 * the launch extras, offers the bottom-bar actions that act on it. onCreateView inflates the
 * binding, initView wires both picture grids, and initData subscribes to two activity-scoped view
 * models, reads the intent extras and requests the detail. Each non-null qualityInfo value then
 * drives showDetails, which fills the base and repair sections and sets the role-specific buttons.
 * Repair photos are picked, copied into the sandbox, compressed and batch-uploaded; the uploaded
 * list replaces mRepairPictures, which is what "整改完成" submits. mRepairPictures is shared mutable
 * state, written by the upload observer, showRepairInfo and delete taps.
 */
package com.yf.accept.check.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.yf.accept.check.api.QualityCheckViewModel
import com.yf.accept.check.bean.CheckInfo
import com.yf.accept.check.bean.QualityCheckConstant
import com.yf.accept.check.history.OrderHistoryActivity
import com.yf.accept.check.utils.CustomInputDialog
import com.yf.accept.check.utils.OnCustomDialogClickListener
import com.yf.accept.check.utils.SelectUserDialog
import com.yf.accept.common.adapter.PictureListAdapter
import com.yf.accept.common.listener.OnPictureInfoClickListener
import com.yf.accept.common.utils.GlideEngine
import com.yf.accept.common.utils.LocalDataUtil
import com.yf.accept.databinding.FragmentQualityCheckDetailsBinding
import com.yf.accept.material.bean.BaseInfo
import com.yf.accept.material.bean.PictureInfo
import com.yf.accept.quality.viewmodel.UploadImageViewModel
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * Both picture adapters report add, delete and tap events back here; the title string each adapter
 * was built with tells the handlers which grid fired.
 */
class QualityCheckDetailsFragment : Fragment(), OnPictureInfoClickListener {

    /**
     * Assigned in onCreateView before initView and initData run, so every later access sees an
     * inflated binding.
     */
    private lateinit var mBinding: FragmentQualityCheckDetailsBinding

    /**
     * Obtained from the activity's provider, so the detail, user list and request states are
     * shared with the host activity.
     */
    private lateinit var mViewModel: QualityCheckViewModel

    private var mId: String? = null
    private var mType: String? = null
    /**
     * The user last changed to with a confirmed success; refreshView shows its name and the select
     * dialog uses it to skip a repeat pick.
     */
    private var mSelectUser: BaseInfo? = null
    /**
     * Set when a change request is sent and copied into mSelectUser only when changeState reports
     * true; it is never cleared afterwards.
     */
    private var mPendingUser: BaseInfo? = null

    /**
     * Each list is handed to its adapter and updated in place with clear/addAll followed by
     * notifyDataSetChanged.
     */
    private val mQuestionPictures: MutableList<PictureInfo> = mutableListOf()
    private val mRepairPictures: MutableList<PictureInfo> = mutableListOf()

    /**
     * Lazy because requireContext needs the fragment attached; first use is in initView during
     * onCreateView. onPictureClick compares against this title to choose the question list.
     */
    private val mQuestionPicturesAdapter: PictureListAdapter by lazy {
        PictureListAdapter(requireContext(), mQuestionPictures, "问题照片")
    }

    private val mRepairPicturesAdapter: PictureListAdapter by lazy {
        PictureListAdapter(requireContext(), mRepairPictures, "整改照片")
    }

    /**
     * A non-empty title switches the screen into a review mode where the project and consultant
     * views show a different set of buttons.
     */
    private var mTitle: String? = null
    private lateinit var mUploadImageViewModel: UploadImageViewModel
    /**
     * Derived from the "state" extra, which defaults to 0 when absent, and later passed to refuse.
     */
    private lateinit var mOrderState: String


    /**
     * initView must run before initData so the adapters and listeners exist before any observer
     * delivers data.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentQualityCheckDetailsBinding.inflate(inflater, container, false)
        initView()
        initData()
        return mBinding.root
    }

    private fun initData() {
        mViewModel = ViewModelProvider(requireActivity())[QualityCheckViewModel::class.java]
        mViewModel.errorMessage.observe(viewLifecycleOwner) {
            showMessage(it)
        }
        mViewModel.qualityInfo.observe(viewLifecycleOwner) {
            // A null detail is ignored, so the previous content stays on screen.
            if (it == null) return@observe
            showDetails(it)
        }
        // A successful submit closes the host activity rather than just this fragment.
        mViewModel.submitState.observe(viewLifecycleOwner) {
            if (it) {
                activity?.finish()
            }
        }
        mViewModel.changeState.observe(viewLifecycleOwner) {
            if (it) {
                showMessage("更换成功")
                mPendingUser?.let { user -> mSelectUser = user }
                refreshView()
            }
        }

        mUploadImageViewModel = ViewModelProvider(requireActivity())[UploadImageViewModel::class.java]
        mUploadImageViewModel.errorMessage.observe(viewLifecycleOwner) {
            showMessage(it)
        }
        mUploadImageViewModel.remotePictures.observe(viewLifecycleOwner) {
            // List equality compares elements, so a re-delivered value that matches the current
            // contents, for example after the view is recreated, neither toasts nor redraws.
            if (mRepairPictures == it) return@observe
            // An empty result still clears the grid below but shows no success message.
            if (it.isNotEmpty()) {
                showMessage("图片上传成功")
            }
            mRepairPictures.clear()
            mRepairPictures.addAll(it)
            mRepairPicturesAdapter.notifyDataSetChanged()
        }


        // The extras are read after the observers are attached; a value already held by the shared
        // view model may have been shown before this point.
        mId = requireActivity().intent.getStringExtra("id")
        mType = requireActivity().intent.getStringExtra("type")
        mTitle = requireActivity().intent.getStringExtra("title")
        val state = requireActivity().intent.getIntExtra("state", 0)
        mOrderState = QualityCheckConstant.getStateCode(state)
        // Nothing is loaded without an id. Only the "已驳回" title passes the type to loadDetail;
        // every other case passes null.
        if (mId != null) {
            if (mTitle == "已驳回") {
                mViewModel.loadDetail(mType, mId!!)
            } else {
                mViewModel.loadDetail(null, mId!!)
            }
        }
    }

    private fun initView() {
        mQuestionPicturesAdapter.setPictureInfoClickListener(this)
        mRepairPicturesAdapter.setPictureInfoClickListener(this)
        mBinding.rvParkPictures.apply {
            // Three columns per row for the question photos.
            layoutManager = GridLayoutManager(context, 3)
            adapter = mQuestionPicturesAdapter
        }
        mBinding.rvRepairPictures.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = mRepairPicturesAdapter
        }
        mBinding.tvRepairHistory.setOnClickListener {
            // History is opened with the order's orderId field, whereas the other requests use its
            // id field; nothing happens until a detail has loaded.
            val info = mViewModel.qualityInfo.value
            if (info != null) {
                val intent = Intent(context, OrderHistoryActivity::class.java)
                intent.putExtra("id", info.orderId)
                startActivity(intent)
            }
        }
    }

    /**
     * The role string picks which action buttons appear; a role outside the three listed cases
     * gets the detail sections but no buttons.
     */
    private fun showDetails(info: CheckInfo) {
        showBaseInfo(info)
        showRepairInfo(info)
        val role = LocalDataUtil.getCurrentRole()
        when (role) {
            "qc_project" ->
                showProjectView(info)
            "qc_consult" ->
                showServerView(info)
            "qc_leade" ->
                showLeaderView()
        }
    }

    private fun showLeaderView() {

    }

    /**
     * With a title present, reject and approve are offered whatever the status. Otherwise status 2
     * offers a change of liable person and status 3 offers reject and approve; a null status
     * matches neither branch.
     */
    private fun showServerView(info: CheckInfo) {
        if (!TextUtils.isEmpty(mTitle)) {
            mBinding.layoutBottom.visibility = View.VISIBLE
            mBinding.btnLeft.text = "驳回"
            mBinding.btnLeft.setOnClickListener {
                showBackDialog()
            }
            mBinding.btnCenter.visibility = View.VISIBLE
            mBinding.btnCenter.text = "通过"
            mBinding.btnCenter.setOnClickListener {
                // Approval sends state 1 with no reason; rejection through showBackDialog sends
                // state 0 with the typed reason.
                showCheckDialog(1)
            }
            return
        }

        if (info.status?.toInt() == 2) {
            // The user list is requested as soon as status 2 is seen so that showSelectUserDialog
            // finds it already loaded.
            mViewModel.loadUserList()
            mBinding.layoutBottom.visibility = View.VISIBLE
            mBinding.btnLeft.text = "更换责任人"
            mBinding.btnLeft.setOnClickListener {
                showSelectUserDialog()
            }
        } else if (info.status?.toInt() == 3) {
            mBinding.layoutBottom.visibility = View.VISIBLE
            mBinding.btnLeft.text = "驳回"
            mBinding.btnLeft.setOnClickListener {
                showBackDialog()
            }
            mBinding.btnCenter.visibility = View.VISIBLE
            mBinding.btnCenter.text = "通过"
            mBinding.btnCenter.setOnClickListener {
                showCheckDialog(1)
            }
        }
    }

    /**
     * Without a title, status 1 offers refuse or claim, and status 2 opens the remark and repair
     * photos for editing and offers refuse, delay or finish.
     */
    private fun showProjectView(info: CheckInfo) {
        if (!TextUtils.isEmpty(mTitle)) {
            showProjectBackOptionView()
        } else if (info.status?.toInt() == 1) {
            mBinding.layoutBottom.visibility = View.VISIBLE
            mBinding.btnLeft.text = "无法整改"
            mBinding.btnLeft.setOnClickListener {
                showRefuseDialog()
            }
            mBinding.btnCenter.visibility = View.VISIBLE
            mBinding.btnCenter.text = "认领"
            mBinding.btnCenter.setOnClickListener {
                intentToGetOrder()
            }
        } else if (info.status?.toInt() == 2) {
            // Only status 2 enables the remark field and the add/delete controls on the repair
            // grid, which is the input showRepairFinishDialog reads.
            mBinding.layoutRepairRemark.visibility = View.VISIBLE
            mBinding.editRepairRemark.isEnabled = true

            mBinding.layoutRepair.visibility = View.VISIBLE
            mRepairPicturesAdapter.setEditable(true)

            mBinding.layoutBottom.visibility = View.VISIBLE
            mBinding.btnLeft.text = "无法整改"
            mBinding.btnLeft.setOnClickListener {
                showRefuseDialog()
            }
            mBinding.btnCenter.visibility = View.VISIBLE
            mBinding.btnCenter.text = "申请延期"
            mBinding.btnCenter.setOnClickListener {
                (activity as? QualityCheckDetailsActivity)?.intentToApplyDelay()
            }
            mBinding.btnRight.visibility = View.VISIBLE
            mBinding.btnRight.text = "整改完成"
            mBinding.btnRight.setOnClickListener {
                showRepairFinishDialog()
            }
        }
    }

    /**
     * Only the "已驳回" title with type "complete" gets buttons here; any other titled combination
     * leaves the bottom bar hidden.
     */
    private fun showProjectBackOptionView() {
        if (mTitle == "已驳回" && mType == "complete") {
            mBinding.layoutBottom.visibility = View.VISIBLE
            mBinding.btnLeft.text = "无法整改"
            mBinding.btnLeft.setOnClickListener {
                showRefuseDialog(true)
            }
            mBinding.btnCenter.visibility = View.VISIBLE
            mBinding.btnCenter.text = "释放工单"
            mBinding.btnCenter.setOnClickListener {
                // Releasing sends the "release" option with the id from the launch intent, not the
                // loaded detail's id.
                mViewModel.backCompleteOption("release", mId!!)
            }
            mBinding.btnRight.visibility = View.VISIBLE
            mBinding.btnRight.text = "认领工单"
            mBinding.btnRight.setOnClickListener {
                intentToGetOrder(true)
            }
        }
    }

    /**
     * Returns at once with no title; the "已驳回" title adds the approval result, and the type then
     * adds either the refusal reason or the delay date and reason.
     */
    private fun appendApplyOrCheckInfo(info: CheckInfo) {
        val title = mTitle ?: return
        if (title == "已驳回") {
            // 展示验收结果
            mBinding.layoutCheckResult.visibility = View.VISIBLE
            info.approveUserName?.let { mBinding.tvCheckerName.text = it }
            info.approveTime?.let { mBinding.tvCheckTime.text = it }
            info.approveName?.let { mBinding.tvCheckResult.text = it }
            info.approveRemark?.let { mBinding.tvCheckRemark.text = it }
        }

        if (mType == "refuse") {
            info.noHeadRemarks?.let {
                mBinding.layoutDelayReason.visibility = View.VISIBLE
                // Only the refuse case retitles the reason row; the delay case reuses the same row
                // with its existing title.
                mBinding.tvReasonTitle.text = "无法整改原因："
                mBinding.tvDelayReason.text = it
            }
        } else if (mType == "delay") {
            // 类型为延期申请
            info.laterTime?.let {
                mBinding.layoutDelayDate.visibility = View.VISIBLE
                mBinding.tvDelayDate.text = it
            }
            info.laterRemarks?.let {
                mBinding.layoutDelayReason.visibility = View.VISIBLE
                mBinding.tvDelayReason.text = it
            }
        }
    }

    private fun showBaseInfo(info: CheckInfo) {
        // Joins the location parts that are present with "-", skipping null ones: project P, land
        // L, no building, unit U and nothing below gives "P-L-U". A null project with a land
        // present yields a leading "-".
        val stringBuffer = StringBuffer()
        info.projectName?.let { stringBuffer.append(it) }
        info.landName?.let { stringBuffer.append("-").append(it) }
        info.buildName?.let { stringBuffer.append("-").append(it) }
        info.unitName?.let { stringBuffer.append("-").append(it) }
        info.floorName?.let { stringBuffer.append("-").append(it) }
        info.roomName?.let { stringBuffer.append("-").append(it) }
        mBinding.tvProjectName.text = stringBuffer.toString()
        info.checkPartName?.let { mBinding.tvPartName.text = it }
        info.createTime?.let { mBinding.tvCreateTime.text = it }
        info.questionRemarks?.let { mBinding.editQuestionDesc.setText(it) }
        // Question photos are replaced only when the list is non-null; a null list keeps what is
        // already shown.
        info.questionPicList?.let {
            mQuestionPictures.clear()
            mQuestionPictures.addAll(it)
            mQuestionPicturesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The person liable and deadline show whenever present; the remark, submit time and repair
     * photos follow only when there is no title or the type is "complete".
     */
    private fun showRepairInfo(info: CheckInfo) {
        mBinding.layoutRepairHistory.visibility = View.VISIBLE
        info.headUserName?.let {
            mBinding.layoutPersonLiable.visibility = View.VISIBLE
            mBinding.tvPersonLiable.text = it
        }
        info.headDeadline?.let {
            mBinding.layoutRepairTime.visibility = View.VISIBLE
            mBinding.tvRepairTime.text = it
        }
        if (mTitle != null) {
            appendApplyOrCheckInfo(info)
        }

        // 有标题时只有 complete 类型继续显示整改内容
        if (!TextUtils.isEmpty(mTitle) && mType != "complete") {
            return
        }
        info.headRemarks?.let {
            mBinding.layoutRepairRemark.visibility = View.VISIBLE
            mBinding.editRepairRemark.setText(it)
        }
        info.auditTime?.let {
            mBinding.layoutSubmitTime.visibility = View.VISIBLE
            mBinding.tvSubmitTime.text = it
        }
        val headPicList = info.headPicList
        // An empty or missing list leaves mRepairPictures untouched, so photos already uploaded in
        // this session are kept.
        if (!headPicList.isNullOrEmpty()) {
            mBinding.layoutRepair.visibility = View.VISIBLE
            mRepairPictures.clear()
            mRepairPictures.addAll(headPicList)
            mRepairPicturesAdapter.notifyDataSetChanged()
        }
    }

    private fun showSelectUserDialog() {
        // Without a loaded user list the tap does nothing.
        val userList = mViewModel.userList.value ?: return
        SelectUserDialog.newInstance(requireContext(), userList).apply {
            setTitle("更换责任人")
            setOnConfirmClickListener {
                // A negative index means nothing was picked. Re-picking the user last changed to
                // sends no request.
                if (it < 0) return@setOnConfirmClickListener
                if (userList[it].id == mSelectUser?.id) return@setOnConfirmClickListener
                // The choice is kept pending and becomes the selected user once changeState
                // reports success, when refreshView shows its name.
                mPendingUser = userList[it]
                // Falls back to an empty order id when no detail is loaded.
                val orderId = mViewModel.qualityInfo.value?.id ?: ""
                mViewModel.changeUser(userList[it].id!!, orderId)
            }
            show()
        }
    }

    /**
     * Only updates the name when a change has succeeded at least once.
     */
    private fun refreshView() {
        mSelectUser?.let { mBinding.tvPersonLiable.text = it.name }
    }

    /**
     * Every add tap, from either grid, opens the image-only gallery without a camera button. Each
     * picked file is copied into the app sandbox, then compressed with Luban unless under the 100
     * threshold, and the result list is batch-uploaded; the uploaded pictures come back through
     * the remotePictures observer.
     */
    override fun onAddClick(title: String?) {
        PictureSelector.create(activity)
            // 打开相册的入口
            .openGallery(SelectMimeType.ofImage())
            // 是否显示拍照按钮
            .isDisplayCamera(false)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSandboxFileEngine { context, srcPath, mimeType, call ->
                if (call != null) {
                    // 对选中的图片转换成app沙盒目录下新的路径进行返回
                    call.onCallback(
                        srcPath,
                        SandboxTransformUtils.copyPathToSandbox(context, srcPath, mimeType)
                    )
                }
            }
            .setCompressEngine(CompressFileEngine { context, source, call ->

                Luban.with(context)
                    .load(source)
                    .ignoreBy(100) //不压缩临界点
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {}
                        override fun onSuccess(source: String, compressFile: File) {
                            if (call != null) {
                                call.onCallback(source, compressFile.absolutePath)
                            }
                        }

                        // A failed compression reports null as the compressed path for that source
                        // so the selector can still finish.
                        override fun onError(source: String, e: Throwable) {
                            if (call != null) {
                                call.onCallback(source, null)
                            }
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

    /**
     * Always removes from the repair list whatever the title; a position beyond the end leaves the
     * list unchanged but still refreshes the grid.
     */
    override fun onDeleteClick(title: String?, position: Int) {
        if (mRepairPictures.size > position) {
            mRepairPictures.removeAt(position)
        }
        mRepairPicturesAdapter.notifyDataSetChanged()
    }

    /**
     * Builds preview items from each picture's previewUrl and opens the preview at the tapped
     * position; an empty list shows nothing. Deleting inside the preview is routed to
     * onDeleteClick with the same title.
     */
    override fun onPictureClick(title: String?, position: Int) {
        val pictures = if (title == "问题照片") {
            mQuestionPictures
        } else {
            mRepairPictures
        }
        if (pictures.size == 0) return
        val medias = ArrayList<LocalMedia>()
        for (i in pictures.indices) {
            val item = LocalMedia()
            item.setPath(pictures[i].previewUrl)
            medias.add(item)
        }

        // 预览图片
        PictureSelector.create(this)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {
                    onDeleteClick(title, position)
                }

                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    // 长按图片下载
                    return false
                }
            })
            .startActivityPreview(position, false, medias)
    }

    /**
     * Sends the verify request directly, with no dialog shown; it does nothing until a detail with
     * an id has loaded.
     */
    private fun showCheckDialog(
        state: Int,
        reason: String? = null
    ) {
        val orderId = mViewModel.qualityInfo.value?.id ?: return
        mViewModel.verify(mType, orderId, reason, state)
    }

    /**
     * The confirmed text is sent as the rejection reason with state 0, using the current type.
     */
    private fun showBackDialog() {
        CustomInputDialog(requireContext()).apply {
            setCustomTitle("驳回工单")
            setInputHintText("请输入驳回理由", true)
            setOnClickListener(object : OnCustomDialogClickListener {
                override fun onConfirm(content: String?) {
                    val orderId = mViewModel.qualityInfo.value?.id ?: return
                    mViewModel.verify(mType, orderId, content!!, 0)
                }
            })
        }.show()
    }

    /**
     * With isBack the reason goes through backCompleteOption as "refuse"; otherwise it goes to
     * refuse together with the state code derived from the launch extras.
     */
    private fun showRefuseDialog(isBack: Boolean = false) {
        CustomInputDialog(requireContext()).apply {
            setCustomTitle("无法整改")
            setInputHintText("请输入无法整改的原因", true)
            setOnClickListener(object : OnCustomDialogClickListener {
                override fun onConfirm(content: String?) {
                    val orderId = mViewModel.qualityInfo.value?.id ?: return
                    if (isBack) {
                        mViewModel.backCompleteOption("refuse", orderId, content!!)
                        return
                    }
                    mViewModel.refuse(mOrderState, orderId, content!!)
                }
            })
        }.show()
    }

    /**
     * Checks run in order: a non-empty remark, then at least one repair photo, then a loaded order
     * id; the first failure shows a message and stops.
     */
    private fun showRepairFinishDialog() {
        val content = mBinding.editRepairRemark.text.toString()
        if (TextUtils.isEmpty(content)) {
            showMessage("请填写整改说明")
            return
        }
        if (mRepairPictures.size == 0) {
            showMessage("请至少上传一张整改图片")
            return
        }
        val orderId = mViewModel.qualityInfo.value?.id ?: return
        mViewModel.complete(orderId, content, mRepairPictures)
    }

    private fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Delegates to the host activity only when it is a QualityCheckDetailsActivity; under any
     * other host the tap does nothing.
     */
    private fun intentToGetOrder(isBack: Boolean = false) {
        (activity as? QualityCheckDetailsActivity)?.intentToGetOrder(isBack)
    }
}
