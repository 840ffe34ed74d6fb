/*
 * Wraps the adapter_floor_list layout, giving direct access to its floor-name TextView and a
 * nested RecyclerView. A caller inflates through either inflate method or binds an existing root
 * view. bind fails fast with a NullPointerException when the layout lacks either child.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class AdapterFloorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHouseList;

  @NonNull
  public final TextView tvFloorName;

  private AdapterFloorListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHouseList, @NonNull TextView tvFloorName) {
    this.rootView = rootView;
    this.rvHouseList = rvHouseList;
    this.tvFloorName = tvFloorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFloorListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFloorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_floor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFloorListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvHouseList;
      RecyclerView rvHouseList = ViewBindings.findChildViewById(rootView, id);
      if (rvHouseList == null) {
        break missingId;
      }

      id = R.id.tvFloorName;
      TextView tvFloorName = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; passing bind a root of another type
      // throws ClassCastException here.
      return new AdapterFloorListBinding((LinearLayout) rootView, rvHouseList, tvFloorName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing floor
    // label gives a message ending in ":id/tvFloorName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
