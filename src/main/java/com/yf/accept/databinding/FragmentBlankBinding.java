/*
 * Binds the fragment_blank layout, a LinearLayout root, to two EditTexts, a bind Button, a code_bt
 * TextView, a left_back ImageView and a container field. bind resolves five children by id in
 * field order and treats the root itself as container before building the binding. A missing child
 * aborts with a NullPointerException naming its resource. Snake-case ids such as code_bt and
 * left_back map to camel-case fields.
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

public final class FragmentBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bind;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView codeBt;

  /**
   * Holds the same object as rootView, so getRoot() and container refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final EditText tel;

  private FragmentBlankBinding(@NonNull LinearLayout rootView, @NonNull Button bind,
      @NonNull EditText code, @NonNull TextView codeBt, @NonNull LinearLayout container,
      @NonNull ImageView leftBack, @NonNull EditText tel) {
    this.rootView = rootView;
    this.bind = bind;
    this.code = code;
    this.codeBt = codeBt;
    this.container = container;
    this.leftBack = leftBack;
    this.tel = tel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bind;
      Button bind = ViewBindings.findChildViewById(rootView, id);
      if (bind == null) {
        break missingId;
      }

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

      // container is not looked up by id; the root is cast directly, so it can never be reported
      // missing. id keeps R.id.code_bt across this step, which has no effect because no break
      // follows.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.left_back;
      // A missing left_back is reported under that resource name, not as leftBack, since the
      // message is built from the id.
      ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.tel;
      EditText tel = ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      // rootView is cast twice, once for container and once for the root field, and both casts
      // yield the same object.
      return new FragmentBlankBinding((LinearLayout) rootView, bind, code, codeBt, container,
          leftBack, tel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
