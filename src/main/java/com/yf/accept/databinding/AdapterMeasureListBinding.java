/*
 * Binds the adapter_measure_list layout, a LinearLayout root with four TextViews. bind looks them
 * up in a fixed order and stops at the first missing one, so a layout missing several of them
 * reports only the earliest. inflate only creates the tree and calls bind.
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

public final class AdapterMeasureListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvStageName;

  @NonNull
  public final TextView tvWorkerPartName;

  /**
   * Parameters follow the same order as the lookups in bind.
   */
  private AdapterMeasureListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCreateTime, @NonNull TextView tvProjectName,
      @NonNull TextView tvStageName, @NonNull TextView tvWorkerPartName) {
    this.rootView = rootView;
    this.tvCreateTime = tvCreateTime;
    this.tvProjectName = tvProjectName;
    this.tvStageName = tvStageName;
    this.tvWorkerPartName = tvWorkerPartName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMeasureListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; use the three-argument form when the root needs layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMeasureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; with true the inflater would hand
    // back parent, and bind would receive the container instead of this layout's root.
    View root = inflater.inflate(R.layout.adapter_measure_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMeasureListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if tvCreateTime and tvProjectName exist but tvStageName and tvWorkerPartName do
      // not, the block breaks at the third lookup with id set to R.id.tvStageName, and
      // tvWorkerPartName is never checked.
      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvStageName;
      TextView tvStageName = ViewBindings.findChildViewById(rootView, id);
      if (tvStageName == null) {
        break missingId;
      }

      id = R.id.tvWorkerPartName;
      TextView tvWorkerPartName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerPartName == null) {
        break missingId;
      }

      return new AdapterMeasureListBinding((LinearLayout) rootView, tvCreateTime, tvProjectName,
          tvStageName, tvWorkerPartName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
