/*
 * Holds typed references to the activity_inspection_question layout: a LinearLayout root, two
 * buttons, a button row, a nested title binding and a question RecyclerView. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each child by id in a fixed order
 * and wraps the title view in its own binding. The first id it fails to find is reported by
 * resource name in a NullPointerException.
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

public final class ActivityInspectionQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAllComplete;

  @NonNull
  public final Button btnTempSave;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LayoutCustomTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvQuestionList;

  private ActivityInspectionQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAllComplete, @NonNull Button btnTempSave,
      @NonNull LinearLayout layoutButton, @NonNull LayoutCustomTitleBinding layoutTitle,
      @NonNull RecyclerView rvQuestionList) {
    this.rootView = rootView;
    this.btnAllComplete = btnAllComplete;
    this.btnTempSave = btnTempSave;
    this.layoutButton = layoutButton;
    this.layoutTitle = layoutTitle;
    this.rvQuestionList = rvQuestionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectionQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps root as the inflated LinearLayout, so bind searches the
    // layout and not the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_inspection_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionQuestionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      // The order of these lookups sets which id is reported. The two buttons and the button row
      // are checked before the title, and the list is checked last.
      id = R.id.btnAllComplete;
      Button btnAllComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnAllComplete == null) {
        break missingId;
      }

      id = R.id.btnTempSave;
      Button btnTempSave = ViewBindings.findChildViewById(rootView, id);
      if (btnTempSave == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // If the title is missing, the method breaks out before rvQuestionList is checked. A layout
      // lacking both views is therefore reported as missing layoutTitle.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title binding is built as soon as its view is found, before the list lookup. If the
      // list is then missing, the title binding is simply discarded by the throw.
      LayoutCustomTitleBinding binding_layoutTitle = LayoutCustomTitleBinding.bind(layoutTitle);

      id = R.id.rvQuestionList;
      RecyclerView rvQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionList == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, with the title binding placed
      // between layoutButton and rvQuestionList.
      return new ActivityInspectionQuestionBinding((LinearLayout) rootView, btnAllComplete,
          btnTempSave, layoutButton, binding_layoutTitle, rvQuestionList);
    }
    // The stored id holds the last value assigned before the break. getResourceName turns it into
    // readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
