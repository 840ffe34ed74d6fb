/*
 * Binds the activity_order_list layout to six required children: a time-selection container, an
 * included title with its own binding, a TabLayout, two date text views and a ViewPager2. inflate
 * builds the tree and hands it to bind. bind finds each child by id in the fixed order of the
 * fields. It returns a fully populated binding, or throws a NullPointerException naming the first
 * id not found.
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

import com.google.android.material.tabs.TabLayout;
import com.yf.accept.R;

public final class ActivityOrderListBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to LinearLayout, so a differently typed root throws a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSelectTime;

  /**
   * Wraps the included title view. It is obtained by passing the found view to
   * LayoutCustomTitleBinding.bind, so any failure inside that call comes from the title's own
   * lookups.
   */
  @NonNull
  public final LayoutCustomTitleBinding layoutTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSelectTime, @NonNull LayoutCustomTitleBinding layoutTitle,
      @NonNull TabLayout tabLayout, @NonNull TextView tvEndDate, @NonNull TextView tvStartDate,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutSelectTime = layoutSelectTime;
    this.layoutTitle = layoutTitle;
    this.tabLayout = tabLayout;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without parent or attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater resolve layout params. The later
    // addView needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Setting id before every lookup means a break at any point leaves the failing id for the
      // message.
      id = R.id.layoutSelectTime;
      LinearLayout layoutSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectTime == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // Found as a plain View so that it can be wrapped in its own binding below.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Only reached once the title view is known to be non-null.
      LayoutCustomTitleBinding binding_layoutTitle = LayoutCustomTitleBinding.bind(layoutTitle);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All six lookups succeeded here, so every field of the new binding is non-null.
      return new ActivityOrderListBinding((LinearLayout) rootView, layoutSelectTime,
          binding_layoutTitle, tabLayout, tvEndDate, tvStartDate, viewPager);
    }
    // For example, if tabLayout is absent, the two lookups before it pass, id is R.id.tabLayout,
    // and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
