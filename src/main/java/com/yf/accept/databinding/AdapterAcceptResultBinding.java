/*
 * Keeps typed references to the sixteen child views of the adapter_accept_result layout. These are
 * an ImageView, two LinearLayout sections, four RecyclerViews and nine TextViews under a
 * LinearLayout root. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up every child by id in a fixed order and builds the instance only if all are found;
 * otherwise it throws NullPointerException naming the first missing id. The fields are final and
 * never change once built.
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

public final class AdapterAcceptResultBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts it to LinearLayout, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhone;

  /**
   * A child LinearLayout found by id, distinct from the root, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutPictures;

  @NonNull
  public final LinearLayout layoutRemark;

  /**
   * The four RecyclerView fields are separate children, each found by its own id.
   */
  @NonNull
  public final RecyclerView rvParkPictures;

  @NonNull
  public final RecyclerView rvPictures2;

  @NonNull
  public final RecyclerView rvPictures3;

  @NonNull
  public final RecyclerView rvPictures4;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSubtitle1;

  @NonNull
  public final TextView tvSubtitle2;

  @NonNull
  public final TextView tvSubtitle3;

  @NonNull
  public final TextView tvSubtitle4;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the same order bind finds the views in. The nine TextViews and four
   * RecyclerViews share types, so a swapped argument would still compile but would put the wrong
   * view in a field.
   */
  private AdapterAcceptResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhone,
      @NonNull LinearLayout layoutPictures, @NonNull LinearLayout layoutRemark,
      @NonNull RecyclerView rvParkPictures, @NonNull RecyclerView rvPictures2,
      @NonNull RecyclerView rvPictures3, @NonNull RecyclerView rvPictures4, @NonNull TextView tvName,
      @NonNull TextView tvRemark, @NonNull TextView tvState, @NonNull TextView tvSubtitle1,
      @NonNull TextView tvSubtitle2, @NonNull TextView tvSubtitle3, @NonNull TextView tvSubtitle4,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPhone = ivPhone;
    this.layoutPictures = layoutPictures;
    this.layoutRemark = layoutRemark;
    this.rvParkPictures = rvParkPictures;
    this.rvPictures2 = rvPictures2;
    this.rvPictures3 = rvPictures3;
    this.rvPictures4 = rvPictures4;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvState = tvState;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvSubtitle3 = tvSubtitle3;
    this.tvSubtitle4 = tvSubtitle4;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAcceptResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAcceptResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root rather than parent. parent is used only
    // for layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_accept_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAcceptResultBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The sixteen lookups run in declaration order, each one searching the root's descendants
      // again. For example, if tvSubtitle3 is missing, the first twelve views are found, the
      // thirteenth lookup returns null, the block exits with id equal to R.id.tvSubtitle3, and
      // tvSubtitle4, tvTime and tvTitle are never searched.
      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.layoutPictures;
      // Typed as LinearLayout, so the view with this id must be a LinearLayout or one of its
      // subclasses.
      LinearLayout layoutPictures = ViewBindings.findChildViewById(rootView, id);
      if (layoutPictures == null) {
        break missingId;
      }

      id = R.id.layoutRemark;
      LinearLayout layoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.rvParkPictures;
      // Each RecyclerView lookup is checked on its own, so a layout missing only one of them still
      // fails and names that id.
      RecyclerView rvParkPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvParkPictures == null) {
        break missingId;
      }

      id = R.id.rvPictures2;
      RecyclerView rvPictures2 = ViewBindings.findChildViewById(rootView, id);
      if (rvPictures2 == null) {
        break missingId;
      }

      id = R.id.rvPictures3;
      RecyclerView rvPictures3 = ViewBindings.findChildViewById(rootView, id);
      if (rvPictures3 == null) {
        break missingId;
      }

      id = R.id.rvPictures4;
      RecyclerView rvPictures4 = ViewBindings.findChildViewById(rootView, id);
      if (rvPictures4 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvSubtitle1;
      TextView tvSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tvSubtitle2;
      TextView tvSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tvSubtitle3;
      TextView tvSubtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle3 == null) {
        break missingId;
      }

      id = R.id.tvSubtitle4;
      TextView tvSubtitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle4 == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when none of the sixteen lookups returned null.
      return new AdapterAcceptResultBinding((LinearLayout) rootView, ivPhone, layoutPictures,
          layoutRemark, rvParkPictures, rvPictures2, rvPictures3, rvPictures4, tvName, tvRemark,
          tvState, tvSubtitle1, tvSubtitle2, tvSubtitle3, tvSubtitle4, tvTime, tvTitle);
    }
    // getResourceName turns the failing numeric id into a name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
