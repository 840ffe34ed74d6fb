/*
 * Binds the layout_main_project_select_dialog layout: a LinearLayout root holding a Material
 * TabLayout, groupNameTb, and an ExpandableListView, projectAdpt. Both inflate overloads end in
 * bind, which finds the two views by ID in that order. It builds the binding only if both exist.
 * Otherwise it throws a NullPointerException with the resource name of the first absent ID.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.yf.accept.R;

public final class LayoutMainProjectSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout groupNameTb;

  @NonNull
  public final ExpandableListView projectAdpt;

  private LayoutMainProjectSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout groupNameTb, @NonNull ExpandableListView projectAdpt) {
    this.rootView = rootView;
    this.groupNameTb = groupNameTb;
    this.projectAdpt = projectAdpt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainProjectSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false gives the root LayoutParams derived from
   * parent. Attaching is then done by addView, which needs a non-null parent when attachToParent
   * is true.
   */
  @NonNull
  public static LayoutMainProjectSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_project_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainProjectSelectDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the view that was not found.
    // With neither view present, the message names group_name_tb.
    missingId: {
      id = R.id.group_name_tb;
      TabLayout groupNameTb = ViewBindings.findChildViewById(rootView, R.id.group_name_tb);
      if (groupNameTb == null) {
        break missingId;
      }

      id = R.id.project_adpt;
      ExpandableListView projectAdpt = ViewBindings.findChildViewById(rootView, R.id.project_adpt);
      if (projectAdpt == null) {
        break missingId;
      }

      // Reached only when both views were found. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LayoutMainProjectSelectDialogBinding((LinearLayout) rootView, groupNameTb,
          projectAdpt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
