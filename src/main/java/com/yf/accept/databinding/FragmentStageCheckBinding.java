/*
 * Gives typed access to the stage-check layout, whose root is a NestedScrollView holding ten named
 * children. These are three controls (btnSignName, btnSubmit, btnToOther), a notice text field, a
 * bottom LinearLayout, two picture lists and three text labels. The inflate overloads inflate that
 * layout and hand the tree to bind, which finds all ten children in field order and only then
 * builds the binding. A child that cannot be found stops the process with a NullPointerException
 * naming its ID, so callers receive every view or none.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class FragmentStageCheckBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Despite its prefix, btnSignName is declared as a TextView, so only TextView members are
   * available on it without a cast. A click listener still works, since any View accepts one.
   */
  @NonNull
  public final TextView btnSignName;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnToOther;

  @NonNull
  public final EditText editNotice;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView rvAcceptPictures;

  @NonNull
  public final RecyclerView rvRejectPictures;

  @NonNull
  public final TextView tvAcceptName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvRejectName;

  private FragmentStageCheckBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnSignName, @NonNull Button btnSubmit, @NonNull Button btnToOther,
      @NonNull EditText editNotice, @NonNull LinearLayout layoutBottom,
      @NonNull RecyclerView rvAcceptPictures, @NonNull RecyclerView rvRejectPictures,
      @NonNull TextView tvAcceptName, @NonNull TextView tvNotice, @NonNull TextView tvRejectName) {
    this.rootView = rootView;
    this.btnSignName = btnSignName;
    this.btnSubmit = btnSubmit;
    this.btnToOther = btnToOther;
    this.editNotice = editNotice;
    this.layoutBottom = layoutBottom;
    this.rvAcceptPictures = rvAcceptPictures;
    this.rvRejectPictures = rvRejectPictures;
    this.tvAcceptName = tvAcceptName;
    this.tvNotice = tvNotice;
    this.tvRejectName = tvRejectName;
  }

  /**
   * getRoot narrows the ViewBinding return type to NestedScrollView, so callers can use its
   * scrolling methods without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStageCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStageCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stage_check, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStageCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the same order as the fields. With btnSubmit and tvNotice both absent, the
    // exception names btnSubmit, because the block exits before tvNotice is searched.
    missingId: {
      id = R.id.btnSignName;
      TextView btnSignName = ViewBindings.findChildViewById(rootView, id);
      if (btnSignName == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnToOther;
      Button btnToOther = ViewBindings.findChildViewById(rootView, id);
      if (btnToOther == null) {
        break missingId;
      }

      id = R.id.editNotice;
      EditText editNotice = ViewBindings.findChildViewById(rootView, id);
      if (editNotice == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rvAcceptPictures;
      RecyclerView rvAcceptPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvAcceptPictures == null) {
        break missingId;
      }

      id = R.id.rvRejectPictures;
      RecyclerView rvRejectPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvRejectPictures == null) {
        break missingId;
      }

      id = R.id.tvAcceptName;
      TextView tvAcceptName = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptName == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvRejectName;
      TextView tvRejectName = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectName == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so bind needs a tree with that outermost element and
      // throws ClassCastException otherwise. All ten children passed here have already been
      // checked as non-null.
      return new FragmentStageCheckBinding((NestedScrollView) rootView, btnSignName, btnSubmit,
          btnToOther, editNotice, layoutBottom, rvAcceptPictures, rvRejectPictures, tvAcceptName,
          tvNotice, tvRejectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
