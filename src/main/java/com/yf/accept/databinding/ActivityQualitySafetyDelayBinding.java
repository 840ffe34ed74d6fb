/*
 * Gives typed access to the views of the activity_quality_safety_delay layout: a button, a text
 * input, a date text view and an included title. inflate builds the tree from that layout and
 * passes its root to bind. bind finds each view by id, wraps the title include in a
 * LayoutCustomTitleBinding, and casts the root to LinearLayout. If any view is absent, it throws a
 * NullPointerException that names the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class ActivityQualitySafetyDelayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRepair;

  @NonNull
  public final EditText editRemark;

  /**
   * Holds the included title as its own binding, built from the view found under R.id.layoutTitle.
   */
  @NonNull
  public final LayoutCustomTitleBinding layoutTitle;

  @NonNull
  public final TextView tvDelayDate;

  private ActivityQualitySafetyDelayBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRepair, @NonNull EditText editRemark,
      @NonNull LayoutCustomTitleBinding layoutTitle, @NonNull TextView tvDelayDate) {
    this.rootView = rootView;
    this.btnRepair = btnRepair;
    this.editRemark = editRemark;
    this.layoutTitle = layoutTitle;
    this.tvDelayDate = tvDelayDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQualitySafetyDelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualitySafetyDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned. The parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_quality_safety_delay, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualitySafetyDelayBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is then reported.
    int id;
    // Each failed lookup breaks here with id still set to that view's id. If editRemark and
    // tvDelayDate were both absent, only editRemark would be reported.
    missingId: {
      id = R.id.btnRepair;
      Button btnRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnRepair == null) {
        break missingId;
      }

      id = R.id.editRemark;
      EditText editRemark = ViewBindings.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built right after the include is found and before tvDelayDate is looked up.
      LayoutCustomTitleBinding binding_layoutTitle = LayoutCustomTitleBinding.bind(layoutTitle);

      id = R.id.tvDelayDate;
      TextView tvDelayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a different root type fails with a
      // ClassCastException instead of the missing-view error.
      return new ActivityQualitySafetyDelayBinding((LinearLayout) rootView, btnRepair, editRemark,
          binding_layoutTitle, tvDelayDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
