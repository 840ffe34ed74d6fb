/*
 * Holds typed references to the activity_history layout: a LinearLayout root, a RecyclerView and a
 * back ImageView. The inflate overloads inflate the layout and pass its root to bind. bind treats
 * the root as the container and looks up the other two views by id. It throws with the resource
 * name of the first one missing.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView historyRcy;

  @NonNull
  public final ImageView leftBack;

  private ActivityHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView historyRcy,
      @NonNull ImageView leftBack) {
    this.rootView = rootView;
    this.container = container;
    this.historyRcy = historyRcy;
    this.leftBack = leftBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps root as the inflated layout. A non-null parent is needed
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      // The container comes from a cast, not a lookup, so it needs no id. A root that is not a
      // LinearLayout throws a ClassCastException before either lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      // history_rcy is checked before left_back. If both are missing, the exception names
      // history_rcy.
      id = R.id.history_rcy;
      RecyclerView historyRcy = ViewBindings.findChildViewById(rootView, id);
      if (historyRcy == null) {
        break missingId;
      }

      id = R.id.left_back;
      ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      return new ActivityHistoryBinding((LinearLayout) rootView, container, historyRcy, leftBack);
    }
    // Reached only by a break. The stored id becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
