/*
 * Shows the supplier list and lets the user search by name, create, edit and delete suppliers
 * through a presenter. mSearchContent holds the last submitted search and is reused for every
 * reload. After a save or delete succeeds, optionResult refetches the list with that filter.
 * showSupplierList replaces the shared list wholesale rather than appending, and the adapter
 * reports edit and delete taps as positions in that list.
 */
package com.yf.accept.material.supplier;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yf.accept.common.listener.OnItemOptionClickListener;
import com.yf.accept.common.widget.InputNameDialog;
import com.yf.accept.databinding.ActivityMaterialSupplierManageBinding;
import com.yf.accept.material.bean.SupplierInfo;

import java.util.ArrayList;
import java.util.List;

public class SupplierManageActivity extends AppCompatActivity
        implements View.OnClickListener, SupplierManageContract.View,
        OnItemOptionClickListener, TextWatcher {

    private ActivityMaterialSupplierManageBinding mBinding;
    private SupplierManageContract.Presenter mPresenter;
    private final List<SupplierInfo> mSupplierList = new ArrayList<>();
    private SupplierListAdapter mSupplierListAdapter;
    /**
     * Starts empty, so the first fetch asks for the list with an empty name.
     */
    private String mSearchContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMaterialSupplierManageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initView();
        initData();
    }

    private void initView() {
        mBinding.layoutTitle.tvTitle.setText("供应商管理");
        mBinding.layoutTitle.btnBack.setOnClickListener(this);

        mBinding.editSearchName.addTextChangedListener(this);

        mBinding.rvSupplier.setLayoutManager(new LinearLayoutManager(this));
        mSupplierListAdapter = new SupplierListAdapter(this, mSupplierList);
        mSupplierListAdapter.setOptionClickListener(this);
        mBinding.rvSupplier.setAdapter(mSupplierListAdapter);

        mBinding.btnCreateNew.setOnClickListener(this);
        // Searching happens only on the keyboard's search action, not as the text changes. The
        // event is consumed only when a presenter exists to run the query.
        mBinding.editSearchName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mSearchContent = mBinding.editSearchName.getText().toString();
                if (mPresenter != null) {
                    mPresenter.getSupplierList(mSearchContent);
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Runs after initView, so mPresenter is set before any dialog or list callback can use it.
     */
    private void initData() {
        mPresenter = new SupplierManagePresenter();
        mPresenter.setView(this);
        mPresenter.getSupplierList(mSearchContent);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.layoutTitle.btnBack) {
            onBackPressed();
        } else if (v == mBinding.btnCreateNew) {
            showEditDialog(null);
        }
    }

    private void showEditDialog(SupplierInfo supplierInfo) {
        // A null supplier means creating a new one: the dialog opens empty, and the id sent to
        // saveSupplier is "".
        InputNameDialog dialog = InputNameDialog.newInstance(this, supplierInfo == null ? "" : supplierInfo.getName());
        dialog.setOnConfirmClickListener(name -> {
            // An empty name is ignored, so nothing is sent to the server.
            if (TextUtils.isEmpty(name)) {
                return;
            }
            mPresenter.saveSupplier(supplierInfo == null ? "" : supplierInfo.getId(), name);
        });
        dialog.show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSupplierList(List<SupplierInfo> list) {
        // The list is always replaced. A null or empty result shows an empty list.
        mSupplierList.clear();
        if (list != null && list.size() > 0) {
            mSupplierList.addAll(list);
        }
        mSupplierListAdapter.notifyDataSetChanged();
    }

    @Override
    public void optionResult() {
        if (mPresenter != null) {
            mPresenter.getSupplierList(mSearchContent);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onEditClick(int position) {
        // The position indexes mSupplierList, which the adapter shares, so it matches the row that
        // was tapped.
        showEditDialog(mSupplierList.get(position));
    }

    @Override
    public void onDeleteClick(int position) {
        if (mPresenter == null) {
            return;
        }
        // The list is reloaded only when the presenter reports success through optionResult.
        mPresenter.deleteSupplier(mSupplierList.get(position).getId());
    }
}
