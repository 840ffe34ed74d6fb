/*
 * Keeps typed references to the views of the activity_update layout, including a nested binding
 * for the included title layout. The inflate overloads inflate the layout and call bind. bind
 * finds five plain views and one included view by id in a fixed order and wraps the included view
 * with LayoutCustomTitleBinding.bind. Only when all six are found does it build the instance
 * through the private constructor. Otherwise it throws NullPointerException naming the first id it
 * could not find.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class ActivityUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final CardView cvTop;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Held as a binding rather than a View, so the title's own children are reached through this
   * object.
   */
  @NonNull
  public final LayoutCustomTitleBinding layoutTitle;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvDescription;

  private ActivityUpdateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnUpdate,
      @NonNull CardView cvTop, @NonNull ImageView ivLogo,
      @NonNull LayoutCustomTitleBinding layoutTitle, @NonNull TextView tvCurrentVersion,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.cvTop = cvTop;
    this.ivLogo = ivLogo;
    this.layoutTitle = layoutTitle;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's root rather than parent. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cvTop;
      CardView cvTop = ViewBindings.findChildViewById(rootView, id);
      if (cvTop == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // The included layout is found as a plain View, because its typed wrapper is built from it
      // on the next step.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before tv_current_version and tv_description are checked. Any exception from binding
      // the title's children therefore propagates out of this method unchanged and surfaces ahead
      // of a missing later view.
      LayoutCustomTitleBinding binding_layoutTitle = LayoutCustomTitleBinding.bind(layoutTitle);

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded and the title binding was built.
      return new ActivityUpdateBinding((RelativeLayout) rootView, btnUpdate, cvTop, ivLogo,
          binding_layoutTitle, tvCurrentVersion, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
