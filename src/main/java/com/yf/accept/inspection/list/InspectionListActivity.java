/*
 * Lists daily inspection tasks for one status between a start and an end date, with pull to
 * refresh and paged loading. The status comes from the Intent extra and sets the title, the
 * request and which screen an item opens. reloadData resets to page 1, clears mList and asks
 * InspectionListPresenter for the first page. showList then appends each non-empty page and
 * advances mPageIndex, while showMessage ends the indicators. Date picks, refresh and every
 * onResume all go through reloadData.
 */
package com.yf.accept.inspection.list;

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
import com.yf.accept.inspection.adapter.TaskListAdapter;
import com.yf.accept.inspection.bean.TaskInfo;
import com.yf.accept.inspection.details.InspectionTaskInfoActivity;
import com.yf.accept.inspection.question.InspectionQuestionActivity;

import java.util.ArrayList;
import java.util.List;

public class InspectionListActivity extends AppCompatActivity implements View.OnClickListener, OnItemClickListener, InspectionListContract.View, OnRefreshLoadMoreListener {

    /**
     * initView reads the extra back under the same key; values 1 to 4 choose a title, and an
     * absent extra reads as 0, which matches no title case.
     */
    public static void startIntent(Context context, int status) {
        Intent intent = new Intent(context, InspectionListActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    private ActivityMaterialAcceptanceNeedBinding mBinding;
    private final List<TaskInfo> mList = new ArrayList<>();
    private TaskListAdapter mAcceptListAdapter;
    /**
     * Dates are strings made by CustomDateUtils and passed unchanged to getList; initView sets the
     * end to today and the start from getTheDayBefore(end, 30).
     */
    private String mStartDate;
    private String mEndDate;
    /**
     * Next page to request. It is 1 after reloadData and rises by one only when a page with items
     * arrives: reload sets 1, a page of 10 items makes it 2, load more requests 2, and an empty
     * reply keeps it at 2.
     */
    private int mPageIndex;
    private InspectionListContract.Presenter mPresenter;
    private int mStatus;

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
        mStatus = getIntent().getIntExtra("status", 0);
        switch (mStatus) {
            case 1:
                mBinding.layoutTitle.tvTitle.setText("日常巡检进行中");
                break;
            case 2:
                mBinding.layoutTitle.tvTitle.setText("日常巡检待整改");
                break;
            case 3:
                mBinding.layoutTitle.tvTitle.setText("日常巡检待验证");
                break;
            case 4:
                mBinding.layoutTitle.tvTitle.setText("日常巡检已完成");
                break;
        }
        mBinding.layoutTitle.btnBack.setOnClickListener(this);
        mBinding.rvNeedList.setLayoutManager(new LinearLayoutManager(InspectionListActivity.this));
        // mList is passed to the adapter, and each change to mList here is followed by
        // notifyDataSetChanged; onItemClick indexes mList with the adapter's position.
        mAcceptListAdapter = new TaskListAdapter(mList, this);
        mBinding.rvNeedList.setAdapter(mAcceptListAdapter);
        mAcceptListAdapter.setOnItemClickListener(this);
        mBinding.tvStartDate.setText(mStartDate);
        mBinding.tvStartDate.setOnClickListener(this);
        mBinding.tvEndDate.setText(mEndDate);
        mBinding.tvEndDate.setOnClickListener(this);
        // setView has to follow construction, because the presenter takes no view in its
        // constructor and uses mView in every callback.
        mPresenter = new InspectionListPresenter();
        mPresenter.setView(this);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        reloadData();
    }

    /**
     * Clearing and notifying before the request empties the screen at once, so the first page is
     * not appended after stale rows.
     */
    private void reloadData() {
        mPageIndex = 1;
        mList.clear();
        mAcceptListAdapter.notifyDataSetChanged();
        if (mPresenter != null) {
            mPresenter.getList(mStartDate, mEndDate, mStatus, mPageIndex);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.layoutTitle.btnBack) {
            onBackPressed();
            return;
        }
        if (view == mBinding.tvStartDate) {
            showSelectDateDialog(true);
            return;
        }
        if (view == mBinding.tvEndDate) {
            showSelectDateDialog(false);
        }
    }

    private void showSelectDateDialog(boolean isStart) {
        SelectDateDialog selectDateDialog = SelectDateDialog.newInstance(InspectionListActivity.this, isStart ? "选择开始日期" : "选择结束日期");
        selectDateDialog.setOnTimeSelectListener((year, monthOfYear, dayOfMonth) -> {
            // monthOfYear is raised by one before formatting, so a listener month of 0 becomes
            // month 1 in the date string.
            String dateStr = CustomDateUtils.getFormatDate(year, monthOfYear + 1, dayOfMonth);
            if (isStart) {
                // A rejected pick shows a message and keeps the old date and list; an accepted
                // pick updates the label and reloads from page 1.
                if (CustomDateUtils.isBeforeTheDay(mEndDate, dateStr)) {
                    showMessage("开始日期不能晚于截止日期");
                } else {
                    mStartDate = dateStr;
                    mBinding.tvStartDate.setText(dateStr);
                    reloadData();
                }
            } else {
                if (CustomDateUtils.isBeforeTheDay(dateStr, mStartDate)) {
                    showMessage("截止日期不能早于开始日期");
                } else {
                    mEndDate = dateStr;
                    mBinding.tvEndDate.setText(dateStr);
                    reloadData();
                }
            }
        });
        selectDateDialog.show();
    }

    @Override
    public void onItemClick(int i) {
        // Status 1 items open the task details screen, and every other status opens the question
        // screen, both with the tapped item's id.
        if (mStatus == 1) {
            InspectionTaskInfoActivity.startIntent(InspectionListActivity.this, mList.get(i).getId());
        } else {
            InspectionQuestionActivity.startIntent(InspectionListActivity.this, mList.get(i).getId());
        }
    }

    @Override
    public void showMessage(String message) {
        // A failed request ends here too, so both indicators are finished.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        Toast.makeText(InspectionListActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showList(List<TaskInfo> taskInfoList) {
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        // A null or empty page counts as the end: mPageIndex stays put and the message path runs,
        // finishing the indicators a second time.
        if (taskInfoList != null && taskInfoList.size() > 0) {
            mPageIndex++;
            mList.addAll(taskInfoList);
            mAcceptListAdapter.notifyDataSetChanged();
        } else {
            showMessage("没有更多数据");
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (mPresenter != null) {
            mPresenter.getList(mStartDate, mEndDate, mStatus, mPageIndex);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reloadData();
    }
}
