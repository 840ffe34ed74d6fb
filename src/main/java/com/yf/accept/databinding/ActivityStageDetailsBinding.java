/*
 * Binds the activity_stage_details layout: a resubmit Button, the title include, a ViewPager2, and
 * four TextViews named for the steps and a line. The inflate overloads build the tree and pass its
 * root to bind. bind resolves seven children in order, wraps the title view in
 * LayoutCustomTitleBinding, and throws naming the first id not found. A returned instance
 * therefore has all fields non-null and keeps no other state.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.yf.accept.R;

public final class ActivityStageDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitAgain;

  @NonNull
  public final LayoutCustomTitleBinding layoutTitle;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvStepOne;

  /**
   * Fields and lookups run in alphabetical order of name, so tvStepThree comes before tvStepTwo,
   * and the missing-view report follows this order too.
   */
  @NonNull
  public final TextView tvStepThree;

  @NonNull
  public final TextView tvStepTwo;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityStageDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitAgain, @NonNull LayoutCustomTitleBinding layoutTitle,
      @NonNull TextView tvLine, @NonNull TextView tvStepOne, @NonNull TextView tvStepThree,
      @NonNull TextView tvStepTwo, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnSubmitAgain = btnSubmitAgain;
    this.layoutTitle = layoutTitle;
    this.tvLine = tvLine;
    this.tvStepOne = tvStepOne;
    this.tvStepThree = tvStepThree;
    this.tvStepTwo = tvStepTwo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout width and height from the
    // XML are not applied until it gains a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true, parent must be non-null for the
    // addView that follows.
    View root = inflater.inflate(R.layout.activity_stage_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStageDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSubmitAgain;
      Button btnSubmitAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAgain == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is built from the found view, so the title's own views are reached
      // through layoutTitle on this instance.
      LayoutCustomTitleBinding binding_layoutTitle = LayoutCustomTitleBinding.bind(layoutTitle);

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvStepOne;
      TextView tvStepOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOne == null) {
        break missingId;
      }

      id = R.id.tvStepThree;
      TextView tvStepThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStepThree == null) {
        break missingId;
      }

      id = R.id.tvStepTwo;
      TextView tvStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwo == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type ends in ClassCastException here rather
      // than in the missing-view error.
      return new ActivityStageDetailsBinding((LinearLayout) rootView, btnSubmitAgain,
          binding_layoutTitle, tvLine, tvStepOne, tvStepThree, tvStepTwo, viewPager);
    }
    // id names the first failed lookup, e.g. R.id.tvLine when btnSubmitAgain and layoutTitle were
    // found but tvLine was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
