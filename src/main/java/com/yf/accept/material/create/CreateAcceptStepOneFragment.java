/*
 * Collects the first step of an acceptance record and validates it: materials, supplier,
 * supervisor, acceptor, remarks, switch flags, the site manager's signature and the v2 fields. On
 * "next step" these are packed into mParams and passed to the listener's onNextStep. Picks made on
 * other screens arrive through the activity-scoped SelectionViewModel, whose observers update both
 * the fields and the views. Inside AcceptanceDetailActivity an existing record is shown read-only;
 * otherwise a "details" argument pre-fills an edit, or a "projectInfo" argument starts a new
 * record. setActionListener must be called before onCreateView, because initView hands the
 * listener to the adapter.
 */
package com.yf.accept.material.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvin.signlib.view.ShowPictureDialog;
import com.alvin.signlib.view.SignNameActivity;
import com.yf.accept.common.base.BaseFragment;
import com.yf.accept.common.listener.OnCreateAcceptActionListener;
import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.databinding.FragmentCreateAcceptStepOneBinding;
import com.yf.accept.material.bean.AcceptInfo;
import com.yf.accept.material.bean.BaseInfo;
import com.yf.accept.material.bean.MaterialInfo;
import com.yf.accept.material.bean.OrderInfo;
import com.yf.accept.material.bean.OrderItem;
import com.yf.accept.material.bean.ProjectInfo;
import com.yf.accept.material.bean.UserInfo;
import com.yf.accept.material.details.AcceptanceDetailActivity;
import com.yf.accept.material.mvvm.MaterialViewModel;
import com.yf.accept.material.mvvm.SelectionViewModel;
import com.yf.accept.material.transfer.MaterialNameAndCountAdapter;
import com.yf.accept.quality.bean.SelectionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建验收单第一步的fragment
 */
public class CreateAcceptStepOneFragment extends BaseFragment implements View.OnClickListener {
    private FragmentCreateAcceptStepOneBinding mBinding;
    /**
     * One map reused for every submit: checkInputContent clears and refills it, and this same
     * instance is what onNextStep receives.
     */
    private final Map<String, Object> mParams = new HashMap<>();
    private SelectionViewModel mSelectionViewModel;
    private MaterialViewModel mViewModel;
    private OnCreateAcceptActionListener mActionListener;
    private AcceptInfo mAcceptInfo;
    /**
     * Mirrors switchProvide. When true, materials come from a shop order, the list cannot be
     * edited, and checkInputContent needs an order id.
     */
    private boolean mIsEProvider;
    /**
     * Stays empty until initData reads it; only the values "worker" and "oversee" change what is
     * shown.
     */
    private String mUserRole = "";
    private ProjectInfo mProjectInfo;
    private BaseInfo mOverSeeInfo;
    private BaseInfo mSupplierInfo;
    private BaseInfo mAcceptorInfo;
    /**
     * Backs the material adapter. It is changed in place by the observers, initData and
     * fillIntoView, and each change is followed by notifyDataSetChanged.
     */
    private final List<BaseInfo> mNameList = new ArrayList<>();
    private MaterialNameAndCountAdapter mMaterialNameAdapter;
    /**
     * Base64 signature from SignNameActivity or from a saved record. While it is empty, the sign
     * button opens the signer; once set, the button shows the picture.
     */
    private String mSignName;

    private ActivityResultLauncher<Intent> activityResult = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentCreateAcceptStepOneBinding.inflate(inflater, container, false);
        initView();
        initData();
        return mBinding.getRoot();
    }

    private void initView() {
        // Both view models are scoped to the activity, so selection screens in the same activity
        // write into the same LiveData this fragment observes.
        mSelectionViewModel = new ViewModelProvider(requireActivity()).get(SelectionViewModel.class);
        mViewModel = new ViewModelProvider(requireActivity()).get(MaterialViewModel.class);
        // Observers are registered before the adapter below is created, but LiveData only delivers
        // once the view lifecycle starts, which is after onCreateView, so the adapter exists by
        // then.
        bindViewData();

        mBinding.btnNextStep.setOnClickListener(this);
        mBinding.tvSupplierName.setOnClickListener(this);
        mBinding.tvOverSeeName.setOnClickListener(this);
        mBinding.tvAcceptorName.setOnClickListener(this);

        mMaterialNameAdapter = new MaterialNameAndCountAdapter(mNameList, getContext());
        // Passes the current listener, so a listener set after view creation never reaches the
        // adapter.
        mMaterialNameAdapter.setActionListener(mActionListener);

        mBinding.rvNameList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvNameList.setAdapter(mMaterialNameAdapter);

        // Also fires when initData or fillIntoView calls setChecked. Because it clears mNameList,
        // those methods set the switch before they fill the list.
        mBinding.switchProvide.setOnCheckedChangeListener((b, isChecked) -> {
            mViewModel.getMEProvider().setValue(isChecked);
            mIsEProvider = isChecked;
            mNameList.clear();
            mMaterialNameAdapter.setEditAble(!isChecked);
            mMaterialNameAdapter.notifyDataSetChanged();
        });

        mBinding.btnSignName.setOnClickListener(this);
        // Fragment fields outlive a destroyed view, so this repaints picks kept from an earlier
        // view of the same fragment.
        refreshView();
    }

    private void bindViewData() {
        // Replaces the whole material list with the names picked on the selection screen.
        mSelectionViewModel.getMSelectedNameList().observe(getViewLifecycleOwner(), list -> {
            mNameList.clear();
            if (!list.isEmpty()) mNameList.addAll(list);
            mMaterialNameAdapter.notifyDataSetChanged();
        });
        // Turns each order item into a list row carrying its goods name and purchase count. No id
        // is set, so the rawList built later carries whatever id BaseInfo starts with.
        mSelectionViewModel.getSelectedOrder().observe(getViewLifecycleOwner(), orderInfo -> {
            if (orderInfo == null) return;
            mNameList.clear();

            List<OrderItem> orderItems = orderInfo.getOrderItems();
            if (orderItems != null) {
                for (int i = 0; i < orderItems.size(); i++) {
                    BaseInfo item = new BaseInfo();
                    item.setName(orderItems.get(i).getGoodsName());
                    // 从订单中进来的, 需要带采购数量
                    Float buyNum = orderItems.get(i).getBuyNum();
                    // A null purchase count leaves the row's count unset, so the user has to enter
                    // it before checkInputContent passes.
                    if (buyNum != null) item.setCount(buyNum);
                    mNameList.add(item);
                }
            }
            mMaterialNameAdapter.notifyDataSetChanged();
        });
        // The supplier shows its name, while the builder and supervisor below show their nickname,
        // matching what refreshView displays.
        mSelectionViewModel.getMSelectedSupplier().observe(getViewLifecycleOwner(), supplierInfo -> {
            mBinding.tvSupplierName.setText(supplierInfo.getName());
            mSupplierInfo = supplierInfo;
        });
        mSelectionViewModel.getMSelectedBuilder().observe(getViewLifecycleOwner(), baseInfo -> {
            mBinding.tvAcceptorName.setText(baseInfo.getNickName());
            mAcceptorInfo = baseInfo;
        });
        mSelectionViewModel.getMSelectedSupervisor().observe(getViewLifecycleOwner(), baseInfo -> {
            mBinding.tvOverSeeName.setText(baseInfo.getNickName());
            mOverSeeInfo = baseInfo;
        });

        // Marks the button as signed only for RESULT_OK with a non-null Intent that carries the
        // "signNameBase64Str" extra.
        activityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult activityResult) {
                Log.d("TAG", "onActivityResult: " + activityResult.toString());
                if (activityResult.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                Intent data = activityResult.getData();
                if (data == null) return;
                mSignName = data.getStringExtra("signNameBase64Str");
                if (mSignName != null) {
                    mBinding.btnSignName.setText("已签名");
                }
            }
        });
    }

    /**
     * Chooses one of three modes: read-only detail, editing a passed record, or a new record for a
     * passed project.
     */
    private void initData() {
        mUserRole = LocalDataUtil.getCurrentRole();
        // With no stored role the fragment stays blank, and neither the detail view nor the
        // argument pre-fill is run.
        if (TextUtils.isEmpty(mUserRole)) return;
        UserInfo userInfoInMate = LocalDataUtil.getUserInfoInMate();
        if ("worker".equals(mUserRole) && userInfoInMate != null) {
            mBinding.tvReceiveUnit.setText(userInfoInMate.getCorpName());
        }
        FragmentActivity activity = getActivity();
        // In the detail host the record is only displayed; the argument path below is skipped.
        if (activity instanceof AcceptanceDetailActivity) { // 从验收单详情页进入
            AcceptanceDetailActivity detailActivity = (AcceptanceDetailActivity) activity;
            mAcceptInfo = detailActivity.getAcceptInfo();
            fillIntoView();
            return;
        }

        final Bundle arguments = getArguments();
        if (arguments == null) return;
        // A "details" record means editing: its project, materials, supplier, remarks, switches
        // and people are copied into fields and views.
        mAcceptInfo = (AcceptInfo) arguments.getSerializable("details");
        if (mAcceptInfo != null) {
            mProjectInfo = new ProjectInfo();
            mProjectInfo.setId(mAcceptInfo.getProjectId());
            mProjectInfo.setNickName(mAcceptInfo.getProjectName());

            mIsEProvider = mAcceptInfo.isEProvider();
            mBinding.switchProvide.setChecked(mIsEProvider);

            if (mAcceptInfo.getNameList() != null) {
                mNameList.clear();
                for (MaterialInfo im : mAcceptInfo.getNameList()) {
                    BaseInfo item = new BaseInfo();
                    item.setId(im.getRawPlanId());
                    item.setName(im.getRawName());
                    item.setCount(im.getTotalNum());
                    mNameList.add(item);
                }
            }
            mMaterialNameAdapter.notifyDataSetChanged();

            // The supplier is always taken from the record, unlike the supervisor and acceptor
            // below.
            mSupplierInfo = new BaseInfo();
            mSupplierInfo.setId(mAcceptInfo.getSupplierId());
            mSupplierInfo.setName(mAcceptInfo.getSupplierName());

            mBinding.editNotice.setText(mAcceptInfo.getWorkerRemarks());
            mBinding.switchType.setChecked(mAcceptInfo.isInspectionEnable());
            mBinding.switchFirst.setChecked(mAcceptInfo.getIsFirstIn());
            mBinding.switchCompany.setChecked(mAcceptInfo.getIsCompany());

            // A supervisor or acceptor already set, such as one kept from an earlier view, wins
            // over the record's stored one.
            if (mOverSeeInfo == null) {
                mOverSeeInfo = new BaseInfo();
                mOverSeeInfo.setId(mAcceptInfo.getOverseeId());
                mOverSeeInfo.setNickName(mAcceptInfo.getOverseeNickName());
            }

            if (mAcceptorInfo == null) {
                mAcceptorInfo = new BaseInfo();
                mAcceptorInfo.setId(mAcceptInfo.getAcceptorId());
                mAcceptorInfo.setNickName(mAcceptInfo.getAcceptorNickname());
            }
        } else {
            // New record: only the project is known, and it is read from the arguments.
            mProjectInfo = (ProjectInfo) arguments.getSerializable("projectInfo");
        }
        refreshView();
    }

    /**
     * Each field is null-guarded, so views whose value is not chosen yet keep their current text.
     */
    private void refreshView() {
        if (mProjectInfo != null) {
            mBinding.tvProjectName.setText(mProjectInfo.getNickName());
        }
        if (mSupplierInfo != null) {
            mBinding.tvSupplierName.setText(mSupplierInfo.getName());
        }
        if (mOverSeeInfo != null) {
            mBinding.tvOverSeeName.setText(mOverSeeInfo.getNickName());
        }
        if (mAcceptorInfo != null) {
            mBinding.tvAcceptorName.setText(mAcceptorInfo.getNickName());
        }
    }

    /**
     * 按角色填充验收单信息，页面只可查看，信息不能修改
     */
    private void fillIntoView() {
        // Turns off every input first, then writes the record's values, and finally shows the v2
        // fields and signature state.
        if (mAcceptInfo == null) return;
        disableOption();
        mBinding.tvProjectName.setText(mAcceptInfo.getProjectName());
        mBinding.tvSupplierName.setText(mAcceptInfo.getSupplierName());
        mBinding.tvReceiveUnit.setText(mAcceptInfo.getWorkerCorpName());
        // Only the person block made visible for this role in disableOption gets its name filled.
        if ("worker".equals(mUserRole)) {
            mBinding.tvOverSeeName.setText(mAcceptInfo.getOverseeNickName());
        }
        if ("oversee".equals(mUserRole)) {
            mBinding.tvWorkerName.setText(mAcceptInfo.getWorkerNickName());
        }
        mBinding.tvAcceptorName.setText(mAcceptInfo.getAcceptorNickname());
        mBinding.editNotice.setText(mAcceptInfo.getWorkerRemarks());
        mBinding.switchType.setChecked(mAcceptInfo.isInspectionEnable());
        mBinding.switchFirst.setChecked(mAcceptInfo.getIsFirstIn());
        mBinding.switchCompany.setChecked(mAcceptInfo.getIsCompany());

        mIsEProvider = mAcceptInfo.isEProvider();
        mBinding.switchProvide.setChecked(mIsEProvider);

        if (mAcceptInfo.getNameList() != null) {
            mNameList.clear();
            for (MaterialInfo im : mAcceptInfo.getNameList()) {
                BaseInfo item = new BaseInfo();
                item.setId(im.getRawPlanId());
                item.setName(im.getRawName());
                item.setCount(im.getTotalNum());
                mNameList.add(item);
            }
        }
        mMaterialNameAdapter.notifyDataSetChanged();

        // mAcceptInfo is known to be non-null here, which showV2AddContent relies on.
        showV2AddContent();
    }

    /**
     * The sign button stays clickable only when the record has a saved signature, so a tap in
     * read-only mode can only preview it.
     */
    private void showV2AddContent() {
        mBinding.editPart.setText(mAcceptInfo.getV2UsePartName());
        mBinding.editCarNumber.setText(mAcceptInfo.getV2CarNumber());
        mBinding.editCount.setText(mAcceptInfo.getV2ScslRemarks());
        mBinding.btnSignName.setClickable(false);
        mSignName = mAcceptInfo.getWorkerSignBase64();
        if (!TextUtils.isEmpty(mSignName)) {
            mBinding.btnSignName.setText("已签名");
            mBinding.btnSignName.setClickable(true);
        }
    }

    @Override
    public void onClick(View v) {
        // The sign button is handled first and returns, so it never reaches the keyboard hiding
        // below.
        if (v == mBinding.btnSignName) {
            if (TextUtils.isEmpty(mSignName)) {
                intentToSignName();
            } else {
                showPictureDialog();
            }
            return;
        }
        // Because of short-circuiting, validation runs only when a listener exists, and submission
        // happens only when hideSoftKeyboard returns false. A failed check shows its toast and
        // falls through to hide the keyboard.
        if (v == mBinding.btnNextStep && mActionListener != null && checkInputContent() && !hideSoftKeyboard()) {
            mActionListener.onNextStep(mParams);
            return;
        }
        hideSoftKeyboard();

        // With no listener, a tap on a selector does nothing after the keyboard is hidden.
        if (v == mBinding.tvSupplierName) {
            if (mActionListener != null) {
                mActionListener.OnSelectorClick(SelectionType.Supplier);
                return;
            }
        }
        if (v == mBinding.tvOverSeeName) {
            if (mActionListener != null) {
                mActionListener.OnSelectorClick(SelectionType.SupervisorComp);
                return;
            }
        }
        if (v == mBinding.tvAcceptorName) {
            if (mActionListener != null) {
                mActionListener.OnSelectorClick(SelectionType.BuilderComp);
                return;
            }
        }
    }

    /**
     * Must be called before onCreateView, because initView passes this listener to the adapter.
     */
    public void setActionListener(OnCreateAcceptActionListener listener) {
        mActionListener = listener;
    }

    /**
     * Fills mParams in a fixed order and stops at the first missing item, so the toasts follow
     * that order. After a failure the map stays partly filled until the next call clears it.
     */
    private boolean checkInputContent() {
        mParams.clear();
        if (mAcceptInfo != null) { // 已有验收单时传递其id、项目和地块
            mParams.put("id", mAcceptInfo.getId());
            mParams.put("projectId", mAcceptInfo.getProjectId());
            mParams.put("landId", mAcceptInfo.getLandId());
        }

        // Marks every submit from this screen as v2.
        mParams.put("v2", true);

        if (mNameList.isEmpty()) {
            showMessage("请选择材料");
            return false;
        }
        List<MaterialInfo> materials = new ArrayList<>();
        for (BaseInfo nc : mNameList) {
            // A count of zero counts as not entered; a row named Cement with count 0 shows
            // "请填写Cement的数量".
            if (nc.getCount() == 0) {
                showMessage(String.format("请填写%s的数量", nc.getName()));
                return false;
            }
            materials.add(new MaterialInfo(nc.getId(), nc.getName(), nc.getCount()));
        }
        mParams.put("rawList", materials);

        // With shop supply, the order id comes from the record being edited, or else from the
        // selected order. If no order is selected the check fails without a message.
        if (mIsEProvider) { // 需要订单ID
            if (mAcceptInfo != null) {
                mParams.put("fjShopOrderId", mAcceptInfo.getFjShopOrderId());
            } else {
                OrderInfo order = mSelectionViewModel.getSelectedOrder().getValue();
                if (order == null) return false;
                mParams.put("fjShopOrderId", order.getId());
            }
        }
        mParams.put("isFjShop", mIsEProvider ? 1 : 0);

        if (mSupplierInfo == null) {
            showMessage("请选择供应商");
            return false;
        }
        mParams.put("rawSupplierId", mSupplierInfo.getId());

        // The signature and v2 fields are checked after the supplier and before the supervisor.
        if (!checkV2AddContent()) {
            return false;
        }

        if (mOverSeeInfo == null) {
            showMessage("请选择监理");
            return false;
        }
        mParams.put("overseeId", mOverSeeInfo.getId());

        if (mAcceptorInfo == null) {
            showMessage("请选择建设单位");
            return false;
        }
        mParams.put("acceptorId", mAcceptorInfo.getId());

        // Remarks are sent only when non-empty; the three switches below are always sent as 1 or
        // 0.
        String notice = mBinding.editNotice.getText().toString();
        if (!TextUtils.isEmpty(notice)) {
            mParams.put("remarks", notice);
        }

        int enable = mBinding.switchType.isChecked() ? 1 : 0;
        mParams.put("inspectionEnable", enable);

        int isCompany = mBinding.switchCompany.isChecked() ? 1 : 0;
        mParams.put("isGcgs", isCompany);

        int isFirstIn = mBinding.switchFirst.isChecked() ? 1 : 0;
        mParams.put("isFirstIn", isFirstIn);
        return true;
    }

    /**
     * 检查v2补充的内容是否填写
     */
    private boolean checkV2AddContent() {
        // Each missing v2 field shows its own hint as the prompt, so the message matches the
        // field's label.
        if (TextUtils.isEmpty(mSignName)) {
            showMessage("请施工单位负责人签字");
            return false;
        }
        mParams.put("workerSignBase64", mSignName);
        String s = mBinding.editPart.getText().toString();
        if (TextUtils.isEmpty(s)) {
            showMessage(mBinding.editPart.getHint().toString());
            return false;
        }
        mParams.put("v2UsePartName", s);

        String car = mBinding.editCarNumber.getText().toString();
        if (TextUtils.isEmpty(car)) {
            showMessage(mBinding.editCarNumber.getHint().toString());
            return false;
        }
        mParams.put("v2CarNumber", car);

        String number = mBinding.editCount.getText().toString();
        if (TextUtils.isEmpty(number)) {
            showMessage(mBinding.editCount.getHint().toString());
            return false;
        }
        mParams.put("v2ScslRemarks", number);
        return true;
    }

    private void showMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the worker block to supervisors and the supervisor block to workers, then hides next
     * step, so checkInputContent cannot run in read-only mode.
     */
    private void disableOption() {
        mBinding.layoutWorkerInfo.setVisibility("oversee".equals(mUserRole) ? View.VISIBLE : View.GONE);
        mBinding.layoutOverseeInfo.setVisibility("worker".equals(mUserRole) ? View.VISIBLE : View.GONE);
        mMaterialNameAdapter.setEditAble(false);
        disableView(mBinding.tvSupplierName);
        disableView(mBinding.editNotice);
        disableView(mBinding.tvOverSeeName);
        disableView(mBinding.tvWorkerName);
        disableView(mBinding.tvAcceptorName);
        disableView(mBinding.switchType);
        disableView(mBinding.switchFirst);
        disableView(mBinding.switchCompany);
        disableView(mBinding.switchProvide);
        disableView(mBinding.editPart);
        disableView(mBinding.editCarNumber);
        disableView(mBinding.editCount);
        mBinding.btnNextStep.setVisibility(View.GONE);
    }

    /**
     * EditText and Switch both extend TextView, so text inputs and switches alike lose their
     * drawables and hint and stop taking clicks.
     */
    private void disableView(View view) {
        view.setEnabled(false);
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setCompoundDrawables(null, null, null, null);
            tv.setHint("");
            view.setClickable(false);
        }
    }

    /**
     * 跳转签名界面
     */
    private void intentToSignName() {
        // The result comes back through the callback registered in bindViewData, which stores the
        // signature.
        Intent intent = new Intent(getActivity(), SignNameActivity.class);
        activityResult.launch(intent);
    }

    private void showPictureDialog() {
        // The base64 signature string is passed as the dialog's remote URL for display.
        ShowPictureDialog dialog = ShowPictureDialog.newInstance(getContext(), "手写签名");
        dialog.setRemoteUrl(mSignName);
        dialog.show();
    }
}
