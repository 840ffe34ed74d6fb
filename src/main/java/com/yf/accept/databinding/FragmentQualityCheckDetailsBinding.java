/*
 * Binds the quality-check details screen: it inflates the layout, or wraps a root that is already
 * inflated, and exposes 31 typed child views for buttons, text fields, section containers and two
 * picture lists. Both inflate overloads end in bind, which fetches each child by id in declaration
 * order and throws on the first one absent, so callers never see a partly filled binding. The
 * binding sets no text or visibility itself; it only holds references fixed at construction.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

/**
 * Fields are final and set once by the private constructor, which only bind calls.
 */
public final class FragmentQualityCheckDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCenter;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  /**
   * Typed TextView, so the layout may hold a TextView or any subclass of it under this id,
   * EditText included.
   */
  @NonNull
  public final TextView editQuestionDesc;

  /**
   * Typed EditText, so the view under this id must be an EditText or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final EditText editRepairRemark;

  /**
   * Each section container is a required lookup in bind, so taking one out of the layout makes
   * binding fail even if no code reads the field.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCheckResult;

  @NonNull
  public final LinearLayout layoutDelayDate;

  @NonNull
  public final LinearLayout layoutDelayReason;

  @NonNull
  public final LinearLayout layoutPersonLiable;

  @NonNull
  public final LinearLayout layoutRepair;

  @NonNull
  public final LinearLayout layoutRepairHistory;

  @NonNull
  public final LinearLayout layoutRepairRemark;

  @NonNull
  public final LinearLayout layoutRepairTime;

  @NonNull
  public final LinearLayout layoutSubmitTime;

  /**
   * The binding attaches no adapter or layout manager, so these lists show nothing until one is
   * attached.
   */
  @NonNull
  public final RecyclerView rvParkPictures;

  @NonNull
  public final RecyclerView rvRepairPictures;

  @NonNull
  public final TextView tvCheckRemark;

  @NonNull
  public final TextView tvCheckResult;

  @NonNull
  public final TextView tvCheckTime;

  @NonNull
  public final TextView tvCheckerName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDelayDate;

  @NonNull
  public final TextView tvDelayReason;

  @NonNull
  public final TextView tvPartName;

  @NonNull
  public final TextView tvPersonLiable;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvReasonTitle;

  @NonNull
  public final TextView tvRepairHistory;

  @NonNull
  public final TextView tvRepairTime;

  @NonNull
  public final TextView tvSubmitTime;

  /**
   * Takes every view already resolved; since it is private, no caller can build a binding with a
   * null view.
   */
  private FragmentQualityCheckDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCenter, @NonNull Button btnLeft, @NonNull Button btnRight,
      @NonNull TextView editQuestionDesc, @NonNull EditText editRepairRemark,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutCheckResult,
      @NonNull LinearLayout layoutDelayDate, @NonNull LinearLayout layoutDelayReason,
      @NonNull LinearLayout layoutPersonLiable, @NonNull LinearLayout layoutRepair,
      @NonNull LinearLayout layoutRepairHistory, @NonNull LinearLayout layoutRepairRemark,
      @NonNull LinearLayout layoutRepairTime, @NonNull LinearLayout layoutSubmitTime,
      @NonNull RecyclerView rvParkPictures, @NonNull RecyclerView rvRepairPictures,
      @NonNull TextView tvCheckRemark, @NonNull TextView tvCheckResult, @NonNull TextView tvCheckTime,
      @NonNull TextView tvCheckerName, @NonNull TextView tvCreateTime, @NonNull TextView tvDelayDate,
      @NonNull TextView tvDelayReason, @NonNull TextView tvPartName, @NonNull TextView tvPersonLiable,
      @NonNull TextView tvProjectName, @NonNull TextView tvReasonTitle,
      @NonNull TextView tvRepairHistory, @NonNull TextView tvRepairTime,
      @NonNull TextView tvSubmitTime) {
    this.rootView = rootView;
    this.btnCenter = btnCenter;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.editQuestionDesc = editQuestionDesc;
    this.editRepairRemark = editRepairRemark;
    this.layoutBottom = layoutBottom;
    this.layoutCheckResult = layoutCheckResult;
    this.layoutDelayDate = layoutDelayDate;
    this.layoutDelayReason = layoutDelayReason;
    this.layoutPersonLiable = layoutPersonLiable;
    this.layoutRepair = layoutRepair;
    this.layoutRepairHistory = layoutRepairHistory;
    this.layoutRepairRemark = layoutRepairRemark;
    this.layoutRepairTime = layoutRepairTime;
    this.layoutSubmitTime = layoutSubmitTime;
    this.rvParkPictures = rvParkPictures;
    this.rvRepairPictures = rvRepairPictures;
    this.tvCheckRemark = tvCheckRemark;
    this.tvCheckResult = tvCheckResult;
    this.tvCheckTime = tvCheckTime;
    this.tvCheckerName = tvCheckerName;
    this.tvCreateTime = tvCreateTime;
    this.tvDelayDate = tvDelayDate;
    this.tvDelayReason = tvDelayReason;
    this.tvPartName = tvPartName;
    this.tvPersonLiable = tvPersonLiable;
    this.tvProjectName = tvProjectName;
    this.tvReasonTitle = tvReasonTitle;
    this.tvRepairHistory = tvRepairHistory;
    this.tvRepairTime = tvRepairTime;
    this.tvSubmitTime = tvSubmitTime;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate: with no parent, the root's layout attributes that depend on a parent are not
   * turned into layout params.
   */
  @NonNull
  public static FragmentQualityCheckDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualityCheckDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_quality_check_details, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated by other means; that root must be a RelativeLayout containing
   * every id looked up below.
   */
  @NonNull
  public static FragmentQualityCheckDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each null result breaks out of this labeled block with id still set, skipping the remaining
    // lookups and the constructor call.
    missingId: {
      id = R.id.btnCenter;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when none has this id. The generic result takes its type from the variable it is assigned
      // to.
      Button btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.editQuestionDesc;
      TextView editQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (editQuestionDesc == null) {
        break missingId;
      }

      id = R.id.editRepairRemark;
      // A view found under this id that is not an EditText throws ClassCastException on this
      // assignment, not the missing-view exception.
      EditText editRepairRemark = ViewBindings.findChildViewById(rootView, id);
      if (editRepairRemark == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCheckResult;
      LinearLayout layoutCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckResult == null) {
        break missingId;
      }

      id = R.id.layoutDelayDate;
      // Ids such as layoutDelayDate also appear in other layouts; lookups stay within this
      // rootView, so a view with the same name elsewhere is never picked up.
      LinearLayout layoutDelayDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelayDate == null) {
        break missingId;
      }

      id = R.id.layoutDelayReason;
      LinearLayout layoutDelayReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelayReason == null) {
        break missingId;
      }

      id = R.id.layoutPersonLiable;
      LinearLayout layoutPersonLiable = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonLiable == null) {
        break missingId;
      }

      // Example: if this lookup returns null after the ten above succeed, id equals
      // R.id.layoutRepair at the break, the views found so far are dropped, and the later ones
      // through tvSubmitTime are never searched.
      id = R.id.layoutRepair;
      LinearLayout layoutRepair = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepair == null) {
        break missingId;
      }

      id = R.id.layoutRepairHistory;
      LinearLayout layoutRepairHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepairHistory == null) {
        break missingId;
      }

      id = R.id.layoutRepairRemark;
      LinearLayout layoutRepairRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepairRemark == null) {
        break missingId;
      }

      id = R.id.layoutRepairTime;
      LinearLayout layoutRepairTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepairTime == null) {
        break missingId;
      }

      id = R.id.layoutSubmitTime;
      LinearLayout layoutSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmitTime == null) {
        break missingId;
      }

      id = R.id.rvParkPictures;
      // Both picture lists are required, so a layout without them makes bind throw at one of these
      // two lookups.
      RecyclerView rvParkPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvParkPictures == null) {
        break missingId;
      }

      id = R.id.rvRepairPictures;
      RecyclerView rvRepairPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvRepairPictures == null) {
        break missingId;
      }

      id = R.id.tvCheckRemark;
      TextView tvCheckRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRemark == null) {
        break missingId;
      }

      id = R.id.tvCheckResult;
      TextView tvCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckResult == null) {
        break missingId;
      }

      id = R.id.tvCheckTime;
      TextView tvCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTime == null) {
        break missingId;
      }

      id = R.id.tvCheckerName;
      TextView tvCheckerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckerName == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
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

      id = R.id.tvPartName;
      TextView tvPartName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartName == null) {
        break missingId;
      }

      id = R.id.tvPersonLiable;
      TextView tvPersonLiable = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonLiable == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      // Lookup order only decides which id is reported when several are absent; it has no effect
      // on the binding that is built.
      id = R.id.tvReasonTitle;
      TextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.tvRepairHistory;
      TextView tvRepairHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairHistory == null) {
        break missingId;
      }

      id = R.id.tvRepairTime;
      TextView tvRepairTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairTime == null) {
        break missingId;
      }

      id = R.id.tvSubmitTime;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Arguments must follow the
      // constructor's parameter order, since many share the TextView type and a swap would still
      // compile.
      return new FragmentQualityCheckDetailsBinding((RelativeLayout) rootView, btnCenter, btnLeft,
          btnRight, editQuestionDesc, editRepairRemark, layoutBottom, layoutCheckResult,
          layoutDelayDate, layoutDelayReason, layoutPersonLiable, layoutRepair, layoutRepairHistory,
          layoutRepairRemark, layoutRepairTime, layoutSubmitTime, rvParkPictures, rvRepairPictures,
          tvCheckRemark, tvCheckResult, tvCheckTime, tvCheckerName, tvCreateTime, tvDelayDate,
          tvDelayReason, tvPartName, tvPersonLiable, tvProjectName, tvReasonTitle, tvRepairHistory,
          tvRepairTime, tvSubmitTime);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name, so
    // in the example above the message ends in id/layoutRepair.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, makes a broken layout fail at bind time rather
    // than later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
