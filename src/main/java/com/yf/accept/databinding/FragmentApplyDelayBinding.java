/*
 * Binds the fragment_apply_delay layout, rooted at a LinearLayout, to a submit Button, a remark
 * EditText and a delay-time TextView. inflate creates the views and hands the root to bind. bind
 * looks up the three children in order and constructs the binding only when all are present;
 * otherwise it throws with the missing id's resource name.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class FragmentApplyDelayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editRemark;

  @NonNull
  public final TextView tvDelayTime;

  private FragmentApplyDelayBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText editRemark, @NonNull TextView tvDelayTime) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editRemark = editRemark;
    this.tvDelayTime = tvDelayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyDelayBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches, so the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_apply_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyDelayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // A null here means the layout has no btnSubmit under the root. The break skips editRemark
      // and tvDelayTime, so only the first gap is reported.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editRemark;
      EditText editRemark = ViewBindings.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }

      id = R.id.tvDelayTime;
      TextView tvDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout raises ClassCastException here, after all three lookups
      // have passed.
      return new FragmentApplyDelayBinding((LinearLayout) rootView, btnSubmit, editRemark,
          tvDelayTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
