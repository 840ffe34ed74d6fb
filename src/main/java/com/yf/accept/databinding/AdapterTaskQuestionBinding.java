/*
 * Binds the adapter_task_question item: a LinearLayout root with yes and no TextViews, a
 * RecyclerView for pictures, category and subtitle TextViews, and an editable remark field.
 * inflate creates the hierarchy and passes it to bind. bind looks up all six children in a fixed
 * order and returns a fully populated binding, or throws naming the first id it could not find.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class AdapterTaskQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final RecyclerView rvPictures;

  @NonNull
  public final TextView tvCateName;

  /**
   * This field is an EditText, so callers can both set and read the remark text through it.
   */
  @NonNull
  public final EditText tvRemark;

  @NonNull
  public final TextView tvSubtitle;

  private AdapterTaskQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNo,
      @NonNull TextView btnYes, @NonNull RecyclerView rvPictures, @NonNull TextView tvCateName,
      @NonNull EditText tvRemark, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.rvPictures = rvPictures;
    this.tvCateName = tvCateName;
    this.tvRemark = tvRemark;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTaskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTaskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params. The explicit addView that follows on
    // attachToParent needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_task_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTaskQuestionBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message
    int id;
    // Each step sets id before searching and breaks out on null, so the code after the block
    // always reports the view that was being looked for. For example, if btnYes is missing, btnNo
    // passes, id holds btnYes, and the remaining four lookups never run.
    missingId: {
      id = R.id.btnNo;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.rvPictures;
      // findChildViewById is generic, so the result is cast by assignment. A view with this id but
      // of another type would throw ClassCastException here instead of producing a null.
      RecyclerView rvPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvPictures == null) {
        break missingId;
      }

      id = R.id.tvCateName;
      TextView tvCateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCateName == null) {
        break missingId;
      }

      // The field tvRemark is filled from the underscored id tv_remark. If that id is missing from
      // the layout, the error message names tv_remark.
      id = R.id.tv_remark;
      EditText tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new AdapterTaskQuestionBinding((LinearLayout) rootView, btnNo, btnYes, rvPictures,
          tvCateName, tvRemark, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
