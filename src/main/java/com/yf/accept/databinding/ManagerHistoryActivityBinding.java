/*
 * Binds the history activity layout, whose only named view is its root FrameLayout, exposed as
 * both the root and container. bind does no child lookups, so it cannot fail for a missing ID.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yf.accept.R;

public final class ManagerHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ManagerHistoryActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagerHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagerHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.manager_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagerHistoryActivityBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below and produce a binding whose fields
    // are all null, because no lookup would dereference it first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root itself, so getRoot() and container return the same object.
    FrameLayout container = (FrameLayout) rootView;

    return new ManagerHistoryActivityBinding((FrameLayout) rootView, container);
  }
}
