/*
 * Binds the stage-create layout: a LinearLayout root with two buttons, two inner LinearLayouts, a
 * picture list and eight text labels. Its last ten fields share their names and types with the
 * fields of FragmentStageDetailsBinding. The two buttons and layoutBottom have no counterpart in
 * that details binding. Construction always goes through bind, which checks all thirteen children
 * before building the instance and throws a NullPointerException naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class FragmentStageCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnTempSave;

  @NonNull
  public final LinearLayout layoutBottom;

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
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument as a found view.
   */
  private FragmentStageCreateBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull Button btnTempSave, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutOverseeInfo, @NonNull RecyclerView rvParkPictures,
      @NonNull TextView tvAcceptorName, @NonNull TextView tvBuildName,
      @NonNull TextView tvOverSeeName, @NonNull TextView tvProjectName,
      @NonNull TextView tvStageName, @NonNull TextView tvTransferName,
      @NonNull TextView tvWorkerCrop, @NonNull TextView tvWorkerName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnTempSave = btnTempSave;
    this.layoutBottom = layoutBottom;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStageCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStageCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. If attachToParent is true, the root is added
    // afterward through addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_stage_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStageCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run in field order, and the first null exits the labeled block with id
    // still set. For instance, a layout lacking tvStageName but holding everything else fails
    // after nine successful lookups, and the message names tvStageName.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnTempSave;
      Button btnTempSave = ViewBindings.findChildViewById(rootView, id);
      if (btnTempSave == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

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

      // The LinearLayout cast means the create layout's root must stay a LinearLayout; changing
      // the root element's type makes this cast throw ClassCastException.
      return new FragmentStageCreateBinding((LinearLayout) rootView, btnSubmit, btnTempSave,
          layoutBottom, layoutOverseeInfo, rvParkPictures, tvAcceptorName, tvBuildName,
          tvOverSeeName, tvProjectName, tvStageName, tvTransferName, tvWorkerCrop, tvWorkerName);
    }
    // The message is built from the resource name rather than the raw integer, so it reads as the
    // layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
