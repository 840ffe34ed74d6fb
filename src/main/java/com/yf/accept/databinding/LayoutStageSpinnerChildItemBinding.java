/*
 * Binds layout_stage_spinner_child_item, a layout that is one CheckedTextView. bind stores that
 * view as both the root and stageName, so the two references are the same view and no ID lookup
 * takes place.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yf.accept.R;

public final class LayoutStageSpinnerChildItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView stageName;

  private LayoutStageSpinnerChildItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView stageName) {
    this.rootView = rootView;
    this.stageName = stageName;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStageSpinnerChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is then added to it with
   * addView.
   */
  @NonNull
  public static LayoutStageSpinnerChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_stage_spinner_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStageSpinnerChildItemBinding bind(@NonNull View rootView) {
    // A null argument is caught here because the @NonNull annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a CheckedTextView; any other type throws
    // ClassCastException.
    CheckedTextView stageName = (CheckedTextView) rootView;

    return new LayoutStageSpinnerChildItemBinding((CheckedTextView) rootView, stageName);
  }
}
