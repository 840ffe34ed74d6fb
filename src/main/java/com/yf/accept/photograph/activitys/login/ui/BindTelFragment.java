/*
 * Binding screen, inflated from fragment_blank. Its back control asks the host EntranceActivity to
 * swap back to its loginFragment. Its code button only runs a 60-second countdown on itself and
 * sends no request. onDestroy cancels the countdown.
 */
package com.yf.accept.photograph.activitys.login.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.yf.accept.R;
import com.yf.accept.photograph.activitys.login.EntranceActivity;

import java.util.Objects;

public class BindTelFragment extends Fragment {
    /**
     * Holds the countdown started by the most recent click, so that onDestroy can cancel it.
     */
    private CountDownTimer timer;

    public static BindTelFragment newInstance() {
        return new BindTelFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blank, container,
                false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        TextView codeText = rootView.findViewById(R.id.code_bt);

        // requireNonNull throws when the fragment is detached, and the cast requires an
        // EntranceActivity host, otherwise it throws ClassCastException.
        rootView.findViewById(R.id.left_back).setOnClickListener(v -> {
            ((EntranceActivity) Objects.requireNonNull(getActivity())).selectFragment(((EntranceActivity) getActivity()).loginFragment);
        });

        codeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs 60,000 ms in ticks of 1,000 ms; integer division truncates, so 45,300 ms
                // left shows as 45 in the label.
                timer = new CountDownTimer(1000 * 60, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The button is disabled on each tick rather than at the click, so it
                        // stays disabled for the whole countdown and is re-enabled only in
                        // onFinish.
                        codeText.setEnabled(false);
                        codeText.setText("已发送(" + millisUntilFinished / 1000 + ")");
                    }

                    @Override
                    public void onFinish() {
                        codeText.setEnabled(true);
                        codeText.setText("重新获取验证码");
                    }
                }.start();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this cancel, the ticks would keep writing to the views of a destroyed fragment
        // for up to a minute.
        if (timer != null) {
            timer.cancel();
        }
    }

}
