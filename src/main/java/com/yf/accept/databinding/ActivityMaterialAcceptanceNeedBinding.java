/*
 * Gives typed access to the views of the activity_material_acceptance_need layout: the included
 * title, a SmartRefreshLayout, a RecyclerView and two text views. The inflate methods produce the
 * layout root and hand it to bind. bind looks up every required ID in order and only then calls
 * the private constructor. A missing view stops the search and produces an exception naming its
 * ID. The root has to be a LinearLayout.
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

public final class ActivityMaterialAcceptanceNeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCustomTitleBinding layoutTitle;

  /**
   * The SmartRefreshLayout found in the layout. Like every field here, it is non-null once an
   * instance exists.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNeedList;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Invoked only from bind, after every lookup has succeeded.
   */
  private ActivityMaterialAcceptanceNeedBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCustomTitleBinding layoutTitle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvNeedList, @NonNull TextView tvEndDate,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.refreshLayout = refreshLayout;
    this.rvNeedList = rvNeedList;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialAcceptanceNeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialAcceptanceNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root needed by bind. Adding it to parent
    // happens afterwards, only when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_material_acceptance_need, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialAcceptanceNeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so a break always carries the ID of the view that was
    // not found. The title comes first, so if it is absent none of the other four views is
    // searched for.
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before refreshLayout is looked up, so anything this call throws surfaces before the
      // later lookups are checked.
      LayoutCustomTitleBinding binding_layoutTitle = LayoutCustomTitleBinding.bind(layoutTitle);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvNeedList;
      RecyclerView rvNeedList = ViewBindings.findChildViewById(rootView, id);
      if (rvNeedList == null) {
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

      // The cast requires a LinearLayout root. Any other type raises ClassCastException here.
      return new ActivityMaterialAcceptanceNeedBinding((LinearLayout) rootView,
          binding_layoutTitle, refreshLayout, rvNeedList, tvEndDate, tvStartDate);
    }
    // Resolves the failing numeric ID to its resource name so the thrown message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
