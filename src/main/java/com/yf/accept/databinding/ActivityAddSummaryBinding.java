/*
 * Holds typed references to the views of the activity_add_summary layout so that callers need no
 * lookups of their own. The inflate overloads inflate the layout and pass its root to bind, or a
 * caller can call bind on a root it has already inflated. bind looks up each required child by id
 * in a fixed order. It builds the binding only when every child is found; otherwise it throws,
 * naming the first id it missed.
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

public final class ActivityAddSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView time;

  private ActivityAddSummaryBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
      @NonNull ImageView leftBack, @NonNull Button submit, @NonNull TextView time) {
    this.rootView = rootView;
    this.content = content;
    this.leftBack = leftBack;
    this.submit = submit;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand keeps root as the inflated layout itself.
    // With attachToRoot true, LayoutInflater would return the parent instead, and bind would then
    // search the wrong view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSummaryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // The labeled block runs the lookups in order. Any null breaks out to the throw below, and a
    // full set returns from inside the block.
    missingId: {
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.left_back;
      ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ActivityAddSummaryBinding((LinearLayout) rootView, content, leftBack, submit,
          time);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message. If both submit and time are missing, only submit is reported, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
