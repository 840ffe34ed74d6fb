/*
 * Binds the fragment_get_order layout to typed view references. inflate builds the view tree and
 * passes its root to bind. bind finds the submit Button and the delay-time TextView under that
 * root and keeps them with the root LinearLayout. Callers can also call bind directly on a tree
 * they inflated themselves. Either way, a missing view ends in an exception, so no field is ever
 * left null.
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

public final class FragmentGetOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView tvDelayTime;

  private FragmentGetOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextView tvDelayTime) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tvDelayTime = tvDelayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent only lets it build matching layout
    // params. Attaching is done by hand below, which needs a non-null parent whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_get_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup jumps past the return to the throw below, with id still naming that view.
    // For example, if btnSubmit is found but tvDelayTime is not, the message names tvDelayTime.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tvDelayTime;
      TextView tvDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTime == null) {
        break missingId;
      }

      return new FragmentGetOrderBinding((LinearLayout) rootView, btnSubmit, tvDelayTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
