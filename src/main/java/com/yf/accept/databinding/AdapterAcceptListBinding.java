/*
 * Keeps typed references to the views of the adapter_accept_list layout: one ImageView and five
 * TextViews under a RelativeLayout root. The inflate overloads inflate the layout and delegate to
 * bind. bind finds the six children by id in a fixed order. It builds the instance only when all
 * six are present, and otherwise throws NullPointerException naming the first id it could not
 * find.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class AdapterAcceptListBinding implements ViewBinding {
  /**
   * Top-level view, returned by getRoot. bind casts it to RelativeLayout, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUploadReport;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMaterialName;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvSupplierName;

  /**
   * The five TextView parameters share one type, so the argument order in bind must match this
   * list. A swap would still compile but would bind the wrong views.
   */
  private AdapterAcceptListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUploadReport, @NonNull TextView tvCreateTime, @NonNull TextView tvLine,
      @NonNull TextView tvMaterialName, @NonNull TextView tvProjectName,
      @NonNull TextView tvSupplierName) {
    this.rootView = rootView;
    this.ivUploadReport = ivUploadReport;
    this.tvCreateTime = tvCreateTime;
    this.tvLine = tvLine;
    this.tvMaterialName = tvMaterialName;
    this.tvProjectName = tvProjectName;
    this.tvSupplierName = tvSupplierName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAcceptListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAcceptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the row's own root. parent, if given, only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_accept_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAcceptListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // id tracks the view being searched, so the first miss decides the message. For example, if
      // tvMaterialName is absent, ivUploadReport, tvCreateTime and tvLine are found, the block
      // exits, and tvProjectName and tvSupplierName are never searched.
      id = R.id.ivUploadReport;
      ImageView ivUploadReport = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadReport == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvMaterialName;
      TextView tvMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialName == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvSupplierName;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      // Built only after all six lookups succeeded.
      return new AdapterAcceptListBinding((RelativeLayout) rootView, ivUploadReport, tvCreateTime,
          tvLine, tvMaterialName, tvProjectName, tvSupplierName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
