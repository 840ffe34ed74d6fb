/*
 * Holds typed references to the views of the activity_measure_list layout so callers need no
 * repeated lookups by id. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child by id in a fixed order and wraps the included title in its own
 * binding. It then returns a binding holding all of them, or throws naming the first id it could
 * not find. Every field is final and set once in the private constructor, so a binding exists only
 * when all five views were found.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yf.accept.R;

public final class ActivityMeasureListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed back by getRoot. bind casts the given view to LinearLayout,
   * so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding over the included title layout. It comes from passing the found view to
   * LayoutCustomTitleBinding.bind, not from storing the raw view.
   */
  @NonNull
  public final LayoutCustomTitleBinding layoutTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  private ActivityMeasureListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCustomTitleBinding layoutTitle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull TextView tvEndDate, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root is built without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but false here, the inflater can size the root using the parent's layout
    // params and leaves the adding to the next step. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_measure_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs only after the null check, so the title binding never receives a null view.
      LayoutCustomTitleBinding binding_layoutTitle = LayoutCustomTitleBinding.bind(layoutTitle);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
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

      // Reached only when all five lookups returned non-null, which is what lets every field be
      // marked non-null.
      return new ActivityMeasureListBinding((LinearLayout) rootView, binding_layoutTitle,
          refreshLayout, rvList, tvEndDate, tvStartDate);
    }
    // Reached only through a break, while id still holds the first lookup that returned null. For
    // example, if refreshLayout is absent, id is R.id.refreshLayout and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
