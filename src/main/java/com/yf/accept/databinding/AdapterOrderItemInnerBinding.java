/*
 * Binds the adapter_order_item_inner layout, giving typed access to two TextViews, tvMaterialCount
 * and tvMaterialName, under a LinearLayout root. Both inflate methods end in bind. bind checks the
 * count view first, then the name view, and throws instead of returning a partial binding.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class AdapterOrderItemInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMaterialCount;

  @NonNull
  public final TextView tvMaterialName;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private AdapterOrderItemInnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMaterialCount, @NonNull TextView tvMaterialName) {
    this.rootView = rootView;
    this.tvMaterialCount = tvMaterialCount;
    this.tvMaterialName = tvMaterialName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderItemInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderItemInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only for layout params; whether to attach is decided separately
    // right after.
    View root = inflater.inflate(R.layout.adapter_order_item_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderItemInnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMaterialCount;
      // findChildViewById returns null rather than throwing when the ID is absent, and the null
      // check below turns that into a jump to the error path.
      TextView tvMaterialCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialCount == null) {
        break missingId;
      }

      id = R.id.tvMaterialName;
      TextView tvMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialName == null) {
        break missingId;
      }

      return new AdapterOrderItemInnerBinding((LinearLayout) rootView, tvMaterialCount,
          tvMaterialName);
    }
    // Example: a layout without tvMaterialName leaves id at R.id.tvMaterialName, so the message
    // ends in ":id/tvMaterialName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
