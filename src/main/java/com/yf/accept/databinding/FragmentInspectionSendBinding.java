/*
 * Binds the fragment_inspection_send layout to typed references for a report Button, five
 * RadioButtons, two RadioGroups and a department-list RecyclerView. inflate builds the tree and
 * calls bind, and bind can also be used on an existing tree. bind looks up every view under the
 * root in the fixed order shown, stopping at the first one missing. The binding only holds
 * references; it reads no checked state and sets no listeners. All choice handling is left to the
 * code that owns the binding.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class FragmentInspectionSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final RadioButton rbImportant;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioButton rbUrgent;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RadioGroup rgCopy;

  @NonNull
  public final RadioGroup rgLevel;

  @NonNull
  public final RecyclerView rvDeptList;

  private FragmentInspectionSendBinding(@NonNull LinearLayout rootView, @NonNull Button btnReport,
      @NonNull RadioButton rbImportant, @NonNull RadioButton rbNo, @NonNull RadioButton rbNormal,
      @NonNull RadioButton rbUrgent, @NonNull RadioButton rbYes, @NonNull RadioGroup rgCopy,
      @NonNull RadioGroup rgLevel, @NonNull RecyclerView rvDeptList) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.rbImportant = rbImportant;
    this.rbNo = rbNo;
    this.rbNormal = rbNormal;
    this.rbUrgent = rbUrgent;
    this.rbYes = rbYes;
    this.rgCopy = rgCopy;
    this.rgLevel = rgLevel;
    this.rvDeptList = rvDeptList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInspectionSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInspectionSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment out of the inflater's hands; parent, if present, only shapes
    // the root's layout params. The manual addView below needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_inspection_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInspectionSendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups run in declaration order, and the first null breaks out with id left on that
    // view. For example, if rb_no is absent, the RadioButtons and groups after it are never
    // searched, and the error names rb_no even if later views are also absent.
    missingId: {
      id = R.id.btnReport;
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      // Each RadioButton is looked up by its own id across the whole tree. No relation to either
      // RadioGroup is checked here.
      id = R.id.rb_important;
      RadioButton rbImportant = ViewBindings.findChildViewById(rootView, id);
      if (rbImportant == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_normal;
      RadioButton rbNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbNormal == null) {
        break missingId;
      }

      id = R.id.rb_urgent;
      RadioButton rbUrgent = ViewBindings.findChildViewById(rootView, id);
      if (rbUrgent == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      // The groups are found by id like any other view. Which button is checked has to be read
      // from these references later.
      id = R.id.rg_copy;
      RadioGroup rgCopy = ViewBindings.findChildViewById(rootView, id);
      if (rgCopy == null) {
        break missingId;
      }

      id = R.id.rg_level;
      RadioGroup rgLevel = ViewBindings.findChildViewById(rootView, id);
      if (rgLevel == null) {
        break missingId;
      }

      id = R.id.rvDeptList;
      RecyclerView rvDeptList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeptList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // all nine lookups have succeeded.
      return new FragmentInspectionSendBinding((LinearLayout) rootView, btnReport, rbImportant,
          rbNo, rbNormal, rbUrgent, rbYes, rgCopy, rgLevel, rvDeptList);
    }
    // getResourceName gives the full package:type/entry name of the missing id, so the
    // NullPointerException message names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
