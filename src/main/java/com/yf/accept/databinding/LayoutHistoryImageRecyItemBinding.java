/*
 * Wraps a layout whose root is a single CustomRoundAngleImageView, so no children are searched by
 * id. bind rejects a null root and casts the root once for the image field and once for the root
 * field, so both reference the same view.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yf.accept.R;
import com.yf.accept.photograph.view.CustomRoundAngleImageView;

public final class LayoutHistoryImageRecyItemBinding implements ViewBinding {
  @NonNull
  private final CustomRoundAngleImageView rootView;

  @NonNull
  public final CustomRoundAngleImageView image;

  private LayoutHistoryImageRecyItemBinding(@NonNull CustomRoundAngleImageView rootView,
      @NonNull CustomRoundAngleImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public CustomRoundAngleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistoryImageRecyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryImageRecyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens in the branch below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_history_image_recy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistoryImageRecyItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image is the root view itself, and the cast throws a ClassCastException if the root is of a
    // different type.
    CustomRoundAngleImageView image = (CustomRoundAngleImageView) rootView;

    return new LayoutHistoryImageRecyItemBinding((CustomRoundAngleImageView) rootView, image);
  }
}
