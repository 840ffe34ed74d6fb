/*
 * Ties the activity_stage_home layout to typed fields: a project-name TextView and a change
 * control, a create Button, four FunctionView tiles, the title include and a territory
 * RecyclerView. Either inflate overload builds the tree and hands the root to bind, which resolves
 * nine children in order and throws naming the first missing one. The constructor is private and
 * only bind calls it, so every field of an instance is non-null and fixed for its life.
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
import com.yf.accept.common.widget.FunctionView;

public final class ActivityStageHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final Button btnCreateNew;

  /**
   * FunctionView is a type from com.yf.accept.common.widget; the views under the four cv ids must
   * be instances of it, or bind fails with ClassCastException.
   */
  @NonNull
  public final FunctionView cvBack;

  @NonNull
  public final FunctionView cvDone;

  @NonNull
  public final FunctionView cvManage;

  @NonNull
  public final FunctionView cvNeed;

  @NonNull
  public final LayoutCustomTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvTerritoryList;

  @NonNull
  public final TextView tvProjectName;

  private ActivityStageHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnChange,
      @NonNull Button btnCreateNew, @NonNull FunctionView cvBack, @NonNull FunctionView cvDone,
      @NonNull FunctionView cvManage, @NonNull FunctionView cvNeed,
      @NonNull LayoutCustomTitleBinding layoutTitle, @NonNull RecyclerView rvTerritoryList,
      @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnCreateNew = btnCreateNew;
    this.cvBack = cvBack;
    this.cvDone = cvDone;
    this.cvManage = cvManage;
    this.cvNeed = cvNeed;
    this.layoutTitle = layoutTitle;
    this.rvTerritoryList = rvTerritoryList;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the returned root stands alone until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but false for attachment, then adds the root itself only
    // when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_stage_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStageHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      id = R.id.cvBack;
      // Lookups go in alphabetical order, so cvBack is checked before cvDone, cvManage and cvNeed,
      // and it would be the one reported if several tiles were missing.
      FunctionView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.cvDone;
      FunctionView cvDone = ViewBindings.findChildViewById(rootView, id);
      if (cvDone == null) {
        break missingId;
      }

      id = R.id.cvManage;
      FunctionView cvManage = ViewBindings.findChildViewById(rootView, id);
      if (cvManage == null) {
        break missingId;
      }

      id = R.id.cvNeed;
      FunctionView cvNeed = ViewBindings.findChildViewById(rootView, id);
      if (cvNeed == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wrapped right after its null check; the later lookups still search rootView, not the title
      // view.
      LayoutCustomTitleBinding binding_layoutTitle = LayoutCustomTitleBinding.bind(layoutTitle);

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

      // The root cast assumes a LinearLayout top element.
      return new ActivityStageHomeBinding((LinearLayout) rootView, btnChange, btnCreateNew, cvBack,
          cvDone, cvManage, cvNeed, binding_layoutTitle, rvTerritoryList, tvProjectName);
    }
    // Example: if only tvProjectName is absent, all eight earlier lookups pass and id ends as
    // R.id.tvProjectName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
