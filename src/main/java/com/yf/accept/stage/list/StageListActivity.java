/*
 * Shows a paged list of stage-handover records, filtered by a status passed in the intent and by a
 * date range the user can pick. Every resume, pull-to-refresh or accepted date change restarts
 * from page 1, while pull-up asks for the page stored in mPageIndex. The presenter answers in
 * showProjectList, which appends the page and advances the index. mList is shared with the
 * adapter, so it is changed in place and each change is followed by a notify. Tapping a row opens
 * the details screen with that record's id.
 */
package com.yf.accept.stage.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yf.accept.common.listener.OnItemClickListener;
import com.yf.accept.common.utils.CustomDateUtils;
import com.yf.accept.common.widget.SelectDateDialog;
import com.yf.accept.databinding.ActivityMaterialAcceptanceNeedBinding;
import com.yf.accept.stage.bean.StageDetails;
import com.yf.accept.stage.details.StageDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class StageListActivity extends AppCompatActivity implements View.OnClickListener, OnItemClickListener, StageListContract.View, OnRefreshLoadMoreListener {

    private ActivityMaterialAcceptanceNeedBinding mBinding;
    private TransferListAdapter mAcceptListAdapter;
    private StageListContract.Presenter mPresenter;

    /**
     * Formatted date strings; they default to a window from 30 days before today up to today, set
     * in initView.
     */
    private String mStartDate;
    private String mEndDate;
    private int mStatus;
    /**
     * Next page to request, counting from 1; reloadData resets it to 1 and only a non-empty result
     * advances it.
     */
    private int mPageIndex = 1;

    private final List<StageDetails> mList = new ArrayList<>();

    public static void startIntent(Context context, int status) {
        Intent intent = new Intent(context, StageListActivity.class);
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
        mStartDate = CustomDateUtils.getTheDayBefore(mEndDate, 30);

        // A missing extra defaults to 0; a value other than 0, 1 or 2 leaves the title unset but
        // is still sent as the status filter.
        mStatus = getIntent().getIntExtra("status", 0);
        switch (mStatus) {
            case 0:
                mBinding.layoutTitle.tvTitle.setText("工序移交待验收");
                break;
            case 1:
                mBinding.layoutTitle.tvTitle.setText("工序移交已验收");
                break;
            case 2:
                mBinding.layoutTitle.tvTitle.setText("工序移交已退场");
                break;
        }
        mBinding.layoutTitle.btnBack.setOnClickListener(this);
        mBinding.rvNeedList.setLayoutManager(new LinearLayoutManager(this));

        mAcceptListAdapter = new TransferListAdapter(mList, this);
        mBinding.rvNeedList.setAdapter(mAcceptListAdapter);
        mAcceptListAdapter.setOnItemClickListener(this);

        mBinding.tvStartDate.setText(mStartDate);
        mBinding.tvStartDate.setOnClickListener(this);
        mBinding.tvEndDate.setText(mEndDate);
        mBinding.tvEndDate.setOnClickListener(this);

        mPresenter = new StageListPresenter();
        mPresenter.setView(this);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        reloadData();
    }

    // 加载数据
    private void reloadData() {
        // Clearing and notifying before the request empties the screen at once, so page 1 is never
        // appended after stale rows.
        mPageIndex = 1;
        mList.clear();
        mAcceptListAdapter.notifyDataSetChanged();
        if (mPresenter != null) {
            mPresenter.getAcceptanceList(mStartDate, mEndDate, mStatus, mPageIndex);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.layoutTitle.btnBack) {
            onBackPressed();
        } else if (view == mBinding.tvStartDate) {
            showSelectDateDialog(true);
        } else if (view == mBinding.tvEndDate) {
            showSelectDateDialog(false);
        }
    }

    // 显示时间选择弹窗
    private void showSelectDateDialog(final boolean isStartDate) {
        SelectDateDialog dialog = SelectDateDialog.newInstance(
                this, isStartDate ? "选择开始日期" : "选择结束日期");
        dialog.setOnTimeSelectListener((year, month, day) -> {
            // The callback month is treated as zero-based: a month of 0 is formatted as month 1.
            String date = CustomDateUtils.getFormatDate(year, month + 1, day);
            if (isStartDate) {
                // A start date is rejected with a message when isBeforeTheDay(mEndDate, date)
                // holds; in that case the range and the list are left unchanged.
                if (CustomDateUtils.isBeforeTheDay(mEndDate, date)) {
                    showMessage("开始日期不能晚于截止日期");
                    return;
                }
                mStartDate = date;
                mBinding.tvStartDate.setText(date);
            } else {
                // An end date is rejected the same way when isBeforeTheDay(date, mStartDate)
                // holds.
                if (CustomDateUtils.isBeforeTheDay(date, mStartDate)) {
                    showMessage("截止日期不能早于开始日期");
                    return;
                }
                mEndDate = date;
                mBinding.tvEndDate.setText(date);
            }
            // Any accepted date change restarts paging from page 1 with the new range.
            reloadData();
        });
        dialog.show();
    }

    // 点击item回调方法
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, StageDetailsActivity.class);
        // The position comes from the row's tag, and the record's id is the only extra passed on.
        intent.putExtra("id", mList.get(position).getId());
        startActivity(intent);
    }

    // 提示信息
    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    // 显示数据
    @Override
    public void showProjectList(List<StageDetails> list) {

        // Both indicators are stopped because this one callback answers both refresh and
        // load-more.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();

        // An empty page leaves mPageIndex unchanged, so the next pull-up asks for the same page
        // again.
        if (list == null || list.size() <= 0) {
            showMessage("没有更多数据");
            return;
        }
        // Example: page 1 returns rows, mPageIndex becomes 2, and the next onLoadMore requests
        // page 2.
        mPageIndex++;
        mList.addAll(list);
        mAcceptListAdapter.notifyDataSetChanged();
    }

    // 下拉刷新时调用
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        reloadData();
    }

    // 上拉加载更多时调用
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getAcceptanceList(mStartDate, mEndDate, mStatus, mPageIndex);
    }
}
