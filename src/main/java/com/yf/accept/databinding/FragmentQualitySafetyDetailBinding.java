/*
 * Binds the quality/safety detail screen, whose root is a NestedScrollView, and exposes 21 typed
 * children: text views, section containers and two picture lists. inflate builds the view tree and
 * hands it to bind, which resolves each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. So a binding exists only when every
 * child is present, and its fields never change after construction.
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

/**
 * Holds nothing but view references, so keeping a binding reachable also keeps the whole view tree
 * reachable.
 */
public final class FragmentQualitySafetyDetailBinding implements ViewBinding {
  /**
   * Typed NestedScrollView so that getRoot hands callers the scroll container directly.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * All three fields whose names start with edit are typed TextView, so the layout may hold a
   * TextView or any subclass under these ids.
   */
  @NonNull
  public final TextView editQuestionDesc;

  @NonNull
  public final TextView editRepairContent;

  @NonNull
  public final TextView editRepairTime;

  @NonNull
  public final LinearLayout layoutBuilderInfo;

  /**
   * Id names shared with other detail layouts do not clash, because each bind searches only its
   * own root.
   */
  @NonNull
  public final LinearLayout layoutDelayDate;

  @NonNull
  public final LinearLayout layoutDelayReason;

  @NonNull
  public final LinearLayout layoutOverseeInfo;

  @NonNull
  public final LinearLayout layoutRepair;

  @NonNull
  public final LinearLayout layoutRepairRemark;

  /**
   * No adapter is set here, so items appear only after one is attached.
   */
  @NonNull
  public final RecyclerView rvParkPictures;

  @NonNull
  public final RecyclerView rvRepairPictures;

  @NonNull
  public final TextView tvAcceptorName;

  @NonNull
  public final TextView tvBuildName;

  @NonNull
  public final TextView tvDelayDate;

  @NonNull
  public final TextView tvDelayReason;

  @NonNull
  public final TextView tvOverSeeName;

  @NonNull
  public final TextView tvPartName;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvRepairHistory;

  @NonNull
  public final TextView tvRepairRemark;

  @NonNull
  public final TextView tvWorkerCrop;

  /**
   * Private, so a binding can only come from bind and never carries a null view.
   */
  private FragmentQualitySafetyDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView editQuestionDesc, @NonNull TextView editRepairContent,
      @NonNull TextView editRepairTime, @NonNull LinearLayout layoutBuilderInfo,
      @NonNull LinearLayout layoutDelayDate, @NonNull LinearLayout layoutDelayReason,
      @NonNull LinearLayout layoutOverseeInfo, @NonNull LinearLayout layoutRepair,
      @NonNull LinearLayout layoutRepairRemark, @NonNull RecyclerView rvParkPictures,
      @NonNull RecyclerView rvRepairPictures, @NonNull TextView tvAcceptorName,
      @NonNull TextView tvBuildName, @NonNull TextView tvDelayDate, @NonNull TextView tvDelayReason,
      @NonNull TextView tvOverSeeName, @NonNull TextView tvPartName, @NonNull TextView tvProjectName,
      @NonNull TextView tvRepairHistory, @NonNull TextView tvRepairRemark,
      @NonNull TextView tvWorkerCrop) {
    this.rootView = rootView;
    this.editQuestionDesc = editQuestionDesc;
    this.editRepairContent = editRepairContent;
    this.editRepairTime = editRepairTime;
    this.layoutBuilderInfo = layoutBuilderInfo;
    this.layoutDelayDate = layoutDelayDate;
    this.layoutDelayReason = layoutDelayReason;
    this.layoutOverseeInfo = layoutOverseeInfo;
    this.layoutRepair = layoutRepair;
    this.layoutRepairRemark = layoutRepairRemark;
    this.rvParkPictures = rvParkPictures;
    this.rvRepairPictures = rvRepairPictures;
    this.tvAcceptorName = tvAcceptorName;
    this.tvBuildName = tvBuildName;
    this.tvDelayDate = tvDelayDate;
    this.tvDelayReason = tvDelayReason;
    this.tvOverSeeName = tvOverSeeName;
    this.tvPartName = tvPartName;
    this.tvProjectName = tvProjectName;
    this.tvRepairHistory = tvRepairHistory;
    this.tvRepairRemark = tvRepairRemark;
    this.tvWorkerCrop = tvWorkerCrop;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning the scroll view without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Detached inflate: with no parent, the root's layout attributes that depend on a parent are not
   * turned into layout params.
   */
  @NonNull
  public static FragmentQualitySafetyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualitySafetyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_quality_safety_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated by other means; that root must be a NestedScrollView holding
   * every id listed below.
   */
  @NonNull
  public static FragmentQualitySafetyDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // On each null result the break skips the remaining lookups and the constructor, leaving id
    // set for the message.
    missingId: {
      id = R.id.editQuestionDesc;
      // Matches only views below rootView; rootView itself is never matched.
      TextView editQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (editQuestionDesc == null) {
        break missingId;
      }

      id = R.id.editRepairContent;
      TextView editRepairContent = ViewBindings.findChildViewById(rootView, id);
      if (editRepairContent == null) {
        break missingId;
      }

      id = R.id.editRepairTime;
      TextView editRepairTime = ViewBindings.findChildViewById(rootView, id);
      if (editRepairTime == null) {
        break missingId;
      }

      id = R.id.layoutBuilderInfo;
      LinearLayout layoutBuilderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuilderInfo == null) {
        break missingId;
      }

      id = R.id.layoutDelayDate;
      LinearLayout layoutDelayDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelayDate == null) {
        break missingId;
      }

      id = R.id.layoutDelayReason;
      LinearLayout layoutDelayReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelayReason == null) {
        break missingId;
      }

      id = R.id.layoutOverseeInfo;
      LinearLayout layoutOverseeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverseeInfo == null) {
        break missingId;
      }

      // Example: if layoutRepair is absent, the seven lookups before it succeed, id becomes
      // R.id.layoutRepair, the break fires, and the message names id/layoutRepair.
      id = R.id.layoutRepair;
      LinearLayout layoutRepair = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepair == null) {
        break missingId;
      }

      id = R.id.layoutRepairRemark;
      LinearLayout layoutRepairRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepairRemark == null) {
        break missingId;
      }

      id = R.id.rvParkPictures;
      RecyclerView rvParkPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvParkPictures == null) {
        break missingId;
      }

      id = R.id.rvRepairPictures;
      RecyclerView rvRepairPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvRepairPictures == null) {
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

      id = R.id.tvDelayDate;
      TextView tvDelayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayDate == null) {
        break missingId;
      }

      id = R.id.tvDelayReason;
      TextView tvDelayReason = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayReason == null) {
        break missingId;
      }

      id = R.id.tvOverSeeName;
      // A view of the wrong class under this id fails with ClassCastException at this assignment
      // instead of the missing-view message.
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

      id = R.id.tvRepairHistory;
      TextView tvRepairHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairHistory == null) {
        break missingId;
      }

      id = R.id.tvRepairRemark;
      TextView tvRepairRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairRemark == null) {
        break missingId;
      }

      id = R.id.tvWorkerCrop;
      TextView tvWorkerCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerCrop == null) {
        break missingId;
      }

      // The cast throws if the root is not a NestedScrollView. Arguments must follow the
      // constructor's order, since mismatched TextView arguments would still compile.
      return new FragmentQualitySafetyDetailBinding((NestedScrollView) rootView, editQuestionDesc,
          editRepairContent, editRepairTime, layoutBuilderInfo, layoutDelayDate, layoutDelayReason,
          layoutOverseeInfo, layoutRepair, layoutRepairRemark, rvParkPictures, rvRepairPictures,
          tvAcceptorName, tvBuildName, tvDelayDate, tvDelayReason, tvOverSeeName, tvPartName,
          tvProjectName, tvRepairHistory, tvRepairRemark, tvWorkerCrop);
    }
    // getResourceName yields the full package:type/entry form, so the message names exactly which
    // layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps every @NonNull field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
