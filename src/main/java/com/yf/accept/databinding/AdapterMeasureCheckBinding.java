/*
 * Binds the adapter_measure_check layout, exposing a title TextView and a nested RecyclerView.
 * Both inflate methods produce the root and end in bind. bind checks rvMeasureList before tvName
 * and throws a NullPointerException carrying the resource name of the first missing ID.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class AdapterMeasureCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMeasureList;

  @NonNull
  public final TextView tvName;

  private AdapterMeasureCheckBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMeasureList, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rvMeasureList = rvMeasureList;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMeasureCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMeasureCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attaching is asked for, addView below does it, so the
    // returned value stays the inflated root.
    View root = inflater.inflate(R.layout.adapter_measure_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMeasureCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvMeasureList;
      RecyclerView rvMeasureList = ViewBindings.findChildViewById(rootView, id);
      if (rvMeasureList == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast expects the root view to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new AdapterMeasureCheckBinding((LinearLayout) rootView, rvMeasureList, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
