/*
 * Binds the adapter_measure_pictures layout, which pairs a name TextView with a nested
 * RecyclerView. The inflate overloads build the row and hand its root to bind. bind checks
 * rvParkPictures and then tvName and returns a binding only when both exist; otherwise it throws
 * with the missing view's resource name.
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

public final class AdapterMeasurePicturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvParkPictures;

  @NonNull
  public final TextView tvName;

  private AdapterMeasurePicturesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvParkPictures, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rvParkPictures = rvParkPictures;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMeasurePicturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMeasurePicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_measure_pictures, parent, false);
    if (attachToParent) {
      // Runs only when attaching was asked for; parent must not be null then, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMeasurePicturesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvParkPictures;
      RecyclerView rvParkPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvParkPictures == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The rootView parameter itself is cast, so bind works on any already inflated view whose
      // root is a LinearLayout containing both children.
      return new AdapterMeasurePicturesBinding((LinearLayout) rootView, rvParkPictures, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
