/*
 * Binds the views of the activity_quality_safety_result layout to typed, non-null fields so
 * callers reach them without their own lookups. Callers start at either inflate overload, which
 * builds the view tree and passes its root to bind, or call bind directly on a tree they already
 * hold. bind looks up ten required children in a fixed order and either builds the instance or
 * throws on the first one absent, so a returned object always has every field set. The object
 * holds no state beyond these references, and getRoot hands back the top view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.yf.accept.R;

public final class ActivityQualitySafetyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnApplyDelay;

  @NonNull
  public final TextView btnPass;

  @NonNull
  public final TextView btnRepair;

  @NonNull
  public final TextView btnRollback;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutBottom2;

  /**
   * Holds a nested binding for the included title layout, not a bare view; bind builds it from the
   * view found under R.id.layoutTitle.
   */
  @NonNull
  public final LayoutCustomTitleBinding layoutTitle;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepTwo;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityQualitySafetyResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnApplyDelay, @NonNull TextView btnPass, @NonNull TextView btnRepair,
      @NonNull TextView btnRollback, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutBottom2, @NonNull LayoutCustomTitleBinding layoutTitle,
      @NonNull TextView tvStepOne, @NonNull TextView tvStepTwo, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnApplyDelay = btnApplyDelay;
    this.btnPass = btnPass;
    this.btnRepair = btnRepair;
    this.btnRollback = btnRollback;
    this.layoutBottom = layoutBottom;
    this.layoutBottom2 = layoutBottom2;
    this.layoutTitle = layoutTitle;
    this.tvStepOne = tvStepOne;
    this.tvStepTwo = tvStepTwo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQualitySafetyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualitySafetyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. The parent is still passed
    // so the root's layout params are built for it, and attachment happens by hand below. When
    // attachToParent is true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.activity_quality_safety_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualitySafetyResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnApplyDelay;
      // findChildViewById returns a generic type, so if the view under this id is not a TextView
      // the assignment throws ClassCastException instead of breaking to the error path.
      TextView btnApplyDelay = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyDelay == null) {
        break missingId;
      }

      id = R.id.btnPass;
      TextView btnPass = ViewBindings.findChildViewById(rootView, id);
      if (btnPass == null) {
        break missingId;
      }

      id = R.id.btnRepair;
      TextView btnRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnRepair == null) {
        break missingId;
      }

      id = R.id.btnRollback;
      TextView btnRollback = ViewBindings.findChildViewById(rootView, id);
      if (btnRollback == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutBottom2;
      LinearLayout layoutBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom2 == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // Looked up as a plain View because it is handed to LayoutCustomTitleBinding.bind rather
      // than stored directly.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutCustomTitleBinding binding_layoutTitle = LayoutCustomTitleBinding.bind(layoutTitle);

      id = R.id.tvStepOne;
      TextView tvStepOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOne == null) {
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

      // The cast requires the layout's top view to be a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityQualitySafetyResultBinding((LinearLayout) rootView, btnApplyDelay, btnPass,
          btnRepair, btnRollback, layoutBottom, layoutBottom2, binding_layoutTitle, tvStepOne,
          tvStepTwo, viewPager);
    }
    // Reached only through a break, so id holds the first required id that was not found. For
    // example, if both btnPass and btnRepair are missing, btnPass is named, because lookups stop
    // at the first gap. getResourceName turns the int into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
