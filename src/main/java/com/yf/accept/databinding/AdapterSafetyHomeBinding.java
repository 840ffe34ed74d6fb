/*
 * Binds the adapter_safety_home layout, whose LinearLayout root contains a single FunctionView, so
 * callers reach that view through one final field. inflate creates the layout and passes its root
 * to bind, which throws a NullPointerException if the FunctionView id is not found beneath the
 * root.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;
import com.yf.accept.common.widget.FunctionView;

public final class AdapterSafetyHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FunctionView functionView;

  private AdapterSafetyHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FunctionView functionView) {
    this.rootView = rootView;
    this.functionView = functionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSafetyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSafetyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_safety_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSafetyHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.functionView;
      FunctionView functionView = ViewBindings.findChildViewById(rootView, id);
      if (functionView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AdapterSafetyHomeBinding((LinearLayout) rootView, functionView);
    }
    // With a single lookup, the only id that can be reported is R.id.functionView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
