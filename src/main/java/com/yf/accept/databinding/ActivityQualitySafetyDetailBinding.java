/*
 * Gives typed access to the views of the activity_quality_safety_detail layout: four text views
 * used as buttons, three linear containers, two step labels, a ViewPager2 and an included title.
 * inflate builds the tree and passes its root to bind. bind checks eleven ids in a fixed order and
 * turns the title include into a LayoutCustomTitleBinding. It then casts the root to LinearLayout
 * and stores all of them in final fields. A missing view aborts the lookups with a
 * NullPointerException naming the first absent id.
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

public final class ActivityQualitySafetyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, not Button, because bind looks it up as a TextView, as it does the other
   * three btn fields.
   */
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

  /**
   * Found under the id layoutBottom2, separate from layoutBottom. Both must exist for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout layoutBottom2;

  @NonNull
  public final LinearLayout layoutSubtitle;

  /**
   * A nested binding for the title include; its views are reached through it rather than through
   * fields here.
   */
  @NonNull
  public final LayoutCustomTitleBinding layoutTitle;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepTwo;

  /**
   * Looked up as ViewPager2, so the view under R.id.viewPager must be that type.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityQualitySafetyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnApplyDelay, @NonNull TextView btnPass, @NonNull TextView btnRepair,
      @NonNull TextView btnRollback, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutBottom2, @NonNull LinearLayout layoutSubtitle,
      @NonNull LayoutCustomTitleBinding layoutTitle, @NonNull TextView tvStepOne,
      @NonNull TextView tvStepTwo, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnApplyDelay = btnApplyDelay;
    this.btnPass = btnPass;
    this.btnRepair = btnRepair;
    this.btnRollback = btnRollback;
    this.layoutBottom = layoutBottom;
    this.layoutBottom2 = layoutBottom2;
    this.layoutSubtitle = layoutSubtitle;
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
  public static ActivityQualitySafetyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualitySafetyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root. The parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_quality_safety_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualitySafetyDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is then reported.
    int id;
    // The labeled block serves as an early exit. id is reassigned before every lookup, so after a
    // break it names the view that failed. For example, if layoutBottom2 and viewPager were both
    // missing, the break comes at layoutBottom2, and only that id is reported.
    missingId: {
      id = R.id.btnApplyDelay;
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

      id = R.id.layoutSubtitle;
      LinearLayout layoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubtitle == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built as soon as the include is found, so any later lookup that fails still leaves no
      // binding returned.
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

      // Reached only after all eleven lookups have succeeded. The cast to LinearLayout requires
      // the layout's root to be of that type.
      return new ActivityQualitySafetyDetailBinding((LinearLayout) rootView, btnApplyDelay, btnPass,
          btnRepair, btnRollback, layoutBottom, layoutBottom2, layoutSubtitle, binding_layoutTitle,
          tvStepOne, tvStepTwo, viewPager);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
