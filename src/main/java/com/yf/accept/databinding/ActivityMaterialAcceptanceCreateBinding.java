/*
 * Gives typed access to the two required children of the activity_material_acceptance_create
 * layout: a FrameLayout container and the included title, which is exposed as a nested
 * LayoutCustomTitleBinding. The inflate methods inflate the layout and pass the root to bind. bind
 * checks each ID in order and builds the instance only when both are present. Otherwise it throws
 * an exception that names the first missing ID.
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

public final class ActivityMaterialAcceptanceCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  /**
   * Nested binding for the included title, built in bind from the title's view.
   */
  @NonNull
  public final LayoutCustomTitleBinding layoutTitle;

  private ActivityMaterialAcceptanceCreateBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMaterialAcceptanceCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialAcceptanceCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root. Attaching, when requested, goes
    // through addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_material_acceptance_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialAcceptanceCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the ID being sought, so the break path always knows which
    // view was missing. If layoutContainer is absent, layoutTitle is never looked up.
    missingId: {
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
      // The found view is wrapped into its own binding, and this class stores that binding in
      // place of the view.
      LayoutCustomTitleBinding binding_layoutTitle = LayoutCustomTitleBinding.bind(layoutTitle);

      // Requires the root to be a LinearLayout, or the cast throws.
      return new ActivityMaterialAcceptanceCreateBinding((LinearLayout) rootView, layoutContainer,
          binding_layoutTitle);
    }
    // Only reached via break. The ID is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
