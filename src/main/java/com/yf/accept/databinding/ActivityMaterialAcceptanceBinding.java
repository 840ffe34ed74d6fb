/*
 * Gives typed access to the views of the activity_material_acceptance layout: text views, a
 * button, four FunctionView widgets, a RecyclerView, and the included title layout. Both inflate
 * overloads funnel into bind. bind searches the root for each required ID in a fixed order and
 * throws on the first one it cannot find. The title is not stored as a view. Its found view is
 * handed to LayoutCustomTitleBinding.bind, and the resulting nested binding is what this class
 * exposes. The root must be a LinearLayout for the final cast to succeed.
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

public final class ActivityMaterialAcceptanceBinding implements ViewBinding {
  /**
   * Layout root, exposed only through getRoot. The cast in bind makes it a LinearLayout.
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
   * Holds a nested binding rather than a view, so callers reach the title's own children through
   * this object.
   */
  @NonNull
  public final LayoutCustomTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvTerritoryList;

  @NonNull
  public final TextView tvProjectName;

  /**
   * Only bind calls this, and only after all nine references have been resolved. That is why no
   * field can be null.
   */
  private ActivityMaterialAcceptanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnChange, @NonNull Button btnCreateNew, @NonNull FunctionView cvBack,
      @NonNull FunctionView cvDone, @NonNull FunctionView cvManage, @NonNull FunctionView cvNeed,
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
  public static ActivityMaterialAcceptanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialAcceptanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout root itself comes back for bind. The
    // root is then added to parent only on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_material_acceptance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialAcceptanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress. When any lookup yields null, the break
    // jumps to the error path with that ID still set. For example, a missing cvManage stops the
    // search before cvNeed is checked, and the message names cvManage.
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
      // The included title is found as a plain View because its binding, not the view, is what
      // gets stored.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built before the remaining lookups, so anything this call throws is raised before
      // rvTerritoryList and tvProjectName are checked.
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

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityMaterialAcceptanceBinding((LinearLayout) rootView, btnChange, btnCreateNew,
          cvBack, cvDone, cvManage, cvNeed, binding_layoutTitle, rvTerritoryList, tvProjectName);
    }
    // Converts the stored numeric ID into its resource name, so the NullPointerException tells
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
