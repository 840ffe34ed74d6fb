/*
 * Gives typed, non-null access to six views of the fragment_create_quality_check layout, plus the
 * root LinearLayout. inflate creates the view tree, optionally adds it to a parent, and hands the
 * root to bind. bind finds each child by id and either builds the binding or throws naming the
 * first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class FragmentCreateQualityCheckBinding implements ViewBinding {
  /**
   * Root view, private and final, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editQuestionDesc;

  @NonNull
  public final RecyclerView rvParkPictures;

  @NonNull
  public final TextView tvBuildName;

  @NonNull
  public final TextView tvPartName;

  @NonNull
  public final TextView tvProjectName;

  /**
   * Private, so every instance comes from bind with all six views already checked for null.
   */
  private FragmentCreateQualityCheckBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText editQuestionDesc,
      @NonNull RecyclerView rvParkPictures, @NonNull TextView tvBuildName,
      @NonNull TextView tvPartName, @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editQuestionDesc = editQuestionDesc;
    this.rvParkPictures = rvParkPictures;
    this.tvBuildName = tvBuildName;
    this.tvPartName = tvPartName;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateQualityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateQualityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root, not parent. parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_create_quality_check, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the views under rootView, not rootView itself, and checks ids in
   * the order below.
   */
  @NonNull
  public static FragmentCreateQualityCheckBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editQuestionDesc;
      EditText editQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (editQuestionDesc == null) {
        break missingId;
      }

      id = R.id.rvParkPictures;
      RecyclerView rvParkPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvParkPictures == null) {
        break missingId;
      }

      // Example: if tvBuildName is missing, btnSubmit, editQuestionDesc and rvParkPictures are
      // found first. The exception then names tvBuildName, and tvPartName and tvProjectName are
      // never looked up.
      id = R.id.tvBuildName;
      TextView tvBuildName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildName == null) {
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

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentCreateQualityCheckBinding((LinearLayout) rootView, btnSubmit,
          editQuestionDesc, rvParkPictures, tvBuildName, tvPartName, tvProjectName);
    }
    // Reached only by a break. getResourceName gives package:type/name text for the message, or
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
