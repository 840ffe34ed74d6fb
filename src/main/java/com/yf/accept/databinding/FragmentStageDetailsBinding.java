/*
 * Binds the stage-details layout, a NestedScrollView whose ten children are an info container, a
 * picture list and eight text labels. These match the last ten fields of
 * FragmentStageCreateBinding by name and type; the buttons and bottom container are absent here.
 * Inflation and binding follow the same path as the other bindings. inflate builds the tree, and
 * bind finds every child by ID in field order. It returns an instance only when none is missing
 * and otherwise throws a NullPointerException carrying the missing view's resource name.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class FragmentStageDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layoutOverseeInfo;

  @NonNull
  public final RecyclerView rvParkPictures;

  @NonNull
  public final TextView tvAcceptorName;

  @NonNull
  public final TextView tvBuildName;

  @NonNull
  public final TextView tvOverSeeName;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvStageName;

  @NonNull
  public final TextView tvTransferName;

  @NonNull
  public final TextView tvWorkerCrop;

  @NonNull
  public final TextView tvWorkerName;

  /**
   * The constructor is private so that only bind, after checking every child, can create an
   * instance.
   */
  private FragmentStageDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutOverseeInfo, @NonNull RecyclerView rvParkPictures,
      @NonNull TextView tvAcceptorName, @NonNull TextView tvBuildName,
      @NonNull TextView tvOverSeeName, @NonNull TextView tvProjectName,
      @NonNull TextView tvStageName, @NonNull TextView tvTransferName,
      @NonNull TextView tvWorkerCrop, @NonNull TextView tvWorkerName) {
    this.rootView = rootView;
    this.layoutOverseeInfo = layoutOverseeInfo;
    this.rvParkPictures = rvParkPictures;
    this.tvAcceptorName = tvAcceptorName;
    this.tvBuildName = tvBuildName;
    this.tvOverSeeName = tvOverSeeName;
    this.tvProjectName = tvProjectName;
    this.tvStageName = tvStageName;
    this.tvTransferName = tvTransferName;
    this.tvWorkerCrop = tvWorkerCrop;
    this.tvWorkerName = tvWorkerName;
  }

  /**
   * The concrete NestedScrollView return type lets callers scroll it, for example with scrollTo,
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching, so the root is added at most once, by the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_stage_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStageDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one shared error path: break skips the
    // constructor and falls to the code that reports id. With only tvWorkerName missing, nine
    // lookups succeed and the tenth is reported.
    missingId: {
      id = R.id.layoutOverseeInfo;
      LinearLayout layoutOverseeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverseeInfo == null) {
        break missingId;
      }

      id = R.id.rvParkPictures;
      RecyclerView rvParkPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvParkPictures == null) {
        break missingId;
      }

      id = R.id.tvAcceptorName;
      TextView tvAcceptorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptorName == null) {
        break missingId;
      }

      id = R.id.tvBuildName;
      TextView tvBuildName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildName == null) {
        break missingId;
      }

      id = R.id.tvOverSeeName;
      TextView tvOverSeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvOverSeeName == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvStageName;
      TextView tvStageName = ViewBindings.findChildViewById(rootView, id);
      if (tvStageName == null) {
        break missingId;
      }

      id = R.id.tvTransferName;
      TextView tvTransferName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferName == null) {
        break missingId;
      }

      id = R.id.tvWorkerCrop;
      TextView tvWorkerCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerCrop == null) {
        break missingId;
      }

      id = R.id.tvWorkerName;
      TextView tvWorkerName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerName == null) {
        break missingId;
      }

      // The cast requires the details layout's root to be a NestedScrollView. Any other root type
      // throws ClassCastException, even when all ten children were found.
      return new FragmentStageDetailsBinding((NestedScrollView) rootView, layoutOverseeInfo,
          rvParkPictures, tvAcceptorName, tvBuildName, tvOverSeeName, tvProjectName, tvStageName,
          tvTransferName, tvWorkerCrop, tvWorkerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
