/*
 * Holds typed references to the stage-select layout: a LinearLayout root, two RecyclerViews and a
 * TextView. Both inflate overloads finish in bind, and bind can also be called on an existing view
 * tree. bind resolves each child by id in a fixed order and stops at the first one it cannot find,
 * so an instance is only created when all three children exist.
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

public final class FragmentStageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStageList1;

  @NonNull
  public final RecyclerView rvStageList2;

  @NonNull
  public final TextView tvSelectedStage;

  private FragmentStageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvStageList1, @NonNull RecyclerView rvStageList2,
      @NonNull TextView tvSelectedStage) {
    this.rootView = rootView;
    this.rvStageList1 = rvStageList1;
    this.rvStageList2 = rvStageList2;
    this.tvSelectedStage = tvSelectedStage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives its layout params. Attaching happens
    // separately below. If attachToParent is true and parent is null, addView is called on null
    // and throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_stage_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStageSelectBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it identifies the first missing view.
    // For example, if rvStageList1 is found but rvStageList2 is not, the message ends with the
    // resource name of rvStageList2.
    missingId: {
      id = R.id.rvStageList1;
      RecyclerView rvStageList1 = ViewBindings.findChildViewById(rootView, id);
      if (rvStageList1 == null) {
        break missingId;
      }

      id = R.id.rvStageList2;
      RecyclerView rvStageList2 = ViewBindings.findChildViewById(rootView, id);
      if (rvStageList2 == null) {
        break missingId;
      }

      id = R.id.tvSelectedStage;
      TextView tvSelectedStage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedStage == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, otherwise a ClassCastException is
      // thrown.
      return new FragmentStageSelectBinding((LinearLayout) rootView, rvStageList1, rvStageList2,
          tvSelectedStage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
