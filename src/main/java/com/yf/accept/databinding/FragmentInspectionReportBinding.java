/*
 * Binds the fragment_inspection_report layout to typed references for its report Button and its
 * question-list RecyclerView. Views come either from inflate, which builds the tree and calls
 * bind, or from a caller calling bind on an existing tree. bind checks both views in order and
 * throws on the first one missing. This means code that holds a binding can use both fields
 * without null checks.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class FragmentInspectionReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final RecyclerView rvQuestionList;

  private FragmentInspectionReportBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReport, @NonNull RecyclerView rvQuestionList) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.rvQuestionList = rvQuestionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInspectionReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent, so there are no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInspectionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a parent only helps it pick layout params. The root is added by
    // hand when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_inspection_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInspectionReportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnReport;
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.rvQuestionList;
      RecyclerView rvQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionList == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException. The RecyclerView
      // is returned as found, with no adapter or layout manager set here.
      return new FragmentInspectionReportBinding((LinearLayout) rootView, btnReport, rvQuestionList);
    }
    // Reached only through a break, so id holds the first view that was not found, such as
    // R.id.rvQuestionList when only btnReport exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
