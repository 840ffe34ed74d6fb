/*
 * Holds typed, non-null references to twenty child views of the fragment_create_accept_step_one
 * layout, so callers do not need their own findViewById calls. Either inflate overload builds the
 * view tree and passes its root to bind. bind can also be called on a tree that is already
 * inflated. bind looks up every child by id and gives them, with the root cast to LinearLayout, to
 * the private constructor. A missing id or a root that is not a LinearLayout stops construction
 * with an exception, so a partly filled binding never exists.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class FragmentCreateAcceptStepOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor. Field names follow the layout
   * ids in camel case, so the id switch_company becomes switchCompany.
   */
  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final TextView btnSignName;

  @NonNull
  public final EditText editCarNumber;

  @NonNull
  public final EditText editCount;

  @NonNull
  public final EditText editNotice;

  @NonNull
  public final EditText editPart;

  @NonNull
  public final LinearLayout layoutBuilderSign;

  @NonNull
  public final LinearLayout layoutOverseeInfo;

  @NonNull
  public final LinearLayout layoutWorkerInfo;

  @NonNull
  public final RecyclerView rvNameList;

  @NonNull
  public final SwitchCompat switchCompany;

  @NonNull
  public final SwitchCompat switchFirst;

  @NonNull
  public final SwitchCompat switchProvide;

  @NonNull
  public final SwitchCompat switchType;

  @NonNull
  public final TextView tvAcceptorName;

  @NonNull
  public final TextView tvOverSeeName;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvReceiveUnit;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvWorkerName;

  /**
   * Private, so bind is the only way to build an instance, and every argument has been checked for
   * null before it arrives here. The constructor only stores references and does no lookups.
   */
  private FragmentCreateAcceptStepOneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNextStep, @NonNull TextView btnSignName, @NonNull EditText editCarNumber,
      @NonNull EditText editCount, @NonNull EditText editNotice, @NonNull EditText editPart,
      @NonNull LinearLayout layoutBuilderSign, @NonNull LinearLayout layoutOverseeInfo,
      @NonNull LinearLayout layoutWorkerInfo, @NonNull RecyclerView rvNameList,
      @NonNull SwitchCompat switchCompany, @NonNull SwitchCompat switchFirst,
      @NonNull SwitchCompat switchProvide, @NonNull SwitchCompat switchType,
      @NonNull TextView tvAcceptorName, @NonNull TextView tvOverSeeName,
      @NonNull TextView tvProjectName, @NonNull TextView tvReceiveUnit,
      @NonNull TextView tvSupplierName, @NonNull TextView tvWorkerName) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.btnSignName = btnSignName;
    this.editCarNumber = editCarNumber;
    this.editCount = editCount;
    this.editNotice = editNotice;
    this.editPart = editPart;
    this.layoutBuilderSign = layoutBuilderSign;
    this.layoutOverseeInfo = layoutOverseeInfo;
    this.layoutWorkerInfo = layoutWorkerInfo;
    this.rvNameList = rvNameList;
    this.switchCompany = switchCompany;
    this.switchFirst = switchFirst;
    this.switchProvide = switchProvide;
    this.switchType = switchType;
    this.tvAcceptorName = tvAcceptorName;
    this.tvOverSeeName = tvOverSeeName;
    this.tvProjectName = tvProjectName;
    this.tvReceiveUnit = tvReceiveUnit;
    this.tvSupplierName = tvSupplierName;
    this.tvWorkerName = tvWorkerName;
  }

  /**
   * Returns the view that bind received, typed as LinearLayout; this is the view a caller places
   * on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater cannot build layout params from the root's layout_
   * attributes. The root gets default params from whatever container later adds it.
   */
  @NonNull
  public static FragmentCreateAcceptStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAcceptStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // parent only supplies layout params here, and any attaching happens in the step below.
    View root = inflater.inflate(R.layout.fragment_create_accept_step_one, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several ids are missing only the first one is reported.
   */
  @NonNull
  public static FragmentCreateAcceptStepOneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btnNextStep;
      // findChildViewById searches the views under rootView, not rootView itself, and finds
      // nothing if rootView is not a ViewGroup, so a bare view fails at this first lookup.
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.btnSignName;
      TextView btnSignName = ViewBindings.findChildViewById(rootView, id);
      if (btnSignName == null) {
        break missingId;
      }

      id = R.id.editCarNumber;
      EditText editCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (editCarNumber == null) {
        break missingId;
      }

      id = R.id.editCount;
      EditText editCount = ViewBindings.findChildViewById(rootView, id);
      if (editCount == null) {
        break missingId;
      }

      id = R.id.editNotice;
      EditText editNotice = ViewBindings.findChildViewById(rootView, id);
      if (editNotice == null) {
        break missingId;
      }

      id = R.id.editPart;
      EditText editPart = ViewBindings.findChildViewById(rootView, id);
      if (editPart == null) {
        break missingId;
      }

      id = R.id.layoutBuilderSign;
      LinearLayout layoutBuilderSign = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuilderSign == null) {
        break missingId;
      }

      id = R.id.layoutOverseeInfo;
      LinearLayout layoutOverseeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverseeInfo == null) {
        break missingId;
      }

      id = R.id.layoutWorkerInfo;
      LinearLayout layoutWorkerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkerInfo == null) {
        break missingId;
      }

      id = R.id.rvNameList;
      RecyclerView rvNameList = ViewBindings.findChildViewById(rootView, id);
      if (rvNameList == null) {
        break missingId;
      }

      // Example: if the layout has no switch_company, the ten lookups above succeed, id is left at
      // R.id.switch_company, and the exception message ends in :id/switch_company.
      id = R.id.switch_company;
      SwitchCompat switchCompany = ViewBindings.findChildViewById(rootView, id);
      if (switchCompany == null) {
        break missingId;
      }

      id = R.id.switch_first;
      SwitchCompat switchFirst = ViewBindings.findChildViewById(rootView, id);
      if (switchFirst == null) {
        break missingId;
      }

      id = R.id.switch_provide;
      SwitchCompat switchProvide = ViewBindings.findChildViewById(rootView, id);
      if (switchProvide == null) {
        break missingId;
      }

      id = R.id.switch_type;
      SwitchCompat switchType = ViewBindings.findChildViewById(rootView, id);
      if (switchType == null) {
        break missingId;
      }

      id = R.id.tvAcceptorName;
      TextView tvAcceptorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptorName == null) {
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

      id = R.id.tvReceiveUnit;
      TextView tvReceiveUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveUnit == null) {
        break missingId;
      }

      id = R.id.tvSupplierName;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.tvWorkerName;
      TextView tvWorkerName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if all twenty
      // children were found.
      return new FragmentCreateAcceptStepOneBinding((LinearLayout) rootView, btnNextStep,
          btnSignName, editCarNumber, editCount, editNotice, editPart, layoutBuilderSign,
          layoutOverseeInfo, layoutWorkerInfo, rvNameList, switchCompany, switchFirst, switchProvide,
          switchType, tvAcceptorName, tvOverSeeName, tvProjectName, tvReceiveUnit, tvSupplierName,
          tvWorkerName);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/name
    // text, and it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps bind's @NonNull promise to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
