/*
 * Binds the stage-result layout, whose NestedScrollView root contains two CustomStageResultView
 * children, csAcceptor and csOversee. Inflating hands off to bind, which finds both by ID in that
 * order. It returns a binding holding them, or throws a NullPointerException naming the first ID
 * not found.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;
import com.yf.accept.stage.view.CustomStageResultView;

public final class FragmentStageResultBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CustomStageResultView csAcceptor;

  @NonNull
  public final CustomStageResultView csOversee;

  private FragmentStageResultBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomStageResultView csAcceptor, @NonNull CustomStageResultView csOversee) {
    this.rootView = rootView;
    this.csAcceptor = csAcceptor;
    this.csOversee = csOversee;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStageResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stage_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStageResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If csAcceptor is absent, the block exits at once and csOversee is not searched, so the
    // message names csAcceptor even when both are missing.
    missingId: {
      id = R.id.csAcceptor;
      CustomStageResultView csAcceptor = ViewBindings.findChildViewById(rootView, id);
      if (csAcceptor == null) {
        break missingId;
      }

      id = R.id.csOversee;
      CustomStageResultView csOversee = ViewBindings.findChildViewById(rootView, id);
      if (csOversee == null) {
        break missingId;
      }

      // Both children must actually be CustomStageResultView instances, since each lookup result
      // is assigned to that type. The root likewise must be a NestedScrollView for this cast to
      // succeed.
      return new FragmentStageResultBinding((NestedScrollView) rootView, csAcceptor, csOversee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
