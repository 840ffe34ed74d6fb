/*
 * Binds dialog_add_question, a CardView with a title, cancel and confirm labels, two EditText
 * fields and a picture RecyclerView. inflate builds the tree, and bind resolves the six children
 * by id in order. The private constructor stores them, so an instance only exists when all six are
 * present.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class DialogAddQuestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * bind adds no listeners, filters or length limits to editCateName or editContent. Their
   * contents are whatever the layout and the user put in them.
   */
  @NonNull
  public final EditText editCateName;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final RecyclerView rvPictures;

  @NonNull
  public final TextView tvTitle;

  private DialogAddQuestionBinding(@NonNull CardView rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull EditText editCateName, @NonNull EditText editContent,
      @NonNull RecyclerView rvPictures, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.editCateName = editCateName;
    this.editContent = editContent;
    this.rvPictures = rvPictures;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params, and the root is attached
    // separately. A true attachToParent with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_add_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddQuestionBinding bind(@NonNull View rootView) {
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

      // Both edit fields are looked up before rvPictures. A layout missing editContent and
      // rvPictures therefore reports editContent.
      id = R.id.editCateName;
      EditText editCateName = ViewBindings.findChildViewById(rootView, id);
      if (editCateName == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.rvPictures;
      RecyclerView rvPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvPictures == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a CardView root. Any other root type throws ClassCastException after the
      // six lookups have succeeded.
      return new DialogAddQuestionBinding((CardView) rootView, btnCancel, btnConfirm, editCateName,
          editContent, rvPictures, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
