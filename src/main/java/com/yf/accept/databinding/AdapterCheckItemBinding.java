/*
 * Holds typed references to the views of the adapter_check_item layout. inflate creates the layout
 * and hands its root to bind, which looks up the single CheckBox and wraps it with the root in one
 * instance. Callers then read cbName and getRoot instead of calling findViewById themselves.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class AdapterCheckItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbName;

  /**
   * Private, so every instance comes from bind, which calls it only after the check box was found.
   */
  private AdapterCheckItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbName) {
    this.rootView = rootView;
    this.cbName = cbName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from the parent
    // while still returning the inflated root rather than the parent, which is what bind must
    // receive to cast it.
    View root = inflater.inflate(R.layout.adapter_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCheckItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_name;
      CheckBox cbName = ViewBindings.findChildViewById(rootView, id);
      if (cbName == null) {
        break missingId;
      }

      return new AdapterCheckItemBinding((LinearLayout) rootView, cbName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
