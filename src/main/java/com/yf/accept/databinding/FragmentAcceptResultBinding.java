/*
 * Binds the fragment_accept_result layout, whose root is a NestedScrollView, to two RecyclerView
 * fields and a title TextView. Either inflate overload funnels into bind, which resolves the three
 * child views in a fixed order and only then calls the private constructor. Every public field is
 * therefore non-null once an instance exists.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class FragmentAcceptResultBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvReportPictures;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvTitle;

  private FragmentAcceptResultBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvReportPictures, @NonNull RecyclerView rvResult,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvReportPictures = rvReportPictures;
    this.rvResult = rvResult;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to resolve against, and the
    // returned view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceptResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_accept_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceptResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvReportPictures;
      // Lookups run in field order and stop at the first miss. If both rvResult and tvTitle are
      // absent, id still holds R.id.rvResult when the break fires, so only that name is reported.
      RecyclerView rvReportPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvReportPictures == null) {
        break missingId;
      }

      id = R.id.rvResult;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentAcceptResultBinding((NestedScrollView) rootView, rvReportPictures, rvResult,
          tvTitle);
    }
    // getResourceName turns the recorded id into its full resource name, in the form
    // package:id/rvResult, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
