/*
 * Holds typed references to the activity_base layout: a LinearLayout root with a title include and
 * a FrameLayout container below it. The inflate overloads inflate the layout and pass its root to
 * bind. bind checks the container first, then the title, and wraps the title view in a nested
 * binding. A missing view raises a NullPointerException naming its id.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final LayoutCustomTitleBinding layoutTitle;

  private ActivityBaseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutContainer, @NonNull LayoutCustomTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout itself for bind. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      // The container is checked before the title. If both are missing, the exception names
      // layoutContainer.
      id = R.id.layoutContainer;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // This wraps the found title view in its own binding, which is stored in place of the raw
      // view.
      LayoutCustomTitleBinding binding_layoutTitle = LayoutCustomTitleBinding.bind(layoutTitle);

      return new ActivityBaseBinding((LinearLayout) rootView, layoutContainer,
          binding_layoutTitle);
    }
    // Only the break path reaches here. getResourceName turns the stored int id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
