/*
 * Gives typed access to dialog_sing_name's DrawPanelView, ImageView and cancel and confirm
 * buttons. inflate builds the view tree and hands it to bind. bind looks each view up by id and
 * builds the binding only when all four are present. The drawing panel and image are exposed as
 * found; nothing here draws, reads or shows a signature.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvin.signlib.view.DrawPanelView;
import com.yf.accept.R;

/**
 * Binds dialog_sing_name, the signature dialog: the drawing panel, the image shown instead of it,
 * and the two buttons.
 */
public final class DialogSingNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * If the view with this id is of another class, the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final DrawPanelView drawSign;

  @NonNull
  public final ImageView ivSign;

  private DialogSingNameBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull DrawPanelView drawSign, @NonNull ImageView ivSign) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.drawSign = drawSign;
    this.ivSign = ivSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate so bind gets the root; addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.dialog_sing_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingNameBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // The first null lookup breaks past the return to the throw, with id still naming that view.
    // For example, a layout without ivSign passes three checks and reports ivSign.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.drawSign;
      DrawPanelView drawSign = ViewBindings.findChildViewById(rootView, id);
      if (drawSign == null) {
        break missingId;
      }

      id = R.id.ivSign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogSingNameBinding((LinearLayout) rootView, btnCancel, btnConfirm, drawSign,
          ivSign);
    }
    // Resolves the id to a name such as com.yf.accept:id/drawSign for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
