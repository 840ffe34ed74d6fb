/*
 * Binds layout_radio_bt, a layout that is a single RadioButton. That root is returned by getRoot
 * and also stored as radioBt, and both references are the same object.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yf.accept.R;

public final class LayoutRadioBtBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton radioBt;

  private LayoutRadioBtBinding(@NonNull RadioButton rootView, @NonNull RadioButton radioBt) {
    this.rootView = rootView;
    this.radioBt = radioBt;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioBtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true. Otherwise parent only shapes the root's
   * LayoutParams.
   */
  @NonNull
  public static LayoutRadioBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_radio_bt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioBtBinding bind(@NonNull View rootView) {
    // Null is rejected here because the @NonNull annotation is not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by ID is needed. The cast fails with ClassCastException if the root is not a
    // RadioButton.
    RadioButton radioBt = (RadioButton) rootView;

    return new LayoutRadioBtBinding((RadioButton) rootView, radioBt);
  }
}
