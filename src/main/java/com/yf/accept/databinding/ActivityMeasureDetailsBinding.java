/*
 * Gives typed access to the activity_measure_details layout: a resubmit button, four text views, a
 * ViewPager2 and the included title exposed as a LayoutCustomTitleBinding. Both inflate overloads
 * produce the root and delegate to bind, and bind can also be called on a root inflated elsewhere.
 * bind searches for each required ID in a fixed order. The first miss ends the search with a
 * NullPointerException naming that ID. Full success yields an instance whose fields are all
 * non-null. The root must be a LinearLayout.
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

public final class ActivityMeasureDetailsBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot and narrowed to LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitAgain;

  /**
   * Nested binding for the included title, created in bind from the found title view.
   */
  @NonNull
  public final LayoutCustomTitleBinding layoutTitle;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepThree;

  @NonNull
  public final TextView tvStepTwo;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called only by bind once every one of the seven child references has been found.
   */
  private ActivityMeasureDetailsBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMeasureDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root bind needs. Attaching, if
    // asked for, is done through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_measure_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means the break path always holds the ID of the view just
    // found missing. Since lookups stop at the first miss, only one missing ID is ever reported,
    // even when several views are absent.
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
      // Built before tvLine is looked up, so an exception from this call precedes checks on the
      // step text views.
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

      // ClassCastException results here if the root is not a LinearLayout.
      return new ActivityMeasureDetailsBinding((LinearLayout) rootView, btnSubmitAgain,
          binding_layoutTitle, tvLine, tvStepOne, tvStepThree, tvStepTwo, viewPager);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
