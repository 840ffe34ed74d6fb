/*
 * Fragment that shows a QualityInfo taken from a QualitySafetyViewModel scoped to its host
 * activity, so it sees the same instance the activity's other fragments get. onViewCreated
 * observes with the view's lifecycle owner, and each non-null value refills every text and both
 * picture rows through showDetails. showText hides optional rows whose text is empty. showPictures
 * builds a horizontal PictureListAdapter whose taps open a PictureSelector preview of the whole
 * list at the tapped position. A tap on the repair history text starts RepairHistoryActivity with
 * the record's id.
 */
package com.yf.accept.quality.details

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.yf.accept.common.adapter.PictureListAdapter
import com.yf.accept.common.listener.OnPictureInfoClickListener
import com.yf.accept.common.utils.GlideEngine
import com.yf.accept.databinding.FragmentQualitySafetyDetailBinding
import com.yf.accept.material.bean.PictureInfo
import com.yf.accept.quality.bean.QualityInfo
import com.yf.accept.quality.history.RepairHistoryActivity
import com.yf.accept.quality.viewmodel.QualitySafetyViewModel

/**
 * 质量安全详情第一页：问题信息、问题照片和整改情况，数据来自 SafetyDetailsActivity 的 QualitySafetyViewModel
 */
class SafetyDetailsFragment : Fragment() {

    /**
     * Set in onCreateView, so it must not be used before the view exists.
     */
    private lateinit var mBinding: FragmentQualitySafetyDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentQualitySafetyDetailBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireActivity() as the owner shares the ViewModel with the activity; passing this
        // fragment would give a separate instance scoped to the fragment.
        val viewModel = ViewModelProvider(requireActivity())[QualitySafetyViewModel::class.java]
        // viewLifecycleOwner stops delivery once the view is destroyed, so showDetails never
        // writes to a dead binding; a null value is skipped and leaves the old content on screen.
        viewModel.qualityInfo.observe(viewLifecycleOwner) {
            if (it != null) showDetails(it)
        }
    }

    private fun showDetails(info: QualityInfo) {
        // Null names become empty text, so "A" and "B" show as "A-B", and a missing land name
        // shows as "A-".
        mBinding.tvProjectName.text = String.format("%s-%s", info.projectName ?: "", info.landName ?: "")
        // listOfNotNull drops only null parts: with unitName null and the rest "1#", "3F", "301",
        // the text is "1# 3F 301". Empty strings are kept and leave a double space.
        mBinding.tvBuildName.text = listOfNotNull(info.buildName, info.unitName, info.floorName, info.roomName)
            .joinToString(" ")
        mBinding.tvPartName.text = info.partName
        mBinding.editQuestionDesc.text = info.remarks
        mBinding.editRepairContent.text = info.requireRemarks
        mBinding.editRepairTime.text = info.repairDeadline
        mBinding.tvWorkerCrop.text = info.workerName
        showText(mBinding.layoutBuilderInfo, mBinding.tvAcceptorName, info.acceptorName)
        showText(mBinding.layoutOverseeInfo, mBinding.tvOverSeeName, info.overseeName)
        showText(mBinding.layoutDelayDate, mBinding.tvDelayDate, info.delayDate)
        showText(mBinding.layoutDelayReason, mBinding.tvDelayReason, info.delayReason)
        showText(mBinding.layoutRepairRemark, mBinding.tvRepairRemark, info.workerRepairRemarks)
        // A null list becomes an empty one, so the adapter always gets a list.
        showPictures(mBinding.rvParkPictures, info.questionPictureList ?: listOf())
        // The whole repair section depends only on repair pictures being present; the repair
        // remark row is checked on its own in showText.
        mBinding.layoutRepair.visibility =
            if (info.workerRepairPictureList.isNullOrEmpty()) View.GONE else View.VISIBLE
        showPictures(mBinding.rvRepairPictures, info.workerRepairPictureList ?: listOf())
        // 整改历史
        mBinding.tvRepairHistory.setOnClickListener {
            // The listener is set again on every update, so it always sends the id of the latest
            // info.
            val intent = Intent(requireContext(), RepairHistoryActivity::class.java)
            intent.putExtra("id", info.id)
            startActivity(intent)
        }
    }

    /**
     * 没有内容时隐藏整行
     */
    private fun showText(layout: LinearLayout, textView: TextView, text: String?) {
        // Visibility is set on every call, so a row hidden for an empty value shows again when a
        // later value has text.
        layout.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        textView.text = text
    }

    private fun showPictures(recyclerView: RecyclerView, pictures: List<PictureInfo>) {
        // The layout manager and adapter are replaced on each call, so a new QualityInfo rebuilds
        // the row rather than adding to it.
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        val adapter = PictureListAdapter(requireContext(), pictures, "")
        adapter.setPictureInfoClickListener(object : OnPictureInfoClickListener {
            override fun onPictureClick(tag: String?, position: Int) {
                // One entry per picture, in adapter order, so the adapter's position indexes the
                // same picture; a null previewUrl still takes its slot and keeps the indexes
                // aligned.
                val previewList = ArrayList<LocalMedia>()
                for (picture in pictures) {
                    val media = LocalMedia()
                    media.path = picture.previewUrl
                    previewList.add(media)
                }
                PictureSelector.create(requireContext())
                    .openPreview()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .startActivityPreview(position, false, previewList)
            }

            // Empty bodies: these rows only display pictures, so delete and add taps do nothing.
            override fun onDeleteClick(tag: String?, position: Int) {
            }

            override fun onAddClick(tag: String?) {
            }
        })
        recyclerView.adapter = adapter
    }
}
