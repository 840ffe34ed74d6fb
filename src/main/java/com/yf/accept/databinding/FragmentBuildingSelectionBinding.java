/*
 * Binds the fragment_building_selection layout, rooted at a LinearLayout, to a Button, a
 * btnConfirm TextView and four name TextViews for build, unit, floor and house. Both inflate
 * overloads inflate without attaching, optionally addView the result, then delegate to bind. bind
 * resolves the six children in declaration order and creates the binding only when every lookup
 * returns a view. The first absent id stops the search and surfaces as a NullPointerException
 * carrying that id's resource name.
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

public final class FragmentBuildingSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView even though btnSubmit is a Button; bind requests the same type, since a
   * mismatch would fail the cast on lookup.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView tvBuildName;

  @NonNull
  public final TextView tvFloorName;

  @NonNull
  public final TextView tvHouseName;

  @NonNull
  public final TextView tvUnitName;

  private FragmentBuildingSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull Button btnSubmit, @NonNull TextView tvBuildName,
      @NonNull TextView tvFloorName, @NonNull TextView tvHouseName, @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSubmit = btnSubmit;
    this.tvBuildName = tvBuildName;
    this.tvFloorName = tvFloorName;
    this.tvHouseName = tvHouseName;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuildingSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildingSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and attaching afterwards means bind always receives the
    // inflated layout root, not the parent, which keeps the root cast in bind valid.
    View root = inflater.inflate(R.layout.fragment_building_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuildingSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tvBuildName;
      TextView tvBuildName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildName == null) {
        break missingId;
      }

      // Lookups follow field order, not the order of the four names on screen. tvFloorName is
      // checked before tvHouseName and tvUnitName, so with floor and unit both missing, the
      // message names tvFloorName.
      id = R.id.tvFloorName;
      TextView tvFloorName = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorName == null) {
        break missingId;
      }

      id = R.id.tvHouseName;
      TextView tvHouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseName == null) {
        break missingId;
      }

      id = R.id.tvUnitName;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      return new FragmentBuildingSelectionBinding((LinearLayout) rootView, btnConfirm, btnSubmit,
          tvBuildName, tvFloorName, tvHouseName, tvUnitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
