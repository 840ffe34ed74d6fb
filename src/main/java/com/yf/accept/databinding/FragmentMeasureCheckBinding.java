/*
 * Binds the fragment_measure_check layout to typed references: three Buttons, three TextViews, an
 * EditText, two LinearLayouts and a RecyclerView. Unlike the other layouts, its root is a
 * NestedScrollView. inflate builds the tree and passes the root to bind. bind looks up ten views
 * by id in a fixed order and throws on the first one missing. A returned binding always has all
 * ten fields set, and getRoot gives the scroll view that callers place on screen.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class FragmentMeasureCheckBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns the scroll view, not a LinearLayout as in the
   * sibling bindings.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnDisagree;

  @NonNull
  public final TextView btnSignName;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnToOther;

  @NonNull
  public final EditText editNotice;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutSineName;

  @NonNull
  public final RecyclerView rvParkPictures;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTextTitle;

  private FragmentMeasureCheckBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnDisagree, @NonNull TextView btnSignName, @NonNull Button btnSubmit,
      @NonNull Button btnToOther, @NonNull EditText editNotice, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutSineName, @NonNull RecyclerView rvParkPictures,
      @NonNull TextView tvNotice, @NonNull TextView tvTextTitle) {
    this.rootView = rootView;
    this.btnDisagree = btnDisagree;
    this.btnSignName = btnSignName;
    this.btnSubmit = btnSubmit;
    this.btnToOther = btnToOther;
    this.editNotice = editNotice;
    this.layoutBottom = layoutBottom;
    this.layoutSineName = layoutSineName;
    this.rvParkPictures = rvParkPictures;
    this.tvNotice = tvNotice;
    this.tvTextTitle = tvTextTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasureCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasureCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment out of the inflater; parent, when given, only shapes the root's
    // layout params. Adding by hand below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_measure_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasureCheckBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups follow declaration order, from btnDisagree through tvTextTitle. If btnSubmit is
    // absent, for example, btnToOther and the views after it are never searched, and the error
    // names btnSubmit.
    missingId: {
      id = R.id.btnDisagree;
      Button btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      // btnSignName is looked up as a TextView, so the field exposes only TextView members.
      id = R.id.btnSignName;
      TextView btnSignName = ViewBindings.findChildViewById(rootView, id);
      if (btnSignName == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnToOther;
      Button btnToOther = ViewBindings.findChildViewById(rootView, id);
      if (btnToOther == null) {
        break missingId;
      }

      id = R.id.editNotice;
      EditText editNotice = ViewBindings.findChildViewById(rootView, id);
      if (editNotice == null) {
        break missingId;
      }

      // Both LinearLayouts are required like the other views; either one being absent triggers the
      // exception.
      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutSineName;
      LinearLayout layoutSineName = ViewBindings.findChildViewById(rootView, id);
      if (layoutSineName == null) {
        break missingId;
      }

      // The RecyclerView is returned as found, without an adapter or layout manager.
      id = R.id.rvParkPictures;
      RecyclerView rvParkPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvParkPictures == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvTextTitle;
      TextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a NestedScrollView. Any other root type throws
      // ClassCastException here, after all ten lookups have passed.
      return new FragmentMeasureCheckBinding((NestedScrollView) rootView, btnDisagree, btnSignName,
          btnSubmit, btnToOther, editNotice, layoutBottom, layoutSineName, rvParkPictures, tvNotice,
          tvTextTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
