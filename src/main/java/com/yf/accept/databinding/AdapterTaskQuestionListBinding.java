/*
 * Wraps the adapter_task_question_list row: a LinearLayout root with a RecyclerView, rvPictures,
 * and two TextViews, tvNumber and tvQuestion. inflate builds the tree and calls bind. bind
 * resolves the three children in that order and returns a binding with non-null fields, or throws
 * with the resource name of the first one missing.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class AdapterTaskQuestionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPictures;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvQuestion;

  private AdapterTaskQuestionListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPictures, @NonNull TextView tvNumber, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.rvPictures = rvPictures;
    this.tvNumber = tvNumber;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTaskQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTaskQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; parent contributes layout params only. Attaching happens explicitly
    // when requested, so a null parent is only valid with attachToParent false.
    View root = inflater.inflate(R.layout.adapter_task_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTaskQuestionListBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message
    int id;
    // The block lets every failed lookup share one throw. A break leaves id pointing at the view
    // just searched for. For example, if the root has tvNumber but no rvPictures, the first lookup
    // breaks and the message names rvPictures even though later views exist.
    missingId: {
      id = R.id.rvPictures;
      RecyclerView rvPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvPictures == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Getting here means all three lookups succeeded. The root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new AdapterTaskQuestionListBinding((LinearLayout) rootView, rvPictures, tvNumber,
          tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
