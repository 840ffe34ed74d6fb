/*
 * Holds direct references to the views of the adapter_order_list layout, so callers reach its two
 * buttons and five text views without repeated lookups. Either inflate overload creates the layout
 * and hands the root to bind. bind finds every child by id and stops at the first one it cannot
 * find; otherwise it builds the binding around a RelativeLayout root. Callers that already have an
 * inflated view can call bind directly, and the fields are final and set once in the private
 * constructor.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class AdapterOrderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnLookMore;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNumber;

  private AdapterOrderListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnLookMore, @NonNull TextView tvCount, @NonNull TextView tvCreator,
      @NonNull TextView tvLine, @NonNull TextView tvName, @NonNull TextView tvOrderNumber) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnLookMore = btnLookMore;
    this.tvCount = tvCount;
    this.tvCreator = tvCreator;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvOrderNumber = tvOrderNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root comes back detached and its layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static AdapterOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent is passed only so the root's layout parameters
    // come from it, and attaching is left to the check below. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.adapter_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      // findChildViewById searches only the descendants of rootView, not rootView itself, so the
      // matching views must sit below the root.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnLookMore;
      Button btnLookMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLookMore == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCreator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      // The cast needs the bound view to be a RelativeLayout; any other root type ends in a
      // ClassCastException rather than the missing-view error.
      return new AdapterOrderListBinding((RelativeLayout) rootView, btnConfirm, btnLookMore,
          tvCount, tvCreator, tvLine, tvName, tvOrderNumber);
    }
    // Example: if btnConfirm is found but btnLookMore is not, id still holds R.id.btnLookMore, so
    // the message names that view even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
