/*
 * Maps the activity_safety_home layout to typed fields: a project-name label and a change control,
 * a create button, the title include and two RecyclerViews. Either inflate overload builds the
 * tree and forwards the root to bind, and bind can also wrap an already inflated tree. bind
 * resolves six children in declaration order and throws NullPointerException naming the first one
 * absent, so every public field of a returned instance is non-null.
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

public final class ActivitySafetyHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChange;

  /**
   * Declared as Button, unlike btnChange, which is a TextView, so the view under this id must be a
   * Button or a subclass of it.
   */
  @NonNull
  public final Button btnCreateNew;

  @NonNull
  public final LayoutCustomTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final RecyclerView rvTerritoryList;

  @NonNull
  public final TextView tvProjectName;

  private ActivitySafetyHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnChange,
      @NonNull Button btnCreateNew, @NonNull LayoutCustomTitleBinding layoutTitle,
      @NonNull RecyclerView rvFunction, @NonNull RecyclerView rvTerritoryList,
      @NonNull TextView tvProjectName) {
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
  public static ActivitySafetyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the caller is then responsible for placing
    // getRoot() in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafetyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the root is attached only by the explicit addView below
    // and only when asked.
    View root = inflater.inflate(R.layout.activity_safety_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafetyHomeBinding bind(@NonNull View rootView) {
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

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wraps the include's root in its own binding type before the remaining lookups run.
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

      return new ActivitySafetyHomeBinding((LinearLayout) rootView, btnChange, btnCreateNew,
          binding_layoutTitle, rvFunction, rvTerritoryList, tvProjectName);
    }
    // id is left at the first missing lookup, e.g. rvFunction when btnChange, btnCreateNew and
    // layoutTitle were found, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
