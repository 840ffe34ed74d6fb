/*
 * Binds the fragment_inspection_task_info layout to typed references for its finish Button and
 * task-info RecyclerView. inflate creates the view tree from the layout resource and hands it to
 * bind. bind resolves both views under the root and wraps them with the root LinearLayout. A
 * missing view causes an exception naming it, so a binding is only ever returned with every field
 * filled.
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

public final class FragmentInspectionTaskInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final RecyclerView rvTaskInfo;

  private FragmentInspectionTaskInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFinish, @NonNull RecyclerView rvTaskInfo) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.rvTaskInfo = rvTaskInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInspectionTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to give layout params and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInspectionTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; any parent only shapes the root's layout params.
    // Attachment happens in the next step, and it throws when attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_inspection_task_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInspectionTaskInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnFinish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.rvTaskInfo;
      RecyclerView rvTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskInfo == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new FragmentInspectionTaskInfoBinding((LinearLayout) rootView, btnFinish, rvTaskInfo);
    }
    // Only reached through a break, with id naming the missing view. For example, if btnFinish is
    // absent, rvTaskInfo is never looked up and the message names btnFinish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
