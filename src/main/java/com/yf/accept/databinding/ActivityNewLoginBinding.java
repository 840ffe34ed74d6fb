/*
 * Binds the activity_new_login layout to its two text inputs, its button and its root container.
 * inflate builds the tree and passes it to bind. bind resolves the three children by id and throws
 * naming the first one not found. The container field is not looked up at all: it is the root view
 * itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class ActivityNewLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root that getRoot returns, since bind sets both from the one view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText editInputName;

  @NonNull
  public final EditText editInputPass;

  @NonNull
  public final Button login;

  private ActivityNewLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull EditText editInputName, @NonNull EditText editInputPass, @NonNull Button login) {
    this.rootView = rootView;
    this.container = container;
    this.editInputName = editInputName;
    this.editInputPass = editInputPass;
    this.login = login;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens in the next step, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_new_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Needs no lookup and so cannot trigger the missing-view path. A root that is not a
      // LinearLayout fails here with a ClassCastException before any child is searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.editInputName;
      EditText editInputName = ViewBindings.findChildViewById(rootView, id);
      if (editInputName == null) {
        break missingId;
      }

      id = R.id.editInputPass;
      EditText editInputPass = ViewBindings.findChildViewById(rootView, id);
      if (editInputPass == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as container, so the two fields hold
      // the same view.
      return new ActivityNewLoginBinding((LinearLayout) rootView, container, editInputName,
          editInputPass, login);
    }
    // For example, if the button is absent, both inputs are found, id is R.id.login, and its
    // resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
