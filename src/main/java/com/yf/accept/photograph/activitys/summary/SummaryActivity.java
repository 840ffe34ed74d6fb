/*
 * Lists summaries for the stored land id between a chosen start and end date, a page at a time,
 * through a SmartRefreshLayout. Pull-to-refresh resets the page index to 1 and replaces the list.
 * Load-more fetches the next page and appends it. The index advances only after a successful page,
 * so it always names the next page to fetch. Picking a date and returning to the screen both call
 * autoRefresh, which goes through onRefresh. Users whose manager flag is not 1 get a button that
 * opens AddSummaryActivity.
 */
package com.yf.accept.photograph.activitys.summary;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yf.accept.App;
import com.yf.accept.R;
import com.yf.accept.common.utils.CustomDateUtils;
import com.yf.accept.photograph.activitys.base.BaseActivity;
import com.yf.accept.photograph.activitys.summary.view.SummaryRecycle;
import com.yf.accept.photograph.net.NetWorkRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SummaryActivity extends BaseActivity {
    TextView startTimeTv = null;
    TextView endTimeTv = null;
    Button addSummary = null;
    SmartRefreshLayout smartRefreshLayout = null;
    /**
     * One-based number of the next page to request. For example, after a refresh loads page 1 it
     * becomes 2, so the following load-more asks for page 2.
     */
    int index = 1;
    SummaryRecycle summaryRecycle = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        findViewById(R.id.left_back).setOnClickListener(v -> {
            finish();
        });

        summaryRecycle = findViewById(R.id.content);

        endTimeTv = findViewById(R.id.end_time);
        endTimeTv.setOnClickListener(v -> {
            crateDatePickerDialog(false);
        });

        startTimeTv = findViewById(R.id.start_time);
        startTimeTv.setOnClickListener(v -> {
            crateDatePickerDialog(true);
        });
        addSummary = findViewById(R.id.add_summary);
        // Manager flag 1 hides the add button with INVISIBLE, which keeps its layout space; those
        // users get the annotate button in each list row instead.
        if (App.getKv().decodeInt("manager", 0) == 1) {
            addSummary.setVisibility(View.INVISIBLE);

        } else {
            addSummary.setVisibility(View.VISIBLE);
            addSummary.setOnClickListener(v -> {
                Intent intent = new Intent(SummaryActivity.this, AddSummaryActivity.class);
                startActivity(intent);
            });
        }
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Must be reset before getData so the request asks for page 1 and the response
                // takes the replace branch, not the append branch.
                index = 1;
                getData();

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after AddSummaryActivity finishes, so
        // newly added summaries appear.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Opens the picker at today's date; isStartTime chooses which label receives the picked date.
     */
    private void crateDatePickerDialog(boolean isStartTime) {
        final Calendar c = Calendar.getInstance();
        new DatePickerDialog(SummaryActivity.this, (datePicker, year, month, day) -> {
            // DatePicker months are zero-based, so March arrives as 2 and is passed on as 3.
            String date = CustomDateUtils.getFormatDate(year, month + 1, day);
            if (isStartTime) {
                startTimeTv.setText(date);
            } else {
                endTimeTv.setText(date);
            }
            // A new range takes effect through a refresh, which also resets the index to page 1.
            smartRefreshLayout.autoRefresh();
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void getData() {
        // Sends the land id from key "L", the text currently shown in both date labels, and the
        // page index as a string.
        NetWorkRepository.getInstance().getServer().query4(App.getKv().decodeString("L"), startTimeTv.getText().toString(), endTimeTv.getText().toString(), String.valueOf(index)).enqueue(new Callback<SummaryResponseBody>() {
            @Override
            public void onResponse(Call<SummaryResponseBody> call, Response<SummaryResponseBody> response) {
                // Both indicators are stopped because this one method serves both refresh and
                // load-more, and it cannot tell which one started it.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                SummaryResponseBody body = response.body();
                // The HTTP status and the envelope code are checked separately. Here a non-200
                // HTTP status or a missing body shows the HTTP message.
                if (response.code() != 200 || body == null) {
                    Toast.makeText(SummaryActivity.this, "请求失败：" + response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (body.getCode() == 200) {
                    // Index 1 means this response answers a refresh, so the list is replaced
                    // rather than appended to.
                    if (index == 1) {
                        summaryRecycle.refreshData(body.getData().getRecords());
                    } else {
                        summaryRecycle.addData(body.getData().getRecords());
                    }
                    // Advanced only on success, so a failed load-more retries the same page next
                    // time.
                    index++;
                } else {
                    Toast.makeText(SummaryActivity.this, body.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SummaryResponseBody> call, Throwable t) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // The index is left unchanged, so the next load-more retries the page that failed.
                Toast.makeText(SummaryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
