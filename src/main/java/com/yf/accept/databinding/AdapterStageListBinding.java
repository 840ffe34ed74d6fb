/*
 * Holds the views of the adapter_stage_list row: a LinearLayout root and one required TextView,
 * tvStageName. inflate creates the hierarchy and delegates to bind, which performs the only lookup
 * and returns a binding whose fields are never null.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class AdapterStageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStageName;

  private AdapterStageListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStageName) {
    this.rootView = rootView;
    this.tvStageName = tvStageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params but does not attach. attachToParent then triggers
    // a manual addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_stage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStageListBinding bind(@NonNull View rootView) {
    TextView tvStageName = ViewBindings.findChildViewById(rootView, R.id.tvStageName);
    if (tvStageName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tvStageName);
      // The message carries the full resource name of tvStageName. A layout edit that drops or
      // renames the view therefore fails loudly at bind time, not as a later null dereference.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AdapterStageListBinding((LinearLayout) rootView, tvStageName);
  }
}
