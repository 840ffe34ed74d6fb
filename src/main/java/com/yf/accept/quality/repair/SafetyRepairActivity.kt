/*
 * Screen where a worker submits the fix for a safety issue. It reads the form id from the
 * launching intent and lets the user pick and compress gallery images. The images are uploaded
 * through UploadImageViewModel, and the id, optional remarks and uploaded picture list are then
 * sent through QualitySafetyViewModel.repair. mPictureList is shared by the adapter, the upload
 * observer and the delete and preview handlers, and every change to it is followed by
 * notifyDataSetChanged.
 */
package com.yf.accept.quality.repair

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.yf.accept.common.adapter.PictureListAdapter
import com.yf.accept.common.base.BaseActivity
import com.yf.accept.common.listener.OnPictureInfoClickListener
import com.yf.accept.common.utils.GlideEngine
import com.yf.accept.databinding.ActivityQualitySafetyRepariBinding
import com.yf.accept.material.bean.PictureInfo
import com.yf.accept.quality.viewmodel.QualitySafetyViewModel
import com.yf.accept.quality.viewmodel.UploadImageViewModel
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * 安全隐患整改
 */
class SafetyRepairActivity : BaseActivity(), OnPictureInfoClickListener {
    private lateinit var mBinding: ActivityQualitySafetyRepariBinding
    /**
     * Backing data for the adapter: replaced wholesale by each upload result and shortened by
     * deletes.
     */
    private val mPictureList: MutableList<PictureInfo> = ArrayList()
    private var mId: String? = null
    private lateinit var mViewModel: QualitySafetyViewModel
    /**
     * Lazily built on first use in initView and bound to the same list instance, so changes to
     * mPictureList appear once the adapter is notified.
     */
    private val mPicturesAdapter: PictureListAdapter by lazy {
        PictureListAdapter(this@SafetyRepairActivity, mPictureList, "")
    }
    private lateinit var mUploadImageViewModel: UploadImageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityQualitySafetyRepariBinding.inflate(layoutInflater)

        // initData runs inside onCreate, so mId and both view models are set before any click
        // handler can run.
        initView()
        initData()
        setContentView(mBinding.root)
    }

    private fun initView() {
        mBinding.layoutTitle.tvTitle.text = "问题整改"
        mBinding.layoutTitle.btnBack.setOnClickListener {
            finish()
        }

        mPicturesAdapter.setPictureInfoClickListener(this)
        mPicturesAdapter.setEditable(true)
        mBinding.rvParkPictures.let {
            it.layoutManager = LinearLayoutManager(this@SafetyRepairActivity, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = mPicturesAdapter
        }

        mBinding.btnRepair.setOnClickListener {
            submitData()
        }
    }

    private fun submitData() {
        // Without a form id, submission stops here with a message.
        mId ?: run {
            showMessage("")
            return
        }
        val updateData: MutableMap<String, Any> = LinkedHashMap()
        // Non-null is guaranteed by the check above.
        updateData["formId"] = mId!!

        val text = mBinding.editNotice.text.toString()
        if (!TextUtils.isEmpty(text)) {
            updateData["remarks"] = text
        }

        // Remarks are optional, but at least one picture is required before repair is called.
        if (mPictureList.isEmpty()) {
            showMessage("请上传整改后的照片")
            return
        }
        // The list object itself goes into the map rather than a snapshot of it.
        updateData["workerRepairPictureList"] = mPictureList
        mViewModel.repair(updateData)
    }

    private fun initData() {
        mId = intent.getStringExtra("id")

        mViewModel = ViewModelProvider(this@SafetyRepairActivity)[QualitySafetyViewModel::class.java]
        mViewModel.errorMessage.observe(this@SafetyRepairActivity) {
            showMessage(it)
        }
        // Only a true value shows the success message and closes the screen; false is ignored.
        mViewModel.submitState.observe(this@SafetyRepairActivity) {
            if (it) {
                showMessage("提交成功")
                finish()
            }
        }

        mUploadImageViewModel = ViewModelProvider(this@SafetyRepairActivity)[UploadImageViewModel::class.java]
        mUploadImageViewModel.errorMessage.observe(this@SafetyRepairActivity) {
            showMessage(it)
        }

        mUploadImageViewModel.remotePictures.observe(this@SafetyRepairActivity) {
            // Lists compare by content, so an emission with the same elements in the same order is
            // skipped, which avoids a repeated success toast.
            if (mPictureList == it) return@observe

            // An empty emission still clears the list, but without the success message.
            if (it.isNotEmpty())
                showMessage("图片上传成功")

            mPictureList.clear()
            mPictureList.addAll(it)
            mPicturesAdapter.notifyDataSetChanged()
        }
    }

    override fun onAddClick(title: String) {
        // Opens an image-only gallery without a camera tile, and each selected file is copied into
        // the app sandbox before it is returned.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(false)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSandboxFileEngine { context, srcPath, mineType, call ->
                call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
            }
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source).ignoreBy(100).setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {}
                    // Returns the compressed file path; the ignoreBy(100) threshold lets small
                    // files skip compression.
                    override fun onSuccess(source: String, compressFile: File) {
                        call?.onCallback(source, compressFile.absolutePath)
                    }

                    override fun onError(source: String, e: Throwable) {
                        // A null path on failure tells the selector that this file has no
                        // compressed version.
                        call?.onCallback(source, null)
                    }
                }).launch()
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // The upload result comes back through the remotePictures observer, which then
                    // replaces mPictureList.
                    mUploadImageViewModel.batchUploadImage(result)
                }

                override fun onCancel() {
                    Log.d("TAG", "onCancel: ")
                }

            })
        Log.d("TAG", "takePhoto: ")
    }

    override fun onDeleteClick(title: String, position: Int) {
        // Out-of-range positions are ignored, but the adapter is still refreshed.
        if (mPictureList.size > position){
            mPictureList.removeAt(position)
        }
        mPicturesAdapter.notifyDataSetChanged()
    }

    override fun onPictureClick(title: String, position: Int) {
        if (mPictureList.size == 0) return

        // Builds preview items from previewUrl in list order, so preview positions match
        // mPictureList indexes. This lets onPreviewDelete pass its position straight to
        // onDeleteClick.
        val medias:MutableList<LocalMedia> = ArrayList()
        val len = mPictureList.size
        for (i in 0 until len) {
            val localMedia = LocalMedia()
            localMedia.path = mPictureList[i].previewUrl
            medias.add(localMedia)
        }

        PictureSelector.create(this).openPreview().setImageEngine(GlideEngine.createGlideEngine()).setExternalPreviewEventListener(object :
            OnExternalPreviewEventListener {
            override fun onPreviewDelete(position: Int) {
                // Deleting inside the preview removes the same index from mPictureList and
                // refreshes the thumbnail row.
                onDeleteClick(title, position)
            }

            override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {

                return false
            }
        }).startActivityPreview(position, true, medias as ArrayList<LocalMedia>)
    }
}
