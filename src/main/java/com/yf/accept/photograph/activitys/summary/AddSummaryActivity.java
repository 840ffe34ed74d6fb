/*
 * Screen for writing a new summary. It shows the date, focuses the text field and raises the
 * keyboard. On submit it posts the text with the land id stored under key "L". Empty text is
 * rejected before the progress dialog appears, so no request starts for it. The dialog is
 * dismissed in both the response and the failure callback. A business code of 200 closes the
 * screen; any other outcome shows a toast and keeps the screen open so the user can retry.
 */
package com.yf.accept.photograph.activitys.summary;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.yf.accept.App;
import com.yf.accept.R;
import com.yf.accept.photograph.activitys.base.BaseActivity;
import com.yf.accept.photograph.activitys.graph.data.AddSummaryRequestBody;
import com.yf.accept.photograph.net.BaseResponseBody;
import com.yf.accept.photograph.net.NetWorkRepository;
import com.yf.accept.photograph.view.CustomDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSummaryActivity extends BaseActivity {
    /**
     * Only used to format the date label as a four-digit year, then two-digit month and day,
     * separated by dashes.
     */
    private String strPattern = "yyyy-MM-dd";
    private TextView timeTv = null;
    private EditText contentEv = null;
    /**
     * Captured when the activity object is created, so the label shows the day the screen opened,
     * not the moment of submission.
     */
    private Date date = new Date();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_summary);
        findViewById(R.id.left_back).setOnClickListener(v -> {
            finish();
        });
        timeTv = findViewById(R.id.time);
        contentEv = findViewById(R.id.content);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strPattern, Locale.CHINA);
        timeTv.setText(simpleDateFormat.format(date));
        contentEv.requestFocus();
        // Waits 200 ms before toggling the soft keyboard, so the keyboard appears for the field
        // that was just focused.
        new Handler().postDelayed(() -> {
            if (contentEv != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);
        findViewById(R.id.submit).setOnClickListener(v -> {
            String content = contentEv.getText().toString();
            // TextUtils.isEmpty only rejects a zero-length string; text made only of spaces still
            // passes and is submitted.
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(AddSummaryActivity.this, "提交内容不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            CustomDialog customDialog = new CustomDialog(AddSummaryActivity.this, "提交数据中...");
            customDialog.show();
            AddSummaryRequestBody body = new AddSummaryRequestBody();
            // The land id comes from the key-value store under key "L"; if the key is absent, an
            // empty string is sent.
            body.setLandId(App.getKv().decodeString("L", ""));
            body.setContent(content);
            NetWorkRepository.getInstance().getServer().addSummary(body).enqueue(new Callback<BaseResponseBody>() {
                @Override
                public void onResponse(Call<BaseResponseBody> call, Response<BaseResponseBody> response) {
                    customDialog.dismiss();
                    // Retrofit gives a null body for non-2xx HTTP replies, so this branch covers
                    // HTTP errors as well as empty bodies.
                    if (response.body() == null) {
                        Toast.makeText(AddSummaryActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Success is judged by the code inside the response envelope. Finishing here
                    // returns to SummaryActivity, whose onResume auto-refresh reloads the list
                    // with the new entry.
                    if (response.body().getCode() == 200) {
                        finish();
                    } else {
                        Toast.makeText(AddSummaryActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponseBody> call, Throwable t) {
                    // Network or conversion failures land here; the dialog must still be
                    // dismissed, or it would stay on screen.
                    customDialog.dismiss();
                    Toast.makeText(AddSummaryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        });

    }
}
