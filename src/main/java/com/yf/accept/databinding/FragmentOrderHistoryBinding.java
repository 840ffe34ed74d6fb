/*
 * Holds typed references to the fragment_order_history layout: a LinearLayout root with two
 * TextViews. The inflate overloads pass the inflated root to bind. bind checks tvApplyRecord and
 * then tvOrderRecord, and constructs the object only if both are present, so neither field is ever
 * null. If either is missing, bind throws and names the first missing id.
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

public final class FragmentOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvApplyRecord;

  @NonNull
  public final TextView tvOrderRecord;

  private FragmentOrderHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvApplyRecord, @NonNull TextView tvOrderRecord) {
    this.rootView = rootView;
    this.tvApplyRecord = tvApplyRecord;
    this.tvOrderRecord = tvOrderRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater never attaches; the optional attach happens below, so bind works on
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // tvApplyRecord is checked first; when both TextViews are absent, the message names
      // tvApplyRecord.
      id = R.id.tvApplyRecord;
      TextView tvApplyRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyRecord == null) {
        break missingId;
      }

      id = R.id.tvOrderRecord;
      TextView tvOrderRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRecord == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type gives a ClassCastException.
      return new FragmentOrderHistoryBinding((LinearLayout) rootView, tvApplyRecord, tvOrderRecord);
    }
    // id holds whichever of the two lookups came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
