/*
 * Binds the fragment_login layout to typed references for two EditTexts, a TextView, a Button, an
 * ImageView and the root LinearLayout. inflate builds the tree and passes the root to bind. bind
 * looks up five views by id in a fixed order and throws on the first one missing. The container
 * field is not looked up; it is the root itself, so it and getRoot refer to the same view.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView codeBt;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText tel;

  @NonNull
  public final ImageView wechat;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText code,
      @NonNull TextView codeBt, @NonNull LinearLayout container, @NonNull Button login,
      @NonNull EditText tel, @NonNull ImageView wechat) {
    this.rootView = rootView;
    this.code = code;
    this.codeBt = codeBt;
    this.container = container;
    this.login = login;
    this.tel = tel;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater; parent only lets it build layout params. The
    // root is added by hand when requested, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order code, code_bt, login, tel, wechat. The first null breaks out with
    // id still set to it, and later views are not searched.
    missingId: {
      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.code_bt;
      TextView codeBt = ViewBindings.findChildViewById(rootView, id);
      if (codeBt == null) {
        break missingId;
      }

      // container is the root cast directly, with no id lookup, so it can never trigger the
      // missing-view error. The cast throws ClassCastException if the root is not a LinearLayout,
      // before login is searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.tel;
      EditText tel = ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.wechat;
      ImageView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // rootView and container are passed as the same object. Changes made through
      // binding.container therefore apply to getRoot's view.
      return new FragmentLoginBinding((LinearLayout) rootView, code, codeBt, container, login, tel,
          wechat);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
