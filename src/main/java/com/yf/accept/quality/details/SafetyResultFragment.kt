/*
 * Shows the acceptance results of the supervisor and, when the record has one, the construction
 * unit as a vertical list. The binding is inflated in onCreateView and used from onViewCreated on.
 * The fragment reads the activity-scoped QualitySafetyViewModel, so it shares the quality record
 * with the rest of the activity. It builds a new list adapter each time qualityInfo emits a
 * non-null record.
 */
package com.yf.accept.quality.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.yf.accept.databinding.FragmentSafetyResultBinding
import com.yf.accept.quality.bean.CheckResult
import com.yf.accept.quality.viewmodel.QualitySafetyViewModel

/**
 * 质量安全详情第二页：监理和建设单位的验收结果
 */
class SafetyResultFragment : Fragment() {

    /**
     * Assigned in onCreateView. lateinit throws if onViewCreated or the observer reads it any
     * earlier.
     */
    private lateinit var mBinding: FragmentSafetyResultBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The last argument is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentSafetyResultBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.rvResult.layoutManager = LinearLayoutManager(requireContext())
        // Scoped to the activity rather than the fragment, so this is the same ViewModel instance,
        // with the same qualityInfo, that the activity's other users of QualitySafetyViewModel
        // get.
        val viewModel = ViewModelProvider(requireActivity())[QualitySafetyViewModel::class.java]
        // With viewLifecycleOwner, updates stop when the view is destroyed, and a newly created
        // view receives the current value again.
        viewModel.qualityInfo.observe(viewLifecycleOwner) {
            // A null record leaves whatever list is already shown.
            if (it == null) return@observe
            // SafetyResultAdapter 第一行标为监理，其后为建设单位（记录有建设单位时）
            val list = listOfNotNull(
                CheckResult(it.overseeName, it.overseeResultTime, it.overseeResult),
                it.acceptorId?.let { _ -> CheckResult(it.acceptorName, it.acceptorResultTime, it.acceptorResult) }
            )
            // Each emission replaces the adapter. For example, with acceptorId null, listOfNotNull
            // drops the second entry and the list has one row, the supervisor's.
            mBinding.rvResult.adapter = SafetyResultAdapter(list, requireContext())
        }
    }
}
