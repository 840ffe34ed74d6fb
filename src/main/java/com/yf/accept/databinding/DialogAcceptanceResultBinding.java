/*
 * Binds dialog_acceptance_result, a CardView holding a title, cancel and confirm labels, and five
 * RadioGroups, each with a yes and a no RadioButton. inflate creates the tree, and bind resolves
 * all eighteen children by id. The order is groups first, then the buttons by group with no before
 * yes, then the title. The private constructor only stores what bind found, so each public field
 * refers to a view under the returned root. bind does not check that a button such as rg1RbYes
 * sits inside its matching group.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class DialogAcceptanceResultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Each group is exposed separately from its buttons. A selection can be read through
   * RadioGroup.getCheckedRadioButtonId on the group or through isChecked on the matching rgNRbYes
   * and rgNRbNo fields.
   */
  @NonNull
  public final RadioGroup group1;

  @NonNull
  public final RadioGroup group2;

  @NonNull
  public final RadioGroup group3;

  @NonNull
  public final RadioGroup group4;

  @NonNull
  public final RadioGroup group5;

  /**
   * The ten button fields take their names from ids such as rg_1_rb_no, with the underscores
   * dropped: group number first, then No or Yes.
   */
  @NonNull
  public final RadioButton rg1RbNo;

  @NonNull
  public final RadioButton rg1RbYes;

  @NonNull
  public final RadioButton rg2RbNo;

  @NonNull
  public final RadioButton rg2RbYes;

  @NonNull
  public final RadioButton rg3RbNo;

  @NonNull
  public final RadioButton rg3RbYes;

  @NonNull
  public final RadioButton rg4RbNo;

  @NonNull
  public final RadioButton rg4RbYes;

  @NonNull
  public final RadioButton rg5RbNo;

  @NonNull
  public final RadioButton rg5RbYes;

  @NonNull
  public final TextView tvTitle;

  private DialogAcceptanceResultBinding(@NonNull CardView rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull RadioGroup group1, @NonNull RadioGroup group2,
      @NonNull RadioGroup group3, @NonNull RadioGroup group4, @NonNull RadioGroup group5,
      @NonNull RadioButton rg1RbNo, @NonNull RadioButton rg1RbYes, @NonNull RadioButton rg2RbNo,
      @NonNull RadioButton rg2RbYes, @NonNull RadioButton rg3RbNo, @NonNull RadioButton rg3RbYes,
      @NonNull RadioButton rg4RbNo, @NonNull RadioButton rg4RbYes, @NonNull RadioButton rg5RbNo,
      @NonNull RadioButton rg5RbYes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.group5 = group5;
    this.rg1RbNo = rg1RbNo;
    this.rg1RbYes = rg1RbYes;
    this.rg2RbNo = rg2RbNo;
    this.rg2RbYes = rg2RbYes;
    this.rg3RbNo = rg3RbNo;
    this.rg3RbYes = rg3RbYes;
    this.rg4RbNo = rg4RbNo;
    this.rg4RbYes = rg4RbYes;
    this.rg5RbNo = rg5RbNo;
    this.rg5RbYes = rg5RbYes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAcceptanceResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach. The CardView's own layout params from the layout file are
    // then not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAcceptanceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the root is detached until the explicit addView. When
    // attachToParent is true, parent must be non-null or a NullPointerException is thrown there.
    View root = inflater.inflate(R.layout.dialog_acceptance_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAcceptanceResultBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // All five groups are looked up before any button. A layout lacking both group_4 and
      // rg_1_rb_no therefore reports group_4, and no button lookup runs.
      id = R.id.group_1;
      RadioGroup group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group_2;
      RadioGroup group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group_3;
      RadioGroup group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.group_4;
      RadioGroup group4 = ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }

      id = R.id.group_5;
      RadioGroup group5 = ViewBindings.findChildViewById(rootView, id);
      if (group5 == null) {
        break missingId;
      }

      id = R.id.rg_1_rb_no;
      RadioButton rg1RbNo = ViewBindings.findChildViewById(rootView, id);
      if (rg1RbNo == null) {
        break missingId;
      }

      id = R.id.rg_1_rb_yes;
      RadioButton rg1RbYes = ViewBindings.findChildViewById(rootView, id);
      if (rg1RbYes == null) {
        break missingId;
      }

      id = R.id.rg_2_rb_no;
      RadioButton rg2RbNo = ViewBindings.findChildViewById(rootView, id);
      if (rg2RbNo == null) {
        break missingId;
      }

      id = R.id.rg_2_rb_yes;
      RadioButton rg2RbYes = ViewBindings.findChildViewById(rootView, id);
      if (rg2RbYes == null) {
        break missingId;
      }

      id = R.id.rg_3_rb_no;
      RadioButton rg3RbNo = ViewBindings.findChildViewById(rootView, id);
      if (rg3RbNo == null) {
        break missingId;
      }

      id = R.id.rg_3_rb_yes;
      RadioButton rg3RbYes = ViewBindings.findChildViewById(rootView, id);
      if (rg3RbYes == null) {
        break missingId;
      }

      id = R.id.rg_4_rb_no;
      RadioButton rg4RbNo = ViewBindings.findChildViewById(rootView, id);
      if (rg4RbNo == null) {
        break missingId;
      }

      id = R.id.rg_4_rb_yes;
      RadioButton rg4RbYes = ViewBindings.findChildViewById(rootView, id);
      if (rg4RbYes == null) {
        break missingId;
      }

      id = R.id.rg_5_rb_no;
      RadioButton rg5RbNo = ViewBindings.findChildViewById(rootView, id);
      if (rg5RbNo == null) {
        break missingId;
      }

      id = R.id.rg_5_rb_yes;
      RadioButton rg5RbYes = ViewBindings.findChildViewById(rootView, id);
      if (rg5RbYes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // After all eighteen lookups, the root must be a CardView; any other root type throws
      // ClassCastException here.
      return new DialogAcceptanceResultBinding((CardView) rootView, btnCancel, btnConfirm, group1,
          group2, group3, group4, group5, rg1RbNo, rg1RbYes, rg2RbNo, rg2RbYes, rg3RbNo, rg3RbYes,
          rg4RbNo, rg4RbYes, rg5RbNo, rg5RbYes, tvTitle);
    }
    // The int id is converted back to its full resource name. Only the first missing view appears
    // in the message, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
