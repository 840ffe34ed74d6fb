/*
 * Gives typed access to the views of the activity_material_acceptance_detail layout: two buttons,
 * five text views, a ViewPager2 and the included title. Callers get an instance from inflate,
 * which inflates the layout and delegates to bind, or from bind on an existing root. bind resolves
 * each required ID in a fixed order and stops at the first one missing, then throws with that ID's
 * resource name. The title is exposed as a LayoutCustomTitleBinding built from its found view. The
 * root must be a LinearLayout.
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

public final class ActivityMaterialAcceptanceDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, narrowed to LinearLayout by the cast in bind and returned by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitAgain;

  @NonNull
  public final Button btnUploadReport;

  /**
   * A nested binding built from the included title view. The title's children are accessed through
   * it.
   */
  @NonNull
  public final LayoutCustomTitleBinding layoutTitle;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvStepFore;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepThree;

  @NonNull
  public final TextView tvStepTwo;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reachable only from bind, after all nine references are found, so the NonNull annotations on
   * the fields hold.
   */
  private ActivityMaterialAcceptanceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitAgain, @NonNull Button btnUploadReport,
      @NonNull LayoutCustomTitleBinding layoutTitle, @NonNull TextView tvSpace,
      @NonNull TextView tvStepFore, @NonNull TextView tvStepOne, @NonNull TextView tvStepThree,
      @NonNull TextView tvStepTwo, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnSubmitAgain = btnSubmitAgain;
    this.btnUploadReport = btnUploadReport;
    this.layoutTitle = layoutTitle;
    this.tvSpace = tvSpace;
    this.tvStepFore = tvStepFore;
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
  public static ActivityMaterialAcceptanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialAcceptanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which is
    // what bind must receive. When attachToParent is true, parent must not be null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_material_acceptance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialAcceptanceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups proceed from btnSubmitAgain to viewPager. Because id is updated before each
    // search, a null result breaks out with the failing ID in hand. If tvStepOne and viewPager are
    // both missing, only tvStepOne is reported.
    missingId: {
      id = R.id.btnSubmitAgain;
      Button btnSubmitAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAgain == null) {
        break missingId;
      }

      id = R.id.btnUploadReport;
      Button btnUploadReport = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadReport == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // Found as a generic View because only the nested binding built from it is kept.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before the step text views are looked up, so an exception from this call appears
      // ahead of any missing-view error for those views.
      LayoutCustomTitleBinding binding_layoutTitle = LayoutCustomTitleBinding.bind(layoutTitle);

      id = R.id.tvSpace;
      TextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tvStepFore;
      TextView tvStepFore = ViewBindings.findChildViewById(rootView, id);
      if (tvStepFore == null) {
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

      // Casting to LinearLayout throws ClassCastException when the root is of another type, even
      // though every child was found.
      return new ActivityMaterialAcceptanceDetailBinding((LinearLayout) rootView, btnSubmitAgain,
          btnUploadReport, binding_layoutTitle, tvSpace, tvStepFore, tvStepOne, tvStepThree,
          tvStepTwo, viewPager);
    }
    // Turns the last assigned ID into its resource name to build the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
