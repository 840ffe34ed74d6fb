/*
 * RecyclerView with a vertical layout and its own adapter that shows summary records.
 * SummaryActivity calls refreshData for page 1 and addData for later pages. Each call hands the
 * current list to the adapter, which redraws every row. A row shows the time, "project > land",
 * the user, the content and the annotations. Users whose manager flag is 1 also see an annotate
 * button in each row. It opens a dialog that posts the text with the record id. On success the
 * text is appended to the record's remarks locally and the rows are redrawn.
 */
package com.yf.accept.photograph.activitys.summary.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.App;
import com.yf.accept.R;
import com.yf.accept.photograph.activitys.summary.AddPiZhuRequestBody;
import com.yf.accept.photograph.activitys.summary.SummaryResponseBody;
import com.yf.accept.photograph.net.BaseResponseBody;
import com.yf.accept.photograph.net.NetWorkRepository;
import com.yf.accept.photograph.view.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SummaryRecycle extends RecyclerView {
    /**
     * Created once in the constructor and kept for the view's lifetime; data changes only swap its
     * list.
     */
    private final MAdapter mAdapter;
    private final Context context;
    /**
     * The same list object the adapter holds: addData appends to it in place, then hands it back
     * to the adapter.
     */
    private List<SummaryResponseBody.DataBean.RecordsBean> recordsBeanList;

    /**
     * This constructor takes attributes, which is the form the layout inflater calls when the view
     * is declared in XML.
     */
    public SummaryRecycle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mAdapter = new MAdapter();
        this.setLayoutManager(new LinearLayoutManager(context));
        this.setAdapter(mAdapter);
    }


    public void addData(List<SummaryResponseBody.DataBean.RecordsBean> list) {
        // A null page is ignored, so neither the list nor the screen changes.
        if (list == null) {
            return;
        }
        // Needed when no first page has been stored, or when refreshData was given null.
        if (recordsBeanList == null) {
            recordsBeanList = new ArrayList<>();
        }
        // After refreshData this appends into the very list object the caller passed in, not into
        // a copy.
        recordsBeanList.addAll(list);
        mAdapter.setRecordsBeanList(recordsBeanList);


    }

    /**
     * A null argument is accepted; the adapter then reports zero items.
     */
    public void refreshData(List<SummaryResponseBody.DataBean.RecordsBean> recordsBeanList) {
        this.recordsBeanList = recordsBeanList;
        mAdapter.setRecordsBeanList(recordsBeanList);
    }

    private class MAdapter extends Adapter<MAdapter.MViewHolder> {
        private List<SummaryResponseBody.DataBean.RecordsBean> recordsBeanList;

        public void setRecordsBeanList(List<SummaryResponseBody.DataBean.RecordsBean> recordsBeanList) {
            this.recordsBeanList = recordsBeanList;
            // Rebinds every visible row without diffing, which is enough for both replace and
            // append.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.layout_summary_recycel_item2, parent, false);
            return new MViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
            SummaryResponseBody.DataBean.RecordsBean recordsBean = recordsBeanList.get(position);
            holder.time.setText(recordsBean.getCreateTime());
            // For example, project "A" and land "B" display as "A > B".
            holder.pname.setText(recordsBean.getProjectName() + " > " + recordsBean.getLandName());
            holder.name.setText(recordsBean.getUserName());
            holder.content.setText(recordsBean.getContents());
            holder.pizhu.setText(recordsBean.getPingRemarks());
            // The listener is set again on each bind, so a recycled holder acts on the record it
            // currently shows.
            holder.pizhuBt.setOnClickListener(view -> {
                showBuilder(recordsBean, this);
            });
        }

        @Override
        public int getItemCount() {
            // Until data arrives, the list is null and the view shows no rows.
            return recordsBeanList == null ? 0 : recordsBeanList.size();
        }

        private class MViewHolder extends RecyclerView.ViewHolder {
            private final TextView time;
            private final TextView pname;
            private final TextView name;
            private final TextView pizhu;
            private final TextView content;
            private final Button pizhuBt;

            public MViewHolder(@NonNull View itemView) {
                super(itemView);
                time = itemView.findViewById(R.id.time);
                pname = itemView.findViewById(R.id.pname);
                name = itemView.findViewById(R.id.name);
                pizhu = itemView.findViewById(R.id.pizhu);
                content = itemView.findViewById(R.id.content);
                pizhuBt = itemView.findViewById(R.id.pizhu_bt);
                // Visibility is read once, when a holder is created. A change to the flag
                // afterwards affects only holders created later.
                if (App.getKv().decodeInt("manager", 0) == 1) {
                    pizhuBt.setVisibility(View.VISIBLE);
                } else {
                    pizhuBt.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Builds the annotation dialog with a plain EditText as its content. The adapter is passed in
     * so the rows can be redrawn after a successful post.
     */
    private void showBuilder(SummaryResponseBody.DataBean.RecordsBean recordsBean, MAdapter mAdapter) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        EditText editText = new EditText(context);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        builder.setTitle("批注");
        builder.setPositiveButton("发送", (dialogInterface, i) -> {
            // The AlertDialog closes on any button press, so empty input only shows a toast and
            // discards the attempt.
            if(editText.getText().length()==0){
                Toast.makeText(context, "批注内容为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // Kept so the local append uses exactly the text that was sent, even though the
            // request runs asynchronously.
            String rm=editText.getText().toString();
            CustomDialog customDialog = new CustomDialog(context, "提交批注中");
            customDialog.show();
            AddPiZhuRequestBody body = new AddPiZhuRequestBody();
            body.id = recordsBean.getId();
            body.content = editText.getText().toString();
            NetWorkRepository.getInstance().getServer().addPiZhu(body).enqueue(new Callback<BaseResponseBody>() {

                @Override
                public void onResponse(Call<BaseResponseBody> call, Response<BaseResponseBody> response) {
                    hideProgress(customDialog);
                    // Failure here covers a non-2xx HTTP status or a missing body; envelope-level
                    // failure is checked next.
                    if (!response.isSuccessful() || response.body() == null) {
                        Toast.makeText(context, "批注失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (response.body().isSuccess()) {
                        // If the existing remarks are null or empty, the result is just the new
                        // text. Otherwise a newline joins them: "ok" followed by "fix" becomes
                        // "ok\nfix".
                        recordsBean.setPingRemarks((TextUtils.isEmpty(recordsBean.getPingRemarks()) ? "" : recordsBean.getPingRemarks() + "\n") + rm);
                        mAdapter.notifyDataSetChanged();
                    } else {

                        Toast.makeText(context, "批注失败" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponseBody> call, Throwable t) {
                    hideProgress(customDialog);
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            mAdapter.notifyDataSetChanged();
        });

        // No action is needed; the dialog closes on its own.
        builder.setNegativeButton("返回", (dialogInterface, i) -> {

        });
        builder.setView(editText);

        builder.show();
        // Toggles the soft keyboard 200 ms after the dialog shows, so it opens for the focused
        // edit field.
        new Handler().postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }, 200);
    }

    /**
     * Dismisses only a dialog that is currently showing. Any exception thrown while dismissing is
     * caught and ignored, so the callback still reaches its toast.
     */
    public void hideProgress(CustomDialog customDialog) {
        try {
            if (customDialog != null && customDialog.isShowing()) {
                customDialog.dismiss();
            }
        } catch (Exception e) {

        }

    }
}
