/*
 * Holds typed references to the views of the fragment_meature_create layout, whose root is a
 * NestedScrollView. The layout has two buttons in a bottom LinearLayout section, a picture
 * RecyclerView and a set of name TextViews. Creation always goes through bind: the inflate
 * overloads inflate the layout and pass the result to bind. bind resolves thirteen children in a
 * fixed order and calls the private constructor only once every one has been found, so no public
 * field is ever null. A single absent child makes bind throw, naming the first absent id in that
 * order.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class FragmentMeatureCreateBinding implements ViewBinding {
  /**
   * Private and returned through getRoot with its NestedScrollView type, so callers can use
   * scroll-specific methods without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * btnSubmit and btnTempSave are separate Button views; the binding holds both but attaches no
   * listeners, so the owning fragment must wire them.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnTempSave;

  @NonNull
  public final LinearLayout layoutBottom;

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
  public final TextView tvTransferName;

  @NonNull
  public final TextView tvWorkerCrop;

  @NonNull
  public final TextView tvWorkerName;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null.
   */
  private FragmentMeatureCreateBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSubmit, @NonNull Button btnTempSave, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutOverseeInfo, @NonNull RecyclerView rvParkPictures,
      @NonNull TextView tvAcceptorName, @NonNull TextView tvBuildName,
      @NonNull TextView tvOverSeeName, @NonNull TextView tvProjectName,
      @NonNull TextView tvStageName, @NonNull TextView tvTransferName,
      @NonNull TextView tvWorkerCrop, @NonNull TextView tvWorkerName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnTempSave = btnTempSave;
    this.layoutBottom = layoutBottom;
    this.layoutOverseeInfo = layoutOverseeInfo;
    this.rvParkPictures = rvParkPictures;
    this.tvAcceptorName = tvAcceptorName;
    this.tvBuildName = tvBuildName;
    this.tvOverSeeName = tvOverSeeName;
    this.tvProjectName = tvProjectName;
    this.tvStageName = tvStageName;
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
  public static FragmentMeatureCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root has no parent layout params until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeatureCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only shapes the root's layout params. The
    // manual addView below then attaches the root, and bind still gets the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_meature_create, parent, false);
    // A null parent combined with attachToParent true fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeatureCreateBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Lookups run from btnSubmit down to tvWorkerName. If, for example, layoutBottom and
      // tvProjectName are both absent, only layoutBottom is reported, and nothing after it is
      // looked up.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnTempSave;
      Button btnTempSave = ViewBindings.findChildViewById(rootView, id);
      if (btnTempSave == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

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

      // The cast requires a NestedScrollView root; a root of another type throws
      // ClassCastException here after all thirteen lookups succeed.
      return new FragmentMeatureCreateBinding((NestedScrollView) rootView, btnSubmit, btnTempSave,
          layoutBottom, layoutOverseeInfo, rvParkPictures, tvAcceptorName, tvBuildName,
          tvOverSeeName, tvProjectName, tvStageName, tvTransferName, tvWorkerCrop, tvWorkerName);
    }
    // Reached only by a break, so id is the first child that came back null; it is converted to
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing, which matches bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
