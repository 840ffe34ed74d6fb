/*
 * Holds non-null references to twelve views of the fragment_create_accept_step_two layout: three
 * buttons, the layoutBottom container, four RecyclerViews and four subtitle TextViews. Both
 * inflate overloads end in bind. bind checks each id in field order and stops at the first one not
 * found, throwing with its resource name. Otherwise it casts the root to LinearLayout and stores
 * every view through the private constructor. The instance never changes after that, and getRoot
 * hands back the root for display.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class FragmentCreateAcceptStepTwoBinding implements ViewBinding {
  /**
   * Private and final; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLastStep;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnTempSave;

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
  public final TextView tvSubtitle1;

  @NonNull
  public final TextView tvSubtitle2;

  @NonNull
  public final TextView tvSubtitle3;

  @NonNull
  public final TextView tvSubtitle4;

  /**
   * Only bind calls this, after all twelve lookups succeed, so no argument can be null. It just
   * stores references.
   */
  private FragmentCreateAcceptStepTwoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLastStep, @NonNull Button btnSubmit, @NonNull Button btnTempSave,
      @NonNull LinearLayout layoutBottom, @NonNull RecyclerView rvParkPictures,
      @NonNull RecyclerView rvPictures2, @NonNull RecyclerView rvPictures3,
      @NonNull RecyclerView rvPictures4, @NonNull TextView tvSubtitle1,
      @NonNull TextView tvSubtitle2, @NonNull TextView tvSubtitle3, @NonNull TextView tvSubtitle4) {
    this.rootView = rootView;
    this.btnLastStep = btnLastStep;
    this.btnSubmit = btnSubmit;
    this.btnTempSave = btnTempSave;
    this.layoutBottom = layoutBottom;
    this.rvParkPictures = rvParkPictures;
    this.rvPictures2 = rvPictures2;
    this.rvPictures3 = rvPictures3;
    this.rvPictures4 = rvPictures4;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvSubtitle3 = tvSubtitle3;
    this.tvSubtitle4 = tvSubtitle4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument overload with a null parent and no attach. The root's
   * layout_ attributes are then not turned into layout params until a container adds the view.
   */
  @NonNull
  public static FragmentCreateAcceptStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAcceptStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value, and parent only
    // shapes its layout params. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_create_accept_step_two, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, and bind is never
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A failure reports only the first missing id in this order, so fixing one id can reveal the
   * next.
   */
  @NonNull
  public static FragmentCreateAcceptStepTwoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btnLastStep;
      Button btnLastStep = ViewBindings.findChildViewById(rootView, id);
      if (btnLastStep == null) {
        break missingId;
      }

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

      id = R.id.rvParkPictures;
      RecyclerView rvParkPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvParkPictures == null) {
        break missingId;
      }

      // Example: if rvPictures2 is missing, the five views from btnLastStep through rvParkPictures
      // are found first. The message then ends in :id/rvPictures2, and the later subtitles are not
      // checked.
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

      // Throws ClassCastException if the root is not a LinearLayout, even after all children were
      // found.
      return new FragmentCreateAcceptStepTwoBinding((LinearLayout) rootView, btnLastStep, btnSubmit,
          btnTempSave, layoutBottom, rvParkPictures, rvPictures2, rvPictures3, rvPictures4,
          tvSubtitle1, tvSubtitle2, tvSubtitle3, tvSubtitle4);
    }
    // Runs only after a break. The numeric id becomes package:type/name text for the message, and
    // Resources.NotFoundException is thrown instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
