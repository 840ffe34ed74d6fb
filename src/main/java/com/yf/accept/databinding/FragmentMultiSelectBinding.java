/*
 * Holds typed references to the fragment_multi_select layout: a LinearLayout root holding one
 * RecyclerView. Both inflate overloads hand the inflated root to bind, which looks up the
 * RecyclerView by id and throws if it is absent, so rvMultiSelect is never null on a returned
 * instance.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class FragmentMultiSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMultiSelect;

  private FragmentMultiSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMultiSelect) {
    this.rootView = rootView;
    this.rvMultiSelect = rvMultiSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the parent, if given, only supplies layout params; attaching is done
    // below by hand, so bind receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_multi_select, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiSelectBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.rvMultiSelect;
      RecyclerView rvMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvMultiSelect == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other root type fails with a ClassCastException.
      return new FragmentMultiSelectBinding((LinearLayout) rootView, rvMultiSelect);
    }
    // Only reached when the rvMultiSelect lookup returned null, so the message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
