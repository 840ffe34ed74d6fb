/*
 * Gives typed, non-null access to the views of the activity_main layout, so callers use fields
 * instead of looking each view up by ID. An instance comes either from one of the inflate methods,
 * which inflate the layout and pass its root on, or from bind called directly on a root that is
 * already inflated. Every path ends in bind, which finds all eight required children before the
 * private constructor stores them. The root must be a NestedScrollView, and every required child
 * must exist, or bind throws before any binding is created.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Top view of the layout. The cast in bind ensures it is a NestedScrollView, and getRoot returns
   * it with that narrower type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView changeProject;

  @NonNull
  public final RecyclerView landsRcy;

  @NonNull
  public final TextView louTitle;

  @NonNull
  public final RecyclerView nodeRcy;

  @NonNull
  public final TextView outline;

  @NonNull
  public final TextView projectNameTv;

  @NonNull
  public final Button summary;

  @NonNull
  public final TextView versionName;

  /**
   * Private, so an instance exists only after bind has found every child. Each final field is set
   * exactly once here.
   */
  private ActivityMainBinding(@NonNull NestedScrollView rootView, @NonNull TextView changeProject,
      @NonNull RecyclerView landsRcy, @NonNull TextView louTitle, @NonNull RecyclerView nodeRcy,
      @NonNull TextView outline, @NonNull TextView projectNameTv, @NonNull Button summary,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.changeProject = changeProject;
    this.landsRcy = landsRcy;
    this.louTitle = louTitle;
    this.nodeRcy = nodeRcy;
    this.outline = outline;
    this.projectNameTv = projectNameTv;
    this.summary = summary;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated without layout params from a parent and is not
   * attached to any view.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind
    // expects. The parent still supplies layout params, and attaching is done by hand below. When
    // attachToParent is true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so when a search returns null the break
    // leaves id holding exactly that view's ID. Lookups run in this fixed order, so only the first
    // missing view is reported: if both lou_title and summary are absent, the message names
    // lou_title.
    missingId: {
      id = R.id.change_project;
      TextView changeProject = ViewBindings.findChildViewById(rootView, id);
      if (changeProject == null) {
        break missingId;
      }

      id = R.id.lands_rcy;
      RecyclerView landsRcy = ViewBindings.findChildViewById(rootView, id);
      if (landsRcy == null) {
        break missingId;
      }

      id = R.id.lou_title;
      TextView louTitle = ViewBindings.findChildViewById(rootView, id);
      if (louTitle == null) {
        break missingId;
      }

      id = R.id.node_rcy;
      RecyclerView nodeRcy = ViewBindings.findChildViewById(rootView, id);
      if (nodeRcy == null) {
        break missingId;
      }

      id = R.id.outline;
      TextView outline = ViewBindings.findChildViewById(rootView, id);
      if (outline == null) {
        break missingId;
      }

      id = R.id.project_name_tv;
      TextView projectNameTv = ViewBindings.findChildViewById(rootView, id);
      if (projectNameTv == null) {
        break missingId;
      }

      id = R.id.summary;
      Button summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a NestedScrollView, even when every
      // child was found.
      return new ActivityMainBinding((NestedScrollView) rootView, changeProject, landsRcy,
          louTitle, nodeRcy, outline, projectNameTv, summary, versionName);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name so
    // the exception message shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
