/*
 * Holds typed references to the activity_analysis_info layout, whose root is a FrameLayout: a
 * nested title binding, a top LinearLayout and a RecyclerView. inflate creates the layout and
 * hands the root to bind. bind finds each child by id in order and wraps the title view in its own
 * binding. It throws with the resource name of the first id it cannot find.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class ActivityAnalysisInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutCustomTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RecyclerView rvAnalysis;

  private ActivityAnalysisInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutCustomTitleBinding layoutTitle, @NonNull LinearLayout layoutTop,
      @NonNull RecyclerView rvAnalysis) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.layoutTop = layoutTop;
    this.rvAnalysis = rvAnalysis;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalysisInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalysisInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's own FrameLayout rather than the
    // parent. The parent is added to afterwards only on request, so a null parent is allowed only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_analysis_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalysisInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.layoutTitle;
      // The title is fetched as a plain View and passed to LayoutCustomTitleBinding.bind, so
      // callers reach its inner views through layoutTitle rather than as direct fields here.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutCustomTitleBinding binding_layoutTitle = LayoutCustomTitleBinding.bind(layoutTitle);

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rvAnalysis;
      RecyclerView rvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalysis == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout, and any other root type fails here
      // with a ClassCastException.
      return new ActivityAnalysisInfoBinding((FrameLayout) rootView, binding_layoutTitle, layoutTop,
          rvAnalysis);
    }
    // The id still holds the last value assigned before the break. For example, a missing
    // rvAnalysis is reported only after layoutTitle and layoutTop were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
