/*
 * Keeps typed references to the views of the activity_writer layout: a submit Button, an EditText
 * and the root LinearLayout. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up the two children by id and builds the instance only if both exist.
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

public final class ActivityWriterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * The same object as rootView. It is set from the root itself, not found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText writer;

  private ActivityWriterBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout container, @NonNull EditText writer) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.writer = writer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root instead of parent. parent must be non-null
    // if attachToParent is true, because of the addView call below.
    View root = inflater.inflate(R.layout.activity_writer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // No lookup happens here, so this step can never trigger the missing-view error. id still
      // holds R.id.btn_submit at this point, but it is overwritten before the next lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.writer;
      EditText writer = ViewBindings.findChildViewById(rootView, id);
      if (writer == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new ActivityWriterBinding((LinearLayout) rootView, btnSubmit, container, writer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
