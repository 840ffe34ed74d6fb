/*
 * Holds typed references to the activity_finish layout, a LinearLayout root with sixteen further
 * views, for code that fills them in. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up fifteen of the views by id, one at a time in a fixed order. The container
 * field gets no lookup: it is the root itself. A binding is built only when every lookup succeeds.
 * Otherwise the first id not found is turned into its resource name and thrown in a
 * NullPointerException.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class ActivityFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  /**
   * This is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final LinearLayout label4;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView lou1;

  @NonNull
  public final TextView lou2;

  @NonNull
  public final TextView lou3;

  @NonNull
  public final TextView lou4;

  @NonNull
  public final TextView node1;

  @NonNull
  public final TextView node2;

  @NonNull
  public final LinearLayout nodeLabel;

  @NonNull
  public final RecyclerView placeRcy;

  @NonNull
  public final TextView project1;

  @NonNull
  public final TextView project2;

  @NonNull
  public final LinearLayout projectLabel;

  /**
   * The constructor is private and takes its arguments by position. Only bind calls it, after
   * every lookup has succeeded, so no field is ever null.
   */
  private ActivityFinishBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull LinearLayout container, @NonNull LinearLayout head, @NonNull LinearLayout label4,
      @NonNull TextView location, @NonNull TextView lou1, @NonNull TextView lou2,
      @NonNull TextView lou3, @NonNull TextView lou4, @NonNull TextView node1,
      @NonNull TextView node2, @NonNull LinearLayout nodeLabel,
      @NonNull RecyclerView placeRcy, @NonNull TextView project1, @NonNull TextView project2,
      @NonNull LinearLayout projectLabel) {
    this.rootView = rootView;
    this.add = add;
    this.container = container;
    this.head = head;
    this.label4 = label4;
    this.location = location;
    this.lou1 = lou1;
    this.lou2 = lou2;
    this.lou3 = lou3;
    this.lou4 = lou4;
    this.node1 = node1;
    this.node2 = node2;
    this.nodeLabel = nodeLabel;
    this.placeRcy = placeRcy;
    this.project1 = project1;
    this.project2 = project2;
    this.projectLabel = projectLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated LinearLayout for bind. The view joins the parent
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first null. The reported id is therefore the
      // earliest missing one in this sequence, not in the layout's order.
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      // The container is taken from the root by a cast, not by an id lookup. If the root is not a
      // LinearLayout, this throws a ClassCastException, and only after add has already been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.head;
      LinearLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // Resource ids keep their underscores while the fields drop them, so label_4 is bound to
      // label4. The same holds for lou_1 through lou_4, node_1, node_2, node_label, place_rcy,
      // project_1, project_2 and project_label.
      id = R.id.label_4;
      LinearLayout label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.lou_1;
      TextView lou1 = ViewBindings.findChildViewById(rootView, id);
      if (lou1 == null) {
        break missingId;
      }

      id = R.id.lou_2;
      TextView lou2 = ViewBindings.findChildViewById(rootView, id);
      if (lou2 == null) {
        break missingId;
      }

      id = R.id.lou_3;
      TextView lou3 = ViewBindings.findChildViewById(rootView, id);
      if (lou3 == null) {
        break missingId;
      }

      id = R.id.lou_4;
      TextView lou4 = ViewBindings.findChildViewById(rootView, id);
      if (lou4 == null) {
        break missingId;
      }

      id = R.id.node_1;
      TextView node1 = ViewBindings.findChildViewById(rootView, id);
      if (node1 == null) {
        break missingId;
      }

      id = R.id.node_2;
      TextView node2 = ViewBindings.findChildViewById(rootView, id);
      if (node2 == null) {
        break missingId;
      }

      id = R.id.node_label;
      LinearLayout nodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (nodeLabel == null) {
        break missingId;
      }

      id = R.id.place_rcy;
      RecyclerView placeRcy = ViewBindings.findChildViewById(rootView, id);
      if (placeRcy == null) {
        break missingId;
      }

      id = R.id.project_1;
      TextView project1 = ViewBindings.findChildViewById(rootView, id);
      if (project1 == null) {
        break missingId;
      }

      id = R.id.project_2;
      TextView project2 = ViewBindings.findChildViewById(rootView, id);
      if (project2 == null) {
        break missingId;
      }

      id = R.id.project_label;
      LinearLayout projectLabel = ViewBindings.findChildViewById(rootView, id);
      if (projectLabel == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many of them share the type
      // TextView, so swapping two of them would still compile but would bind the wrong views.
      return new ActivityFinishBinding((LinearLayout) rootView, add, container, head, label4,
          location, lou1, lou2, lou3, lou4, node1, node2, nodeLabel, placeRcy, project1, project2,
          projectLabel);
    }
    // The id holds the last value assigned before the break. For example, a missing project_2 is
    // reported only after every earlier lookup has succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
