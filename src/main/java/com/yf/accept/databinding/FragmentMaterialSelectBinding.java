/*
 * Binds the fragment_material_select layout to typed references for a search EditText and a
 * selector RecyclerView under a root LinearLayout. Views come from inflate, which builds the tree
 * and calls bind, or from a direct bind on an existing tree. bind checks both views and throws on
 * the first one missing. The binding only holds references; it wires no text watcher, adapter or
 * layout manager, so that setup falls to its user.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class FragmentMaterialSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearchName;

  @NonNull
  public final RecyclerView rvSelector;

  private FragmentMaterialSelectBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearchName, @NonNull RecyclerView rvSelector) {
    this.rootView = rootView;
    this.editSearchName = editSearchName;
    this.rvSelector = rvSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a parent only gives it layout params. The manual
    // addView below throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_material_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first lookup that returns null breaks out with id on that view. For example, if
    // editSearchName is found but rvSelector is not, the error names rvSelector.
    missingId: {
      id = R.id.editSearchName;
      EditText editSearchName = ViewBindings.findChildViewById(rootView, id);
      if (editSearchName == null) {
        break missingId;
      }

      id = R.id.rvSelector;
      RecyclerView rvSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvSelector == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException after both
      // lookups have succeeded.
      return new FragmentMaterialSelectBinding((LinearLayout) rootView, editSearchName, rvSelector);
    }
    // getResourceName gives the readable package:type/entry name of the missing id for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
