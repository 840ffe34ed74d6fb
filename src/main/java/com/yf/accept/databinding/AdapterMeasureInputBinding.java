/*
 * Binds the adapter_measure_input layout, whose LinearLayout root holds one EditText. inflate
 * creates the tree and passes its root to bind, which either wraps the root and the EditText or
 * throws naming the missing ID.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class AdapterMeasureInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view reachable from this binding; bind guarantees it was present.
   */
  @NonNull
  public final EditText editInput;

  private AdapterMeasureInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editInput) {
    this.rootView = rootView;
    this.editInput = editInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMeasureInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMeasureInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params, but the root is not attached at
    // this step.
    View root = inflater.inflate(R.layout.adapter_measure_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMeasureInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editInput;
      EditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        // Breaking out of the labeled block skips the return and leads to the exception, with id
        // equal to R.id.editInput.
        break missingId;
      }

      return new AdapterMeasureInputBinding((LinearLayout) rootView, editInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
