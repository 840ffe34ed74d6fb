/*
 * Submits a delay request for a form: a new date and a reason. The form id comes from the "id"
 * intent extra. submitData checks the id, then the date, then the reason, and stops at the first
 * one that is missing. It then passes an ordered map to the view model's delay. The result comes
 * back through LiveData: errorMessage shows any error, and a true submitState shows a success
 * message and closes the screen.
 */
package com.yf.accept.quality.delay

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.yf.accept.common.base.BaseActivity
import com.yf.accept.common.utils.CustomDateUtils
import com.yf.accept.common.widget.SelectDateDialog
import com.yf.accept.databinding.ActivityQualitySafetyDelayBinding
import com.yf.accept.quality.viewmodel.QualitySafetyViewModel
import java.util.LinkedHashMap

class SafetyDelayActivity : BaseActivity() {

    private lateinit var mBinding: ActivityQualitySafetyDelayBinding

    private lateinit var mViewModel: QualitySafetyViewModel

    private var mId: String? = null

    /**
     * The binding is inflated before initView and initData run, because both use it. The content
     * view is set only after that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityQualitySafetyDelayBinding.inflate(layoutInflater)

        initView()
        initData()

        setContentView(mBinding.root)
    }

    private fun initView() {
        mBinding.layoutTitle.tvTitle.text = "延期整改"
        mBinding.layoutTitle.btnBack.setOnClickListener {
            finish()
        }
        mBinding.tvDelayDate.setOnClickListener {
            showSelectDateDialog()
        }
        mBinding.btnRepair.setOnClickListener {
            submitData()
        }
    }

    private fun initData() {
        mId = intent.getStringExtra("id")

        mViewModel = ViewModelProvider(this).get(QualitySafetyViewModel::class.java)
        mViewModel.errorMessage.observe(this) {
            showMessage(it)
        }
        // Only a true value closes the screen; false or null leaves the user on the form.
        mViewModel.submitState.observe(this) {
            if (it == true) {
                showMessage("提交成功")
                finish()
            }
        }
    }

    private fun submitData() {
        // With no id extra, an empty message is shown and nothing is sent.
        if (mId == null) {
            showMessage("")
            return
        }
        // LinkedHashMap keeps the keys in insertion order: formId, delayDate, delayReason.
        val paramsMap = LinkedHashMap<String, String>()
        paramsMap["formId"] = mId!!

        // The date text is filled only by the date dialog, so empty text means no date has been
        // picked yet.
        val delayDate = mBinding.tvDelayDate.text.toString()
        if (TextUtils.isEmpty(delayDate)) {
            showMessage("请选择延期日期")
            return
        } else {
            paramsMap["delayDate"] = delayDate
        }
        val delayReason = mBinding.editRemark.text.toString()
        // The reason is not trimmed, so text made only of spaces passes this check.
        if (TextUtils.isEmpty(delayReason)) {
            showMessage("请填写延期原因")
            return
        } else {
            paramsMap["delayReason"] = delayReason
        }

        mViewModel.delay(paramsMap)
    }

    private fun showSelectDateDialog() {
        val dialog = SelectDateDialog.newInstance(this, "选择延期日期")
        dialog.setOnTimeSelectListener { year, month, day ->
            // month arrives zero-based
            val date = CustomDateUtils.getFormatDate(year, month + 1, day)
            mBinding.tvDelayDate.text = date
        }
        dialog.show()
    }
}
