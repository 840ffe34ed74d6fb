/*
 * Holds typed references to the twelve views inside custom_stage_result_view: a phone image, a
 * remark container, two RecyclerViews for accept and reject pictures, and eight labels. inflate
 * builds the tree with the LayoutInflater and passes it to bind. bind resolves each id in turn and
 * either constructs the binding or throws, naming the first id it could not find. Because the
 * constructor is private, a binding only exists with every field filled.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class CustomStageResultViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout layoutRemark;

  /**
   * bind only locates the two RecyclerViews; it sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView rvAcceptPictures;

  @NonNull
  public final RecyclerView rvRejectPictures;

  @NonNull
  public final TextView tvAcceptPart;

  @NonNull
  public final TextView tvAcceptPictures;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvRejectPart;

  @NonNull
  public final TextView tvRejectPictures;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  private CustomStageResultViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhone,
      @NonNull LinearLayout layoutRemark, @NonNull RecyclerView rvAcceptPictures,
      @NonNull RecyclerView rvRejectPictures, @NonNull TextView tvAcceptPart,
      @NonNull TextView tvAcceptPictures, @NonNull TextView tvName, @NonNull TextView tvNameTitle,
      @NonNull TextView tvRejectPart, @NonNull TextView tvRejectPictures, @NonNull TextView tvRemark,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPhone = ivPhone;
    this.layoutRemark = layoutRemark;
    this.rvAcceptPictures = rvAcceptPictures;
    this.rvRejectPictures = rvRejectPictures;
    this.tvAcceptPart = tvAcceptPart;
    this.tvAcceptPictures = tvAcceptPictures;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvRejectPart = tvRejectPart;
    this.tvRejectPictures = tvRejectPictures;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomStageResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a free-standing tree
    // that the caller must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomStageResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the root stays detached until addView runs.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.custom_stage_result_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomStageResultViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.layoutRemark;
      LinearLayout layoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      // The accept and reject lists are looked up before any label. A layout missing both
      // rvRejectPictures and tvName therefore reports rvRejectPictures.
      id = R.id.rvAcceptPictures;
      RecyclerView rvAcceptPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvAcceptPictures == null) {
        break missingId;
      }

      id = R.id.rvRejectPictures;
      RecyclerView rvRejectPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvRejectPictures == null) {
        break missingId;
      }

      id = R.id.tvAcceptPart;
      TextView tvAcceptPart = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptPart == null) {
        break missingId;
      }

      id = R.id.tvAcceptPictures;
      TextView tvAcceptPictures = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptPictures == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvRejectPart;
      TextView tvRejectPart = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectPart == null) {
        break missingId;
      }

      id = R.id.tvRejectPictures;
      TextView tvRejectPictures = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectPictures == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All twelve lookups have succeeded at this point. The cast still throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new CustomStageResultViewBinding((LinearLayout) rootView, ivPhone, layoutRemark,
          rvAcceptPictures, rvRejectPictures, tvAcceptPart, tvAcceptPictures, tvName, tvNameTitle,
          tvRejectPart, tvRejectPictures, tvRemark, tvTime);
    }
    // getResourceName turns the int id back into a package:type/entry string, such as one ending
    // in id/tvTime. That string is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
