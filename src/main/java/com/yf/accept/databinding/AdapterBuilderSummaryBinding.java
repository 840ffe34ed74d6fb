/*
 * Keeps typed references to the views of the adapter_builder_summary layout: a ProgressBar and two
 * TextViews under a LinearLayout root. The inflate overloads inflate the layout and pass the root
 * to bind. bind looks the three children up by id in a fixed order and builds the instance only if
 * all exist; otherwise it throws NullPointerException naming the first missing id.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class AdapterBuilderSummaryBinding implements ViewBinding {
  /**
   * Top-level view, returned by getRoot. bind casts it to LinearLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbRate;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * tvCount and tvTotalCount share a type, so the call in bind must keep them in this order.
   */
  private AdapterBuilderSummaryBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbRate,
      @NonNull TextView tvCount, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.pbRate = pbRate;
    this.tvCount = tvCount;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBuilderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBuilderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root rather than parent. The manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_builder_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBuilderSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so if pbRate is found but tvCount is not, the message names
      // tvCount and tvTotalCount is never searched.
      id = R.id.pbRate;
      ProgressBar pbRate = ViewBindings.findChildViewById(rootView, id);
      if (pbRate == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded.
      return new AdapterBuilderSummaryBinding((LinearLayout) rootView, pbRate, tvCount,
          tvTotalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
