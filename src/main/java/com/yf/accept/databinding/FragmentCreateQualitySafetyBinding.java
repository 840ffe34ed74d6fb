/*
 * Holds non-null references to thirteen views of the fragment_create_quality_safety layout: edit
 * fields, two info containers, a picture RecyclerView and several TextViews. Both inflate
 * overloads funnel into bind. bind looks up each child by id in field order and throws on the
 * first one it cannot find. When all thirteen are found, it casts the root to LinearLayout and
 * passes everything to the private constructor. Fields are final, so an instance keeps the same
 * views for its whole life.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class FragmentCreateQualitySafetyBinding implements ViewBinding {
  /**
   * Private and final; only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editQuestionDesc;

  @NonNull
  public final EditText editRepairContent;

  @NonNull
  public final LinearLayout layoutBuilderInfo;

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
  public final TextView tvPartName;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvRepairTime;

  @NonNull
  public final TextView tvWorkerCrop;

  /**
   * Called only from bind after all thirteen lookups succeed. It stores the references and
   * performs no checks of its own.
   */
  private FragmentCreateQualitySafetyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText editQuestionDesc,
      @NonNull EditText editRepairContent, @NonNull LinearLayout layoutBuilderInfo,
      @NonNull LinearLayout layoutOverseeInfo, @NonNull RecyclerView rvParkPictures,
      @NonNull TextView tvAcceptorName, @NonNull TextView tvBuildName,
      @NonNull TextView tvOverSeeName, @NonNull TextView tvPartName,
      @NonNull TextView tvProjectName, @NonNull TextView tvRepairTime,
      @NonNull TextView tvWorkerCrop) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editQuestionDesc = editQuestionDesc;
    this.editRepairContent = editRepairContent;
    this.layoutBuilderInfo = layoutBuilderInfo;
    this.layoutOverseeInfo = layoutOverseeInfo;
    this.rvParkPictures = rvParkPictures;
    this.tvAcceptorName = tvAcceptorName;
    this.tvBuildName = tvBuildName;
    this.tvOverSeeName = tvOverSeeName;
    this.tvPartName = tvPartName;
    this.tvProjectName = tvProjectName;
    this.tvRepairTime = tvRepairTime;
    this.tvWorkerCrop = tvWorkerCrop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the root gets default layout params from the container
   * that later adds it.
   */
  @NonNull
  public static FragmentCreateQualitySafetyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateQualitySafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind needs.
    // Passing parent lets the inflater build layout params from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_create_quality_safety, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException before any
    // lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches under rootView, not rootView itself. Only the first missing id, in
   * the order below, appears in the error.
   */
  @NonNull
  public static FragmentCreateQualitySafetyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editQuestionDesc;
      EditText editQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (editQuestionDesc == null) {
        break missingId;
      }

      id = R.id.editRepairContent;
      EditText editRepairContent = ViewBindings.findChildViewById(rootView, id);
      if (editRepairContent == null) {
        break missingId;
      }

      // Example: if layoutBuilderInfo is absent, btnSubmit, editQuestionDesc and editRepairContent
      // are found first. The message then ends in :id/layoutBuilderInfo, and the nine later views
      // are not checked.
      id = R.id.layoutBuilderInfo;
      LinearLayout layoutBuilderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuilderInfo == null) {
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

      id = R.id.tvPartName;
      TextView tvPartName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartName == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvRepairTime;
      TextView tvRepairTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairTime == null) {
        break missingId;
      }

      id = R.id.tvWorkerCrop;
      TextView tvWorkerCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerCrop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after every
      // child was found.
      return new FragmentCreateQualitySafetyBinding((LinearLayout) rootView, btnSubmit,
          editQuestionDesc, editRepairContent, layoutBuilderInfo, layoutOverseeInfo, rvParkPictures,
          tvAcceptorName, tvBuildName, tvOverSeeName, tvPartName, tvProjectName, tvRepairTime,
          tvWorkerCrop);
    }
    // Runs only after a break. getResourceName turns id into package:type/name text, and throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull promise, so callers never receive a binding with missing
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
