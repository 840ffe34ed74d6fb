/*
 * Lists measurement records of one status, 0 pending, 1 accepted or 2 exited, between a start and
 * end date that default to the 30 days ending today. Pages load through MeasureListPresenter with
 * 0 as the first getList argument. A reload resets to page 1 and empties the list, each non-empty
 * reply appends and advances mPageIndex, and load-more asks for the page that mPageIndex holds.
 * For the "oversee" role on the pending list, a right title button opens MeasureAlreadyActivity
 * with the same status.
 */
package com.yf.accept.measure.list;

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
import com.yf.accept.common.utils.LocalDataUtil;
import com.yf.accept.common.widget.SelectDateDialog;
import com.yf.accept.databinding.ActivityMeasureListBinding;
import com.yf.accept.measure.bean.MeasureBase;
import com.yf.accept.measure.details.MeasureDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class MeasureListActivity extends AppCompatActivity implements
        MeasureListContract.View, View.OnClickListener, OnItemClickListener, OnRefreshLoadMoreListener {

    private ActivityMeasureListBinding mBinding;

    private MeasureListContract.Presenter mPresenter;

    private MeasureListAdapter mMeasureListAdapter;

    // 列表数据
    private final List<MeasureBase> mList = new ArrayList<>();
    /**
     * Page number for the next request; it only moves forward after a reply that brought records.
     */
    private int mPageIndex;

    // 0：待验收
    // 1：已验收
    // 2：已退场
    private int mStatus;

    private String mStartDate;
    private String mEndDate;


    public static void startIntent(Context context, int status) {
        Intent intent = new Intent(context, MeasureListActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityMeasureListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // initData must run first, because initView reads mStatus for the title and the right
        // button, and both dates for the labels.
        initData();
        initView();
    }

    private void initView() {
        switch (mStatus) {
            case 1: // 已验收
                mBinding.layoutTitle.tvTitle.setText("实测实量已验收");
                break;
            case 2: // 已退场
                mBinding.layoutTitle.tvTitle.setText("实测实量已退场");
                break;
            case 0: // 待验收
                mBinding.layoutTitle.tvTitle.setText("实测实量待验收");
                break;
        }

        mBinding.layoutTitle.btnBack.setOnClickListener(this);
        // The right button is shown and wired only when both conditions hold at creation.
        // Otherwise it keeps its layout visibility and gets no listener.
        if ("oversee".equals(LocalDataUtil.getCurrentRole()) && mStatus == 0) {
            mBinding.layoutTitle.btnRight.setVisibility(View.VISIBLE);
            mBinding.layoutTitle.btnRight.setOnClickListener(this);
        }

        mBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        mMeasureListAdapter = new MeasureListAdapter(mList, this);
        mMeasureListAdapter.setOnItemClickListener(this);
        mBinding.rvList.setAdapter(mMeasureListAdapter);

        mBinding.tvStartDate.setText(mStartDate);
        mBinding.tvStartDate.setOnClickListener(this);
        mBinding.tvEndDate.setText(mEndDate);
        mBinding.tvEndDate.setOnClickListener(this);

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void initData() {
        mEndDate = CustomDateUtils.getTodayDate();
        // Default window: the end is today's date from CustomDateUtils and the start is 30 days
        // before it.
        mStartDate = CustomDateUtils.getTheDayBefore(mEndDate, 30);
        // A missing extra defaults to 0, the pending list.
        mStatus = getIntent().getIntExtra("status", 0);

        mPresenter = new MeasureListPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume reloads from page 1, so coming back from details or MeasureAlreadyActivity
        // shows fresh data.
        reloadData();
    }

    private void reloadData() {
        // 初始化加载第 1 页
        mPageIndex = 1;
        mList.clear();
        // Cleared and redrawn before the request, so old rows never mix with the new date range.
        mMeasureListAdapter.notifyDataSetChanged();

        // 请求数据
        if (mPresenter != null) {
            mPresenter.getList(0, mStartDate, mEndDate, mStatus, mPageIndex);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showList(List<MeasureBase> measureList) {
        // Called for both pull-to-refresh and load-more replies, so both indicators are stopped
        // each time.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();

        if (measureList != null && measureList.size() > 0) {
            // 更新页面
            mPageIndex++;

            mList.addAll(measureList);
            mMeasureListAdapter.notifyDataSetChanged();
        } else {
            showMessage("没有更多数据");
        }
    }

    @Override
    public void onClick(View view) {
        // Handles back, the right button and the two date fields.
        if (view == mBinding.layoutTitle.btnBack) {     // 返回
            onBackPressed();
        } else if (view == mBinding.layoutTitle.btnRight) {
            // Passes this screen's status along; the button is wired only for role "oversee" with
            // status 0.
            MeasureAlreadyActivity.startIntent(this, this.mStatus);
        } else if (view == mBinding.tvStartDate) {
            showSelectDateDialog(true);
        } else if (view == mBinding.tvEndDate) {
            showSelectDateDialog(false);
        }
    }

    /**
     * 选择日期的 Dialog
     * @param isStartDate true：弹出开始日期    false：弹出结束日期
     */
    private void showSelectDateDialog(boolean isStartDate) {
        SelectDateDialog dialog = SelectDateDialog.newInstance(this, isStartDate ? "选择开始日期" : "选择结束日期");
        dialog.setOnTimeSelectListener((year, month, day) -> {
            // Adds one to month before formatting, so a month value of 11 is formatted as 12.
            String date = CustomDateUtils.getFormatDate(year, month + 1, day);
            if (isStartDate) {
                // A start date is refused when isBeforeTheDay(mEndDate, date) holds, and an end
                // date when isBeforeTheDay(date, mStartDate) holds. Refused picks keep the old
                // range and skip the reload.
                if (CustomDateUtils.isBeforeTheDay(this.mEndDate, date)) {
                    showMessage("开始日期不能晚于截止日期");
                    return;
                }
                this.mStartDate = date;
                mBinding.tvStartDate.setText(date);
            } else {
                if (CustomDateUtils.isBeforeTheDay(date, this.mStartDate)) {
                    showMessage("截止日期不能早于开始日期");
                    return;
                }
                this.mEndDate = date;
                mBinding.tvEndDate.setText(date);
            }

            // Any accepted date change restarts paging at page 1 with the new range.
            reloadData();
        });

        dialog.show();
    }

    @Override
    public void onItemClick(int position) {
        // Only the record's id is passed to the details screen.
        MeasureDetailsActivity.startIntent(this, mList.get(position).getId());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (mPresenter != null) {
            mPresenter.getList(0, mStartDate, mEndDate, mStatus, mPageIndex);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        reloadData();
    }
}
