/*
 * Holds typed references to the views of the fragment_measure_details layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the two inflate methods or
 * hand an already-inflated root to bind. Both paths end in bind, which resolves every required
 * child by id before calling the private constructor, so every public field is non-null once an
 * instance exists. No child is optional: if any one is absent from the tree, bind throws instead
 * of returning a partial object.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class FragmentMeasureDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it with its concrete
   * NestedScrollView type rather than plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layoutOverseeInfo;

  @NonNull
  public final RecyclerView rvParkPictures;

  @NonNull
  public final TextView tvAcceptorName;

  @NonNull
  public final TextView tvBuildName;

  @NonNull
  public final TextView tvOverSeeName;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvStageName;

  @NonNull
  public final TextView tvTextTitle;

  @NonNull
  public final TextView tvTransferName;

  @NonNull
  public final TextView tvWorkerCrop;

  @NonNull
  public final TextView tvWorkerName;

  /**
   * Private so that bind, after it has found every child, is the only way to build an instance;
   * the constructor only stores the references.
   */
  private FragmentMeasureDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutOverseeInfo, @NonNull RecyclerView rvParkPictures,
      @NonNull TextView tvAcceptorName, @NonNull TextView tvBuildName,
      @NonNull TextView tvOverSeeName, @NonNull TextView tvProjectName,
      @NonNull TextView tvStageName, @NonNull TextView tvTextTitle,
      @NonNull TextView tvTransferName, @NonNull TextView tvWorkerCrop,
      @NonNull TextView tvWorkerName) {
    this.rootView = rootView;
    this.layoutOverseeInfo = layoutOverseeInfo;
    this.rvParkPictures = rvParkPictures;
    this.tvAcceptorName = tvAcceptorName;
    this.tvBuildName = tvBuildName;
    this.tvOverSeeName = tvOverSeeName;
    this.tvProjectName = tvProjectName;
    this.tvStageName = tvStageName;
    this.tvTextTitle = tvTextTitle;
    this.tvTransferName = tvTransferName;
    this.tvWorkerCrop = tvWorkerCrop;
    this.tvWorkerName = tvWorkerName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasureDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attaching. The parent is still used to build the root's
    // layout params, and the attach is done on the next lines, so bind receives the inflated root;
    // asking the inflater to attach would make it return the parent instead.
    View root = inflater.inflate(R.layout.fragment_measure_details, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException, so a
    // parent must be supplied whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasureDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Children are looked up in this fixed order. If both tvBuildName and tvStageName are
      // absent, the exception names tvBuildName, and the views after it are never looked up.
      id = R.id.layoutOverseeInfo;
      LinearLayout layoutOverseeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverseeInfo == null) {
        break missingId;
      }

      id = R.id.rvParkPictures;
      RecyclerView rvParkPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvParkPictures == null) {
        break missingId;
      }

      id = R.id.tvAcceptorName;
      TextView tvAcceptorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptorName == null) {
        break missingId;
      }

      id = R.id.tvBuildName;
      TextView tvBuildName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildName == null) {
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

      id = R.id.tvStageName;
      TextView tvStageName = ViewBindings.findChildViewById(rootView, id);
      if (tvStageName == null) {
        break missingId;
      }

      id = R.id.tvTextTitle;
      TextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      id = R.id.tvTransferName;
      TextView tvTransferName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferName == null) {
        break missingId;
      }

      id = R.id.tvWorkerCrop;
      TextView tvWorkerCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerCrop == null) {
        break missingId;
      }

      id = R.id.tvWorkerName;
      TextView tvWorkerName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerName == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView; passing a root of another type fails here
      // with a ClassCastException, even though every child was found.
      return new FragmentMeasureDetailsBinding((NestedScrollView) rootView, layoutOverseeInfo,
          rvParkPictures, tvAcceptorName, tvBuildName, tvOverSeeName, tvProjectName, tvStageName,
          tvTextTitle, tvTransferName, tvWorkerCrop, tvWorkerName);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns that int into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing rather than by returning null, which keeps the @NonNull
    // promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
