/*
 * Gives typed access to the views of the activity_quality_check_home layout: two text views, a
 * button, two lists and an included title. inflate builds the tree and hands its root to bind.
 * bind looks up each required view in turn and wraps the title include in its own
 * LayoutCustomTitleBinding. It then casts the root to LinearLayout and fills the final fields. A
 * missing view stops the lookups and throws a NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class ActivityQualityCheckHomeBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final Button btnCreateNew;

  /**
   * A nested binding rather than a view. The title's own views are reached through it, and the
   * include's root is what was found under R.id.layoutTitle.
   */
  @NonNull
  public final LayoutCustomTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final RecyclerView rvTerritoryList;

  @NonNull
  public final TextView tvProjectName;

  private ActivityQualityCheckHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnChange, @NonNull Button btnCreateNew,
      @NonNull LayoutCustomTitleBinding layoutTitle, @NonNull RecyclerView rvFunction,
      @NonNull RecyclerView rvTerritoryList, @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnCreateNew = btnCreateNew;
    this.layoutTitle = layoutTitle;
    this.rvFunction = rvFunction;
    this.rvTerritoryList = rvTerritoryList;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQualityCheckHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualityCheckHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below so that the
    // layout's own root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.activity_quality_check_home, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualityCheckHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is then reported.
    int id;
    // id always holds the lookup last tried, so a break reports exactly the first missing view in
    // this order, for example btnChange before tvProjectName.
    missingId: {
      id = R.id.btnChange;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnCreateNew;
      Button btnCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNew == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // Kept as plain View because it is only handed on to the nested binding.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs as soon as the include is found, before the remaining lookups, so the nested binding
      // is only built when the title view exists.
      LayoutCustomTitleBinding binding_layoutTitle = LayoutCustomTitleBinding.bind(layoutTitle);

      id = R.id.rvFunction;
      RecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction == null) {
        break missingId;
      }

      id = R.id.rvTerritoryList;
      RecyclerView rvTerritoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvTerritoryList == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      return new ActivityQualityCheckHomeBinding((LinearLayout) rootView, btnChange, btnCreateNew,
          binding_layoutTitle, rvFunction, rvTerritoryList, tvProjectName);
    }
    // Reached only through a break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
