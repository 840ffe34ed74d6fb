/*
 * Binds the fragment_inspection_create layout to typed references for its submit Button and two
 * TextViews, the company name and the line name. inflate builds the tree from the layout resource
 * and passes the root to bind. bind looks up each view under the root in a fixed order and stores
 * them with the root LinearLayout. The first view not found stops the lookup and raises an
 * exception naming it, so a returned binding always has every field set.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class FragmentInspectionCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvLineName;

  private FragmentInspectionCreateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull TextView tvCompanyName, @NonNull TextView tvLineName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tvCompanyName = tvCompanyName;
    this.tvLineName = tvLineName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInspectionCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: with no parent, the root gets no container layout params
    // and is added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInspectionCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; a non-null parent only supplies layout
    // params. The addView below attaches the root only when asked, and it throws if parent is null
    // at that point.
    View root = inflater.inflate(R.layout.fragment_inspection_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInspectionCreateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvLineName;
      TextView tvLineName = ViewBindings.findChildViewById(rootView, id);
      if (tvLineName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after all three lookups have passed.
      return new FragmentInspectionCreateBinding((LinearLayout) rootView, btnSubmit,
          tvCompanyName, tvLineName);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the missing view readably instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
