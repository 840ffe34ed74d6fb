/*
 * Holds typed references to the four required views of the activity_search layout: an EditText
 * input, a back ImageView, a RecyclerView and a submit Button. inflate creates the tree, and bind
 * checks each child in turn and throws on the first one absent. After a successful bind the fields
 * never change.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final Button submit;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull ImageView leftBack, @NonNull RecyclerView recycle, @NonNull Button submit) {
    this.rootView = rootView;
    this.input = input;
    this.leftBack = leftBack;
    this.recycle = recycle;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; with no parent, the root's own layout params are not applied until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The Java field is leftBack but the resource id is left_back; renaming the id in the layout
      // means changing this lookup to match.
      id = R.id.left_back;
      ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded; the root must be a LinearLayout for the cast
      // to hold.
      return new ActivitySearchBinding((LinearLayout) rootView, input, leftBack, recycle, submit);
    }
    // Reports, for example, the name of R.id.recycle when input and left_back exist but the list
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
