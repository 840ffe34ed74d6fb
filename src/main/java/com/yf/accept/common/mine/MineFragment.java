/*
 * Profile tab that shows the user's nickname and phone, a fixed version label, and buttons for
 * logging out and for opening the update screen. The view model comes from requireActivity(), so
 * this fragment shares user info and errors with its host activity and with other fragments of
 * that activity. Logging out clears the account MMKV store, the LocalDataUtil data and App's
 * function list, then returns to the login screen.
 */
package com.yf.accept.common.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tencent.mmkv.MMKV;
import com.yf.accept.App;
import com.yf.accept.common.login.NewLoginActivity;
import com.yf.accept.common.update.AppUpdateActivity;
import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.common.viewmodel.HomeViewModel;
import com.yf.accept.databinding.FragmentNewMineBinding;

/**
 * 我的
 */
public class MineFragment extends Fragment implements View.OnClickListener {

    private FragmentNewMineBinding mBinding;
    private Activity mActivity;

    private HomeViewModel mViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        // Without an attached activity no view is created; the click handlers later depend on
        // mActivity being set here.
        if (mActivity == null) return null;
        mBinding = FragmentNewMineBinding.inflate(LayoutInflater.from(mActivity));
        mBinding.btnLogout.setOnClickListener(this);
        mBinding.tvVersion.setOnClickListener(this);
        mBinding.tvVersion.setText(String.format("v%s", "1.0.14.001"));
        // These observers use the view lifecycle owner, so they stop when the view is destroyed
        // even if the fragment itself survives.
        mViewModel.getErrorMessage().observe(getViewLifecycleOwner(), this::showMessage);
        mViewModel.getUserInfo().observe(getViewLifecycleOwner(), info -> {
            mBinding.tvName.setText(info.getNickName());
            mBinding.tvPhone.setText(String.format("手机号：%s", info.getUserPhone()));
        });
        return mBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.btnLogout) {
            // Stored data is cleared before the login screen starts. Finishing the host activity
            // removes this tab from the back stack.
            MMKV.mmkvWithID("account").clearAll();
            LocalDataUtil.clearAll();// 清空数据
            App.clearFunctionList();
            Intent intent = new Intent(mActivity, NewLoginActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
            return;
        }
        if (v == mBinding.tvVersion) {
            Intent intent = new Intent(mActivity, AppUpdateActivity.class);
            mActivity.startActivity(intent);
        }
    }

    private void showMessage(@NonNull String content) {
        Toast.makeText(mActivity, content, Toast.LENGTH_SHORT).show();
    }
}
