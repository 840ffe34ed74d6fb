/*
 * Holds typed references to the transfer-select layout: a LinearLayout root with a Button, a
 * RecyclerView, a TabLayout and a TextView. Both inflate overloads inflate the layout and then
 * pass the new root to bind. bind looks up each child in declaration order and builds the instance
 * only when all four are found. Otherwise it throws with the resource name of the first absent id.
 * After construction the public fields are final and point at the same views for the lifetime of
 * the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.yf.accept.R;

public final class FragmentTransferSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final RecyclerView rvFloorList;

  /**
   * Although its name starts with rv, this field is a TabLayout, and bind looks it up with that
   * type.
   */
  @NonNull
  public final TabLayout rvUnitList;

  @NonNull
  public final TextView tvSelectedNames;

  private FragmentTransferSelectBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNextStep, @NonNull RecyclerView rvFloorList,
      @NonNull TabLayout rvUnitList, @NonNull TextView tvSelectedNames) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.rvFloorList = rvFloorList;
    this.rvUnitList = rvUnitList;
    this.tvSelectedNames = tvSelectedNames;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attaching is done by the branch below.
    // Passing attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_transfer_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was missing. With
    // btnNextStep and rvFloorList present but rvUnitList absent, the message ends with the name of
    // rvUnitList.
    missingId: {
      id = R.id.btnNextStep;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.rvFloorList;
      RecyclerView rvFloorList = ViewBindings.findChildViewById(rootView, id);
      if (rvFloorList == null) {
        break missingId;
      }

      id = R.id.rvUnitList;
      // The result of the lookup is assigned to a TabLayout. If the view carrying this id has
      // another type, a ClassCastException is thrown instead of the missing-view error.
      TabLayout rvUnitList = ViewBindings.findChildViewById(rootView, id);
      if (rvUnitList == null) {
        break missingId;
      }

      id = R.id.tvSelectedNames;
      TextView tvSelectedNames = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedNames == null) {
        break missingId;
      }

      return new FragmentTransferSelectBinding((LinearLayout) rootView, btnNextStep, rvFloorList,
          rvUnitList, tvSelectedNames);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
