/*
 * Binds the three text views of the adapter_repair_history layout, under a LinearLayout root, into
 * final fields. inflate creates the layout and delegates to bind. bind checks tvCreateTime,
 * tvDealUser and tvdealResult in order and throws on the first one not found.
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

public final class AdapterRepairHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDealUser;

  @NonNull
  public final TextView tvdealResult;

  private AdapterRepairHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDealUser, @NonNull TextView tvdealResult) {
    this.rootView = rootView;
    this.tvCreateTime = tvCreateTime;
    this.tvDealUser = tvDealUser;
    this.tvdealResult = tvdealResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRepairHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRepairHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_repair_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRepairHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDealUser;
      TextView tvDealUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDealUser == null) {
        break missingId;
      }

      id = R.id.tvdealResult;
      TextView tvdealResult = ViewBindings.findChildViewById(rootView, id);
      if (tvdealResult == null) {
        break missingId;
      }

      // Constructed only after all three lookups return non-null views, so no field of a returned
      // binding is null; the cast requires a LinearLayout root.
      return new AdapterRepairHistoryBinding((LinearLayout) rootView, tvCreateTime, tvDealUser,
          tvdealResult);
    }
    // If only tvdealResult is missing, id holds R.id.tvdealResult and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
