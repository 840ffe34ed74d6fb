/*
 * Exposes the adapter_task_list row as four required TextViews under a LinearLayout root:
 * tvCreateTime, tvProjectName, tvStageName and tvWorkerPartName. Callers get a binding from
 * inflate, which builds the tree, or from bind, given an existing root. bind verifies every child
 * in declaration order and produces a binding whose fields are all non-null, or throws naming the
 * first absent id.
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

public final class AdapterTaskListBinding implements ViewBinding {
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

  private AdapterTaskListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCreateTime,
      @NonNull TextView tvProjectName, @NonNull TextView tvStageName,
      @NonNull TextView tvWorkerPartName) {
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
  public static AdapterTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted for layout params only, since attach is false here. attachToParent adds
    // the root manually, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTaskListBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message
    int id;
    // Lookups run in the order create time, project name, stage name, worker part name. A failure
    // breaks out of the block with id naming that view. For example, with only tvStageName
    // missing, the first two succeed, id becomes tvStageName, and the exception reports that name.
    missingId: {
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

      // This point is reached only when all four views were found. A root element that is not a
      // LinearLayout throws ClassCastException at this cast.
      return new AdapterTaskListBinding((LinearLayout) rootView, tvCreateTime, tvProjectName,
          tvStageName, tvWorkerPartName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
