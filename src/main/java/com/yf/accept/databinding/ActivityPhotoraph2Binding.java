/*
 * Binds the activity_photoraph2 layout to thirteen required child views: several LinearLayout
 * areas, text views, an ImageView, a RecyclerView, a Button and a Spinner. inflate builds the tree
 * and hands it to bind. bind looks up each child by id in a fixed order and returns a binding only
 * when all thirteen are found. Otherwise it throws a NullPointerException naming the first missing
 * id. Fields are final and set once by the private constructor, so a returned binding never holds
 * a null view.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class ActivityPhotoraph2Binding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. Any other root type throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationArea;

  @NonNull
  public final ImageView locationTag;

  @NonNull
  public final TextView lou;

  @NonNull
  public final LinearLayout louArea;

  @NonNull
  public final RecyclerView placeRcy;

  @NonNull
  public final TextView project;

  @NonNull
  public final LinearLayout projectArea;

  @NonNull
  public final LinearLayout stageArea;

  @NonNull
  public final TextView stageName;

  @NonNull
  public final Button submit;

  @NonNull
  public final Spinner switchType;

  private ActivityPhotoraph2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout head,
      @NonNull TextView location, @NonNull LinearLayout locationArea,
      @NonNull ImageView locationTag, @NonNull TextView lou, @NonNull LinearLayout louArea,
      @NonNull RecyclerView placeRcy, @NonNull TextView project,
      @NonNull LinearLayout projectArea, @NonNull LinearLayout stageArea,
      @NonNull TextView stageName, @NonNull Button submit, @NonNull Spinner switchType) {
    this.rootView = rootView;
    this.head = head;
    this.location = location;
    this.locationArea = locationArea;
    this.locationTag = locationTag;
    this.lou = lou;
    this.louArea = louArea;
    this.placeRcy = placeRcy;
    this.project = project;
    this.projectArea = projectArea;
    this.stageArea = stageArea;
    this.stageName = stageName;
    this.submit = submit;
    this.switchType = switchType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoraph2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoraph2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params for the root here. If attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.activity_photoraph2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoraph2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so a break leaves the id of the view that was
      // not found.
      id = R.id.head;
      LinearLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // Resource ids use underscores while the fields are camelCase, so R.id.location_area is
      // stored as locationArea. A rename must change both sides.
      id = R.id.location_area;
      LinearLayout locationArea = ViewBindings.findChildViewById(rootView, id);
      if (locationArea == null) {
        break missingId;
      }

      id = R.id.location_tag;
      ImageView locationTag = ViewBindings.findChildViewById(rootView, id);
      if (locationTag == null) {
        break missingId;
      }

      id = R.id.lou;
      TextView lou = ViewBindings.findChildViewById(rootView, id);
      if (lou == null) {
        break missingId;
      }

      id = R.id.lou_area;
      LinearLayout louArea = ViewBindings.findChildViewById(rootView, id);
      if (louArea == null) {
        break missingId;
      }

      // Only the RecyclerView is found here; adapter and layout manager setup are left to whoever
      // holds the binding.
      id = R.id.place_rcy;
      RecyclerView placeRcy = ViewBindings.findChildViewById(rootView, id);
      if (placeRcy == null) {
        break missingId;
      }

      id = R.id.project;
      TextView project = ViewBindings.findChildViewById(rootView, id);
      if (project == null) {
        break missingId;
      }

      id = R.id.project_area;
      LinearLayout projectArea = ViewBindings.findChildViewById(rootView, id);
      if (projectArea == null) {
        break missingId;
      }

      id = R.id.stage_area;
      LinearLayout stageArea = ViewBindings.findChildViewById(rootView, id);
      if (stageArea == null) {
        break missingId;
      }

      id = R.id.stage_name;
      TextView stageName = ViewBindings.findChildViewById(rootView, id);
      if (stageName == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The last of thirteen lookups, so reaching the constructor call means every one returned
      // non-null.
      id = R.id.switch_type;
      Spinner switchType = ViewBindings.findChildViewById(rootView, id);
      if (switchType == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Swapping two
      // views of the same type, such as lou and project, would compile but store them in the wrong
      // fields.
      return new ActivityPhotoraph2Binding((LinearLayout) rootView, head, location, locationArea,
          locationTag, lou, louArea, placeRcy, project, projectArea, stageArea, stageName, submit,
          switchType);
    }
    // For example, if stage_name is absent, the ten lookups before it succeed, id is
    // R.id.stage_name, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
