/*
 * Gives typed access to the two required children of the activity_repair_history layout: the title
 * include, wrapped as a LayoutCustomTitleBinding, and the rvHistory list. The inflate overloads
 * build the tree and hand its root to bind. bind checks layoutTitle and then rvHistory, and throws
 * naming whichever is absent first, so a returned instance has both set.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class ActivityRepairHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCustomTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvHistory;

  private ActivityRepairHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCustomTitleBinding layoutTitle, @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; with attachToParent true the root is added to parent afterward,
    // and parent then must not be null.
    View root = inflater.inflate(R.layout.activity_repair_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutCustomTitleBinding binding_layoutTitle = LayoutCustomTitleBinding.bind(layoutTitle);

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout; any other root type ends in
      // ClassCastException.
      return new ActivityRepairHistoryBinding((LinearLayout) rootView, binding_layoutTitle,
          rvHistory);
    }
    // id still holds the lookup that failed: layoutTitle if the title is absent, otherwise
    // rvHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
