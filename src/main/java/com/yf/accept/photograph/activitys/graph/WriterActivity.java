/*
 * Gives a full-screen text box that opens the soft keyboard and returns the typed text as the
 * result once the keyboard closes. A global layout listener treats the keyboard as open when the
 * container is more than 200 dp shorter than the window's root view. After it has been seen open
 * once, the next layout with it closed fades the container, sets RESULT_OK with the text under
 * "respond" and finishes. The submit button only hides the keyboard, which then triggers that same
 * path.
 */
package com.yf.accept.photograph.activitys.graph;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.yf.accept.R;

public class WriterActivity extends Activity {
    /**
     * Latches true once the keyboard has been seen open, so the early layouts before it appears do
     * not close the screen.
     */
    private boolean isShow = false;
    View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_writer);
        rootView = findViewById(R.id.container);
        EditText writer = findViewById(R.id.writer);
        openKeyBoard(getApplicationContext(), writer);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Log.i("DOAING", "高度1：" + rootView.getRootView().getHeight() + "高度2：" + rootView.getHeight());
            // For example, a 2000 px root, a 1200 px container and a density of 3 give 800 > 600
            // (200 dp), so the keyboard counts as open.
            boolean isOpen = rootView.getRootView().getHeight() - rootView.getHeight() > dpToPx(this, 200);
            if (isOpen) {
                isShow = true;
            } else {
                if (isShow) {
                    crossFade();
                    Intent intent = new Intent();
                    intent.putExtra("respond", writer.getText().toString());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            hideKeyboard(writer);
        });
    }

    private void crossFade() {
        rootView.setAlpha(0f);
        rootView.setVisibility(View.VISIBLE);
        rootView.animate()
                .alpha(1f)
                .setDuration(200)
                .setListener(null);

        // Fades the container out over 200 ms and sets it to GONE when the fade ends.
        rootView.animate()
                .alpha(0f)
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        rootView.setVisibility(View.GONE);
                    }
                });
    }

    public static void openKeyBoard(Context mContext, EditText input) {
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        // Runs on the calling thread's looper, here the main thread from onCreate, and moves the
        // cursor to the end of any existing text.
        new Handler(Looper.myLooper()).postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(input, 0);
            input.setSelection(input.getText().length());
        }, 200);

    }

    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(INPUT_METHOD_SERVICE);
        // The service may be null, in which case nothing is hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Scales by display density; for example, 200 dp at density 2.0 gives 400 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }
}
