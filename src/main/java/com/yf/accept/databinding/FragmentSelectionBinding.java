/*
 * Binds the selection layout: a confirm button, a search text field and a selector list under a
 * LinearLayout root. Inflating goes through bind, which checks the three children in a fixed
 * order. It either builds the binding with all of them or throws, so a returned binding never
 * holds a null view.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class FragmentSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText editSearchName;

  @NonNull
  public final RecyclerView rvSelector;

  private FragmentSelectionBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText editSearchName, @NonNull RecyclerView rvSelector) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editSearchName = editSearchName;
    this.rvSelector = rvSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The children are checked as btnConfirm, editSearchName, rvSelector, and only the first
    // absent one is reported. For example, if both the search field and the list are missing, the
    // message names editSearchName and rvSelector is never searched.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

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

      return new FragmentSelectionBinding((LinearLayout) rootView, btnConfirm, editSearchName,
          rvSelector);
    }
    // id still holds the ID whose lookup failed, so the message points to the exact view the
    // layout must provide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
