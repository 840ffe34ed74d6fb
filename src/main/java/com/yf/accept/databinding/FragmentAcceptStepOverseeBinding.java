/*
 * Binds the fragment_accept_step_oversee layout, rooted at a NestedScrollView, to fifteen typed
 * child views: three Buttons, a notice EditText, a bottom LinearLayout, four RecyclerViews and six
 * TextViews. Both inflate overloads end in bind, which walks the ids in the order the fields are
 * declared. Only a complete set of found views reaches the private constructor. A caller therefore
 * gets either a binding whose every field is usable or a NullPointerException naming the first id
 * that could not be found.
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

public final class FragmentAcceptStepOverseeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  /**
   * Declared as TextView rather than Button, so callers get only TextView methods through this
   * field; bind looks it up with the same TextView type.
   */
  @NonNull
  public final TextView btnSignName;

  @NonNull
  public final Button btnToOther;

  @NonNull
  public final EditText editNotice;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView rvParkPictures;

  @NonNull
  public final RecyclerView rvPictures2;

  @NonNull
  public final RecyclerView rvPictures3;

  @NonNull
  public final RecyclerView rvPictures4;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSubtitle1;

  @NonNull
  public final TextView tvSubtitle2;

  @NonNull
  public final TextView tvSubtitle3;

  @NonNull
  public final TextView tvSubtitle4;

  private FragmentAcceptStepOverseeBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnAgree, @NonNull Button btnDisagree, @NonNull TextView btnSignName,
      @NonNull Button btnToOther, @NonNull EditText editNotice, @NonNull LinearLayout layoutBottom,
      @NonNull RecyclerView rvParkPictures, @NonNull RecyclerView rvPictures2,
      @NonNull RecyclerView rvPictures3, @NonNull RecyclerView rvPictures4,
      @NonNull TextView tvNotice, @NonNull TextView tvSubtitle1, @NonNull TextView tvSubtitle2,
      @NonNull TextView tvSubtitle3, @NonNull TextView tvSubtitle4) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.btnSignName = btnSignName;
    this.btnToOther = btnToOther;
    this.editNotice = editNotice;
    this.layoutBottom = layoutBottom;
    this.rvParkPictures = rvParkPictures;
    this.rvPictures2 = rvPictures2;
    this.rvPictures3 = rvPictures3;
    this.rvPictures4 = rvPictures4;
    this.tvNotice = tvNotice;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvSubtitle3 = tvSubtitle3;
    this.tvSubtitle4 = tvSubtitle4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptStepOverseeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceptStepOverseeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching happens through addView
    // afterwards, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accept_step_oversee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceptStepOverseeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // shared error path, with id left at the value of the lookup that failed.
    missingId: {
      id = R.id.btnAgree;
      // A null result means no view with this id sits under rootView. The generic return type is
      // inferred from the Button local, so a view of another class carrying this id fails with
      // ClassCastException here rather than being reported as missing.
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnDisagree;
      Button btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.btnSignName;
      TextView btnSignName = ViewBindings.findChildViewById(rootView, id);
      if (btnSignName == null) {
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

      id = R.id.rvParkPictures;
      RecyclerView rvParkPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvParkPictures == null) {
        break missingId;
      }

      // The numbered picture lists are checked in ascending order after rvParkPictures. If
      // rvPictures3 were the only absent view, the message would name rvPictures3.
      id = R.id.rvPictures2;
      RecyclerView rvPictures2 = ViewBindings.findChildViewById(rootView, id);
      if (rvPictures2 == null) {
        break missingId;
      }

      id = R.id.rvPictures3;
      RecyclerView rvPictures3 = ViewBindings.findChildViewById(rootView, id);
      if (rvPictures3 == null) {
        break missingId;
      }

      id = R.id.rvPictures4;
      RecyclerView rvPictures4 = ViewBindings.findChildViewById(rootView, id);
      if (rvPictures4 == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvSubtitle1;
      TextView tvSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tvSubtitle2;
      TextView tvSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tvSubtitle3;
      TextView tvSubtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle3 == null) {
        break missingId;
      }

      id = R.id.tvSubtitle4;
      TextView tvSubtitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle4 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several neighbours share a
      // type (four RecyclerViews, then five consecutive TextViews at the end), so a swap would
      // still compile and bind the wrong view to a field.
      return new FragmentAcceptStepOverseeBinding((NestedScrollView) rootView, btnAgree, btnDisagree,
          btnSignName, btnToOther, editNotice, layoutBottom, rvParkPictures, rvPictures2,
          rvPictures3, rvPictures4, tvNotice, tvSubtitle1, tvSubtitle2, tvSubtitle3, tvSubtitle4);
    }
    // Reached only through a break. getResourceName converts the last assigned id into the name
    // carried by the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
