/*
 * Holds typed references to the views of the fragment_measure_result layout: two MeasureResultView
 * children and a RecyclerView, all under a NestedScrollView root. Both inflate overloads funnel
 * into bind, which looks up the three children by id and builds the object only when all of them
 * are present. Any child that is absent makes bind throw, so the public fields are never null.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;
import com.yf.accept.measure.result.MeasureResultView;

public final class FragmentMeasureResultBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MeasureResultView csAcceptor;

  @NonNull
  public final MeasureResultView csOversee;

  @NonNull
  public final RecyclerView rvAcceptPictures;

  private FragmentMeasureResultBinding(@NonNull NestedScrollView rootView,
      @NonNull MeasureResultView csAcceptor, @NonNull MeasureResultView csOversee,
      @NonNull RecyclerView rvAcceptPictures) {
    this.rootView = rootView;
    this.csAcceptor = csAcceptor;
    this.csOversee = csOversee;
    this.rvAcceptPictures = rvAcceptPictures;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasureResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that the parent only supplies layout params. The attach is
    // done explicitly below, which keeps the inflated root, not the parent, as the value handed to
    // bind.
    View root = inflater.inflate(R.layout.fragment_measure_result, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasureResultBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // csAcceptor is checked first, so when several children are missing, the message names
      // csAcceptor.
      id = R.id.csAcceptor;
      MeasureResultView csAcceptor = ViewBindings.findChildViewById(rootView, id);
      if (csAcceptor == null) {
        break missingId;
      }

      id = R.id.csOversee;
      MeasureResultView csOversee = ViewBindings.findChildViewById(rootView, id);
      if (csOversee == null) {
        break missingId;
      }

      id = R.id.rvAcceptPictures;
      RecyclerView rvAcceptPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvAcceptPictures == null) {
        break missingId;
      }

      // Requires the root to be a NestedScrollView; any other root type gives a ClassCastException
      // here.
      return new FragmentMeasureResultBinding((NestedScrollView) rootView, csAcceptor, csOversee,
          rvAcceptPictures);
    }
    // id still holds the last lookup attempted, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
