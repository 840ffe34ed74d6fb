/*
 * Maps the adapter_transfer_list row onto five required TextViews under a LinearLayout root:
 * create time, project name, stage name, worker part name and worker part number. inflate creates
 * the tree and delegates to bind. bind checks each child in declaration order and returns a
 * binding holding all five, or throws naming the first one absent from the layout.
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

public final class AdapterTransferListBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvWorkerPartNum;

  private AdapterTransferListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCreateTime, @NonNull TextView tvProjectName,
      @NonNull TextView tvStageName, @NonNull TextView tvWorkerPartName,
      @NonNull TextView tvWorkerPartNum) {
    this.rootView = rootView;
    this.tvCreateTime = tvCreateTime;
    this.tvProjectName = tvProjectName;
    this.tvStageName = tvStageName;
    this.tvWorkerPartName = tvWorkerPartName;
    this.tvWorkerPartNum = tvWorkerPartNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTransferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but attach false. attachToParent then adds the
    // root explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_transfer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTransferListBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message
    int id;
    // The five lookups run in a fixed order, and id is overwritten before each one. A break
    // therefore carries the id of exactly the failed view to the shared throw. For example, if
    // tvWorkerPartNum is the only missing view, four lookups pass and the fifth breaks with id set
    // to tvWorkerPartNum.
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

      id = R.id.tvWorkerPartNum;
      TextView tvWorkerPartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerPartNum == null) {
        break missingId;
      }

      // This return is reached only with all five views found. The cast requires the layout's root
      // to be a LinearLayout and throws ClassCastException otherwise.
      return new AdapterTransferListBinding((LinearLayout) rootView, tvCreateTime, tvProjectName,
          tvStageName, tvWorkerPartName, tvWorkerPartNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
