/*
 * Holds typed references to the activity_inspection_home layout: a LinearLayout root, a create
 * button, four FunctionView widgets and a nested title binding. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each view by id in a fixed order and wraps the
 * title view in its own binding. It builds the binding only when all six lookups succeed;
 * otherwise it throws, naming the first id it missed.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;
import com.yf.accept.common.widget.FunctionView;

public final class ActivityInspectionHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreateNew;

  /**
   * Each of the four FunctionView fields is found by id and typed as the project's FunctionView
   * widget. This relies on the layout placing a FunctionView under each of those ids.
   */
  @NonNull
  public final FunctionView cvChecked;

  @NonNull
  public final FunctionView cvFinish;

  @NonNull
  public final FunctionView cvInProgress;

  @NonNull
  public final FunctionView cvNeedCheck;

  @NonNull
  public final LayoutCustomTitleBinding layoutTitle;

  private ActivityInspectionHomeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCreateNew, @NonNull FunctionView cvChecked,
      @NonNull FunctionView cvFinish, @NonNull FunctionView cvInProgress,
      @NonNull FunctionView cvNeedCheck, @NonNull LayoutCustomTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.btnCreateNew = btnCreateNew;
    this.cvChecked = cvChecked;
    this.cvFinish = cvFinish;
    this.cvInProgress = cvInProgress;
    this.cvNeedCheck = cvNeedCheck;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root for bind, not the parent.
    // The view is attached afterwards only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_inspection_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionHomeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      // The lookups stop at the first null. For example, if cvFinish is absent, the later
      // FunctionViews and the title are never checked, and the message names cvFinish.
      id = R.id.btnCreateNew;
      Button btnCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNew == null) {
        break missingId;
      }

      id = R.id.cvChecked;
      // findChildViewById casts to the declared type. So a view under this id that is not a
      // FunctionView throws a ClassCastException rather than the missing-view error.
      FunctionView cvChecked = ViewBindings.findChildViewById(rootView, id);
      if (cvChecked == null) {
        break missingId;
      }

      id = R.id.cvFinish;
      FunctionView cvFinish = ViewBindings.findChildViewById(rootView, id);
      if (cvFinish == null) {
        break missingId;
      }

      id = R.id.cvInProgress;
      FunctionView cvInProgress = ViewBindings.findChildViewById(rootView, id);
      if (cvInProgress == null) {
        break missingId;
      }

      id = R.id.cvNeedCheck;
      FunctionView cvNeedCheck = ViewBindings.findChildViewById(rootView, id);
      if (cvNeedCheck == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // The title is taken as a plain View because it is wrapped below. Its inner views are
      // reached through layoutTitle.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutCustomTitleBinding binding_layoutTitle = LayoutCustomTitleBinding.bind(layoutTitle);

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityInspectionHomeBinding((LinearLayout) rootView, btnCreateNew, cvChecked,
          cvFinish, cvInProgress, cvNeedCheck, binding_layoutTitle);
    }
    // Only the break path reaches this line. The stored int id is turned into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
