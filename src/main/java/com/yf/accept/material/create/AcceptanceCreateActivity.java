/*
 * Hosts the two-step flow for creating a material acceptance, swapping fragments and keeping the
 * title bar in step with the fragment shown. Step one receives the launch bundle as its arguments.
 * When step one reports onNextStep, its parameter map is handed to step two. Selector clicks open
 * either a generic selection list or, for materials with the provider flag set, an order list.
 * Picking an item shows the same step-one instance again. Back navigation goes through goBack,
 * which sets the title from the fragment history depth before handing off to the base class.
 */
package com.yf.accept.material.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.yf.accept.common.base.AbsBaseActivity;
import com.yf.accept.common.listener.OnCreateAcceptActionListener;
import com.yf.accept.common.listener.OnItemSelectedListener;
import com.yf.accept.material.bean.AcceptInfo;
import com.yf.accept.material.bean.BaseInfo;
import com.yf.accept.material.bean.OrderInfo;
import com.yf.accept.material.bean.ProjectInfo;
import com.yf.accept.material.mvvm.MaterialViewModel;
import com.yf.accept.quality.bean.SelectionType;
import com.yf.accept.quality.selection.SelectionFragment;

import java.util.Map;

public class AcceptanceCreateActivity extends AbsBaseActivity implements View.OnClickListener,
        OnCreateAcceptActionListener, OnItemSelectedListener {

    /**
     * Both start overloads wrap their argument in an inner Bundle stored under the extra key
     * bundle. This one uses the key details for an AcceptInfo, and the other uses projectInfo.
     * initView passes that inner Bundle to step one unchanged.
     */
    public static void start(Context context, AcceptInfo info) {
        Intent intent = new Intent(context, AcceptanceCreateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("details", info);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    public static void start(Context context, ProjectInfo info) {
        Intent intent = new Intent(context, AcceptanceCreateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("projectInfo", info);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    private MaterialViewModel mViewModel;
    private CreateAcceptStepOneFragment mStepOneFragment;
    private CreateAcceptStepTwoFragment mStepTwoFragment;

    @Override
    protected void initView() {
        mViewModel = new ViewModelProvider(this).get(MaterialViewModel.class);
        mBinding.layoutTitle.btnBack.setOnClickListener(this);
        mBinding.layoutTitle.tvTitle.setText("新建材料验收");

        Bundle bundle = getIntent().getBundleExtra("bundle");

        mStepOneFragment = new CreateAcceptStepOneFragment();
        mStepOneFragment.setArguments(bundle);
        mStepOneFragment.setActionListener(this);

        // Step two gets no arguments here; its data comes from step one through setParams in
        // onNextStep.
        mStepTwoFragment = new CreateAcceptStepTwoFragment();
        mStepTwoFragment.setActionListener(this);

        changeFragment(mStepOneFragment);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.layoutTitle.btnBack) {
            onBackPressed();
        }
    }

    @Override
    public void onNextStep(Map<String, Object> map) {
        mStepTwoFragment.setParams(map);
        changeFragment(mStepTwoFragment);
    }

    public void intentToOrderInfo(OrderInfo info) {
        OrderItemFragment fragment = new OrderItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        fragment.setArguments(bundle);
        changeFragment(fragment);
        mBinding.layoutTitle.tvTitle.setText("订单详情");
    }

    @Override
    public void onLastStep() {
        goBack();
    }

    @Override
    public void OnSelectorClick(SelectionType type) {
        hideSoftKeyboard();

        // A type not matched below keeps the empty title.
        String title = "";
        if (type == SelectionType.BuilderComp) {
            title = "选择建设单位";
        } else if (type == SelectionType.SupervisorComp) {
            title = "选择监理";
        } else if (type == SelectionType.Supplier) {
            title = "选择供应商";
        } else if (type == SelectionType.MaterialName) {
            // The provider flag may be null. Boolean.TRUE.equals treats null as false, which falls
            // through to the material selection list.
            Boolean provide = mViewModel.getMEProvider().getValue();
            if (Boolean.TRUE.equals(provide)) {
                mBinding.layoutTitle.tvTitle.setText("采购列表");
                OrderListFragment fragment = new OrderListFragment();
                changeFragment(fragment);
                return;
            } else {
                title = "选择材料";
            }
        }
        mBinding.layoutTitle.tvTitle.setText(title);
        changeFragment(new SelectionFragment(type));
    }

    @Override
    public void onBackPressed() {
        mBinding.layoutTitle.tvTitle.setText("新建材料验收");
        goBack();
    }

    @Override
    public void goBack() {
        // When the history holds exactly one fragment, the create-screen title is set. Any deeper
        // stack gets the purchase-list title. For example, going back from order details opened
        // off the order list shows the purchase-list title.
        if (mFragmentHistory.size() == 1) {
            mBinding.layoutTitle.tvTitle.setText("新建材料验收");
        } else {
            mBinding.layoutTitle.tvTitle.setText("采购列表");
        }
        super.goBack();
    }

    @Override
    public void goBackTwice() {
        mBinding.layoutTitle.tvTitle.setText("新建材料验收");
        super.goBackTwice();
    }

    @Override
    public void onItemSelected(BaseInfo info, int type) {
        // Ignores info and type and only shows the same step-one instance again.
        changeFragment(mStepOneFragment);
    }
}
