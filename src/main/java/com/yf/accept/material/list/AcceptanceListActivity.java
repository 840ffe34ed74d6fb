/*
 * Lists acceptance records for one status and a date range, loading them page by page through a
 * presenter. The status comes from the "status" extra and sets the title. The range starts as
 * today back to an earlier date. mList is shared with the adapter: reloadData clears it and
 * restarts at page 1, while showProjectList appends each returned page and advances mPageIndex.
 * Pull-to-refresh and date changes reload the list, load-more requests the next page, and tapping
 * a row opens the detail screen with that record's id.
 */
package com.yf.accept.material.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yf.accept.common.listener.OnItemClickListener;
import com.yf.accept.common.utils.CustomDateUtils;
import com.yf.accept.common.widget.SelectDateDialog;
import com.yf.accept.databinding.ActivityMaterialAcceptanceNeedBinding;
import com.yf.accept.material.bean.AcceptInfo;
import com.yf.accept.material.details.AcceptanceDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class AcceptanceListActivity extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener,
        AcceptanceListContract.View, OnRefreshLoadMoreListener {

    private ActivityMaterialAcceptanceNeedBinding mBinding;
    /**
     * Owned here and passed by reference to the adapter. Every change must be followed by a notify
     * call, or the rows and row positions go out of sync.
     */
    private final List<AcceptInfo> mList = new ArrayList<>();
    private AcceptListAdapter mAcceptListAdapter;
    private int mStatus;
    private AcceptanceListContract.Presenter mPresenter;
    private String mStartDate;
    private String mEndDate;
    /**
     * The 1-based page to request next. It is reset to 1 by reloadData and advanced only when a
     * page returns rows.
     */
    private int mPageIndex = 1;

    /**
     * The status put here is read back in initView. Values 0, 1 and 2 each get a title.
     */
    public static void startIntent(Context context, int status) {
        Intent intent = new Intent(context, AcceptanceListActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMaterialAcceptanceNeedBinding.inflate(getLayoutInflater());
        initView();
        setContentView(mBinding.getRoot());
    }

    private void initView() {
        mEndDate = CustomDateUtils.getTodayDate();
        // The start date is derived from the end date using an offset of 30, so both labels and
        // the first request share this range.
        mStartDate = CustomDateUtils.getTheDayBefore(mEndDate, 30);

        // A missing extra defaults to 0. A value outside 0 to 2 keeps the layout's default title
        // but is still sent to the server.
        mStatus = getIntent().getIntExtra("status", 0);

        switch (mStatus) {
            case 0:
                mBinding.layoutTitle.tvTitle.setText("材料待验收");
                break;
            case 1:
                mBinding.layoutTitle.tvTitle.setText("材料已验收");
                break;
            case 2:
                mBinding.layoutTitle.tvTitle.setText("材料退场");
                break;
        }

        mBinding.layoutTitle.btnBack.setOnClickListener(this);
        mBinding.rvNeedList.setLayoutManager(new LinearLayoutManager(this));
        mAcceptListAdapter = new AcceptListAdapter(mList, this);
        mBinding.rvNeedList.setAdapter(mAcceptListAdapter);
        mAcceptListAdapter.setOnItemClickListener(this);

        mBinding.tvStartDate.setText(mStartDate);
        mBinding.tvStartDate.setOnClickListener(this);
        mBinding.tvEndDate.setText(mEndDate);
        mBinding.tvEndDate.setOnClickListener(this);

        // The presenter must be created and given this view before reloadData. Otherwise the null
        // check there skips the first fetch.
        mPresenter = new AcceptanceListPresenter();
        mPresenter.setView(this);

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        reloadData();
    }

    /**
     * The list is cleared and notified before the request, so old rows disappear immediately and
     * the appended page starts from an empty list.
     */
    private void reloadData() {
        mList.clear();
        mAcceptListAdapter.notifyDataSetChanged();
        mPageIndex = 1;

        if (mPresenter != null) {
            mPresenter.getAcceptanceList(mStartDate, mEndDate, mStatus, mPageIndex);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.layoutTitle.btnBack) {
            onBackPressed();
        } else if (v == mBinding.tvStartDate) {
            showSelectDateDialog(true);
        } else if (v == mBinding.tvEndDate) {
            showSelectDateDialog(false);
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, AcceptanceDetailActivity.class);
        // The position comes from the row tag and indexes mList directly. It is valid because
        // every change to mList is followed by notifyDataSetChanged.
        intent.putExtra("id", mList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProjectList(List<AcceptInfo> list) {
        // Both indicators are finished whichever gesture started the request, because one callback
        // serves refresh, load-more and date reloads.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        // A null or empty page leaves mPageIndex unchanged. For example, after pages 1 and 2 it
        // stays 3, so the next load-more asks for page 3 again.
        if (list != null && list.size() > 0) {
            mPageIndex++;
            mList.addAll(list);
            mAcceptListAdapter.notifyDataSetChanged();
        } else {
            showMessage("没有更多数据");
        }
    }

    private void showSelectDateDialog(boolean isStartDate) {
        SelectDateDialog dialog = SelectDateDialog.newInstance(this, isStartDate ? "选择开始日期" : "选择结束日期");
        dialog.setOnTimeSelectListener((year, monthOfYear, dayOfMonth) -> {
            // monthOfYear is shifted by one before formatting, so a callback value of 0 is
            // formatted as month 1.
            String date = CustomDateUtils.getFormatDate(year, monthOfYear + 1, dayOfMonth);
            if (isStartDate) {
                // If the chosen start date fails this check against the current end date, a
                // message is shown and neither the date, the label nor the list changes.
                if (CustomDateUtils.isBeforeTheDay(mEndDate, date)) {
                    showMessage("开始日期不能晚于截止日期");
                    return;
                }
                mStartDate = date;
                mBinding.tvStartDate.setText(date);
            } else {
                // The same guard applies to the end date, checked against the current start date.
                if (CustomDateUtils.isBeforeTheDay(date, mStartDate)) {
                    showMessage("截止日期不能早于开始日期");
                    return;
                }
                mEndDate = date;
                mBinding.tvEndDate.setText(date);
            }
            // Any accepted date change restarts from page 1 with the new range.
            reloadData();
        });
        dialog.show();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (mPresenter != null) {
            // Continues from the current mPageIndex without clearing, so the returned rows are
            // appended.
            mPresenter.getAcceptanceList(mStartDate, mEndDate, mStatus, mPageIndex);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reloadData();
    }
}
