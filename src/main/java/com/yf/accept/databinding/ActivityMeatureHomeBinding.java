/*
 * Gives typed access to the nine required views of the activity_meature_home layout, including a
 * nested binding for the included title. inflate builds the tree and bind resolves each child by
 * id in declaration order. The first child that is absent stops the search and becomes the named
 * cause of a NullPointerException. A returned binding therefore always has every field set, and
 * its root is the LinearLayout passed to bind.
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

public final class ActivityMeatureHomeBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to LinearLayout. Binding a root of another type
   * throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final Button btnCreateNew;

  @NonNull
  public final FunctionView cvBack;

  @NonNull
  public final FunctionView cvDone;

  @NonNull
  public final FunctionView cvManage;

  @NonNull
  public final FunctionView cvNeed;

  /**
   * Holds a binding over the title view, not the view itself, so the title's own children are
   * reached through this field.
   */
  @NonNull
  public final LayoutCustomTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvTerritoryList;

  @NonNull
  public final TextView tvProjectName;

  private ActivityMeatureHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnChange,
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
  public static ActivityMeatureHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent: the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeatureHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to resolve the root's layout params, with attaching left to the next
    // step. If attachToParent is true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_meature_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeatureHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup first stores its id, so that a break at any point leaves the id of the view that
    // failed. Reordering the lookups changes which id is reported when several are missing, but
    // not whether the call succeeds.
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
      // The title is first found as a plain View because its wrapping binding is built from it in
      // the next step.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Safe to call here only because a null view has already broken out of the block.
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

      // The argument order must match the constructor's parameter order. All nine values are
      // non-null at this point.
      return new ActivityMeatureHomeBinding((LinearLayout) rootView, btnChange, btnCreateNew,
          cvBack, cvDone, cvManage, cvNeed, binding_layoutTitle, rvTerritoryList, tvProjectName);
    }
    // For example, if cvManage is absent, the three FunctionView lookups before it succeed, id is
    // R.id.cvManage, and its resource name appears in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
