/*
 * Holds typed references to the activity_inspection_task_info layout: a LinearLayout root, a
 * finish button, a nested title binding and a task RecyclerView. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each view by id in turn and wraps the title view
 * in its own binding. It throws with the resource name of the first id it cannot find.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class ActivityInspectionTaskInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final LayoutCustomTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvTaskInfo;

  private ActivityInspectionTaskInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFinish, @NonNull LayoutCustomTitleBinding layoutTitle,
      @NonNull RecyclerView rvTaskInfo) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.layoutTitle = layoutTitle;
    this.rvTaskInfo = rvTaskInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectionTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout itself, which bind then
    // searches. The parent is used for adding only when attachToParent is true, and then it must
    // not be null.
    View root = inflater.inflate(R.layout.activity_inspection_task_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionTaskInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      // btnFinish is checked first, then layoutTitle, then rvTaskInfo. If several views are
      // missing, the earliest one in this order is named.
      id = R.id.btnFinish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The raw title view is wrapped here, so the binding stores the nested binding in place of
      // the view.
      LayoutCustomTitleBinding binding_layoutTitle = LayoutCustomTitleBinding.bind(layoutTitle);

      id = R.id.rvTaskInfo;
      RecyclerView rvTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of another type throws a ClassCastException here,
      // after all three lookups have succeeded.
      return new ActivityInspectionTaskInfoBinding((LinearLayout) rootView, btnFinish,
          binding_layoutTitle, rvTaskInfo);
    }
    // The break leaves id at the failed lookup. Its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
