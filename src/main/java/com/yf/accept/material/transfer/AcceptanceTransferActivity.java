/*
 * Shows a picker list and, when the user taps an entry, asks the presenter to transfer the
 * acceptance record named in the start intent to that entry. startIntent hands the calling
 * activity to App and passes the record id and a function id as extras. initView reads those
 * extras back, adds a MaterialSelectFragment whose list type depends on the current role, and
 * creates the presenter. The presenter answers through showMessage and showResult. A successful
 * result also calls App.closeActivity before this screen finishes.
 */
package com.yf.accept.material.transfer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.yf.accept.App;
import com.yf.accept.common.base.AbsBaseActivity;
import com.yf.accept.common.listener.OnItemSelectedListener;
import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.material.bean.BaseInfo;

public class AcceptanceTransferActivity extends AbsBaseActivity implements View.OnClickListener,
        OnItemSelectedListener, AcceptanceTransferContract.View {

    private String mAcceptanceId;
    private int mFunctionId;

    private AcceptanceTransferContract.Presenter mPresenter;

    public static void startIntent(Activity activity, String acceptanceId, int functionId) {
        // The caller is handed to App before this screen starts.
        App.addActivityToManage(activity);
        Intent intent = new Intent(activity, AcceptanceTransferActivity.class);
        intent.putExtra("id", acceptanceId);
        intent.putExtra("functionId", functionId);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        mBinding.layoutTitle.tvTitle.setText("转办");
        mBinding.layoutTitle.btnBack.setOnClickListener(this);

        mAcceptanceId = getIntent().getStringExtra("id");
        // A missing extra gives 0, which the presenter maps to the material transfer call.
        mFunctionId = getIntent().getIntExtra("functionId", 0);
        // An acceptor gets list type 2 and any other role gets type 1, which makes the fragment
        // load the acceptor list or the oversee list.
        MaterialSelectFragment fragment = MaterialSelectFragment.newInstance(
                "acceptor".equals(LocalDataUtil.getCurrentRole()) ? 2 : 1);
        fragment.setOnItemSelectedListener(this);
        addFragment(fragment);

        mPresenter = new AcceptanceTransferPresenter(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.layoutTitle.btnBack) {
            onBackPressed();
        }
    }

    @Override
    public void onItemSelected(BaseInfo baseInfo, int position) {
        // A tap that arrives before initView has created the presenter is ignored.
        if (mPresenter == null) {
            return;
        }

        // The tapped item's id is sent as the receiving user's id.
        mPresenter.transferToOther(mAcceptanceId, baseInfo.getId(), mFunctionId);
    }

    @Override
    public void showMessage(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showResult(boolean isOK) {
        // On success App.closeActivity(1) runs before this screen finishes, while on failure only
        // this screen closes.
        if (isOK) {
            App.closeActivity(1);
        }
        finish();
    }
}
