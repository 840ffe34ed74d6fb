/*
 * Gives typed access to the views of the activity_quality_safety_repari layout: a button, a text
 * input, a RecyclerView and an included title. inflate builds the tree from that layout and passes
 * its root to bind. bind finds each view by id, wraps the title include in a
 * LayoutCustomTitleBinding, and casts the root to LinearLayout. If a view is missing, it throws a
 * NullPointerException that names the absent id.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class ActivityQualitySafetyRepariBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRepair;

  @NonNull
  public final EditText editNotice;

  /**
   * Nested binding for the title include. The title's own views are reached through it.
   */
  @NonNull
  public final LayoutCustomTitleBinding layoutTitle;

  /**
   * Found under R.id.rvParkPictures and looked up as a RecyclerView, so the view must be of that
   * type.
   */
  @NonNull
  public final RecyclerView rvParkPictures;

  private ActivityQualitySafetyRepariBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRepair, @NonNull EditText editNotice,
      @NonNull LayoutCustomTitleBinding layoutTitle, @NonNull RecyclerView rvParkPictures) {
    this.rootView = rootView;
    this.btnRepair = btnRepair;
    this.editNotice = editNotice;
    this.layoutTitle = layoutTitle;
    this.rvParkPictures = rvParkPictures;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQualitySafetyRepariBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualitySafetyRepariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root. A given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_quality_safety_repari, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualitySafetyRepariBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is then reported.
    int id;
    // id is set before every lookup, so a break leaves it naming the failed view. If editNotice
    // and rvParkPictures were both missing, only editNotice would be reported.
    missingId: {
      id = R.id.btnRepair;
      Button btnRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnRepair == null) {
        break missingId;
      }

      id = R.id.editNotice;
      EditText editNotice = ViewBindings.findChildViewById(rootView, id);
      if (editNotice == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs as soon as the include is found and before rvParkPictures is checked.
      LayoutCustomTitleBinding binding_layoutTitle = LayoutCustomTitleBinding.bind(layoutTitle);

      id = R.id.rvParkPictures;
      RecyclerView rvParkPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvParkPictures == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityQualitySafetyRepariBinding((LinearLayout) rootView, btnRepair, editNotice,
          binding_layoutTitle, rvParkPictures);
    }
    // Reached only through a break. The numeric id becomes its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
