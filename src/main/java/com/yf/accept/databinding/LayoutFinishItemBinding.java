/*
 * Wraps a layout whose root is itself a single TextView, so the binding carries no child lookups
 * at all. bind checks for null, casts the root, and uses that same view for both the root and the
 * content field.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yf.accept.R;

public final class LayoutFinishItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView content;

  private LayoutFinishItemBinding(@NonNull TextView rootView, @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFinishItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFinishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_finish_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFinishItemBinding bind(@NonNull View rootView) {
    // With no id lookup to fail, this explicit check is what rejects a null root, naming rootView
    // in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content and rootView are the same object. The cast throws a ClassCastException if the root
    // is not a TextView.
    TextView content = (TextView) rootView;

    return new LayoutFinishItemBinding((TextView) rootView, content);
  }
}
