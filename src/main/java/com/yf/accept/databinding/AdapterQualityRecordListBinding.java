/*
 * Gives typed, final access to the six text views of the adapter_quality_record_list layout under
 * a LinearLayout root. The one-argument inflate delegates to the three-argument form with no
 * parent, which inflates the layout and passes its root to bind. bind checks each required text
 * view in a fixed order and either builds the binding or throws, so a returned instance never
 * holds a null field.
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

public final class AdapterQualityRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContentLine2;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvStageName;

  @NonNull
  public final TextView tvWorkerPartName;

  private AdapterQualityRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContentLine2, @NonNull TextView tvCreateTime,
      @NonNull TextView tvProjectName, @NonNull TextView tvRemain, @NonNull TextView tvStageName,
      @NonNull TextView tvWorkerPartName) {
    this.rootView = rootView;
    this.tvContentLine2 = tvContentLine2;
    this.tvCreateTime = tvCreateTime;
    this.tvProjectName = tvProjectName;
    this.tvRemain = tvRemain;
    this.tvStageName = tvStageName;
    this.tvWorkerPartName = tvWorkerPartName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQualityRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQualityRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, so addView below is the
    // only way the root joins the parent; that path dereferences parent and needs it non-null.
    View root = inflater.inflate(R.layout.adapter_quality_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQualityRecordListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, no child can be found, so bind fails on tvContentLine2.
      id = R.id.tvContentLine2;
      TextView tvContentLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLine2 == null) {
        break missingId;
      }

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

      id = R.id.tvRemain;
      TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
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

      // The cast expects a LinearLayout root; a view of another type throws ClassCastException
      // instead of the missing-view error.
      return new AdapterQualityRecordListBinding((LinearLayout) rootView, tvContentLine2,
          tvCreateTime, tvProjectName, tvRemain, tvStageName, tvWorkerPartName);
    }
    // Example: with tvContentLine2 through tvRemain present and tvStageName absent, id is
    // R.id.tvStageName and the message ends with its resource name, of the form
    // package:id/tvStageName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
