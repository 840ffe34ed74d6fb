/*
 * Gives typed access to the views of the activity_photoraph layout, so callers never look ids up
 * themselves. inflate builds the view tree from that layout and passes its root to bind. bind
 * finds each of eighteen required views by id, casts the root to FrameLayout and stores everything
 * in final fields. A built object never changes, and getRoot always returns the same root view. If
 * any required view is missing under the root, bind throws a NullPointerException naming that id,
 * so a partly filled binding is never returned.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class ActivityPhotoraphBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and reached only through getRoot. bind casts it
   * to FrameLayout, so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final LinearLayout head;

  /**
   * Found under the id label_4. The underscore in a resource id drops out of the field name, as
   * lou_1 becomes lou1 and node_label becomes nodeLabel.
   */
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
   * Typed as plain View because bind looks it up without asking for a narrower widget type.
   */
  @NonNull
  public final View shade;

  @NonNull
  public final Button submit;

  /**
   * Private, so instances come only from bind, which has checked that every argument is non-null
   * before calling.
   */
  private ActivityPhotoraphBinding(@NonNull FrameLayout rootView, @NonNull ImageView add,
      @NonNull LinearLayout contentPanel, @NonNull LinearLayout head,
      @NonNull LinearLayout label4, @NonNull TextView location, @NonNull TextView lou1,
      @NonNull TextView lou2, @NonNull TextView lou3, @NonNull TextView lou4, @NonNull TextView node1,
      @NonNull TextView node2, @NonNull LinearLayout nodeLabel, @NonNull RecyclerView placeRcy,
      @NonNull TextView project1, @NonNull TextView project2, @NonNull LinearLayout projectLabel,
      @NonNull View shade, @NonNull Button submit) {
    this.rootView = rootView;
    this.add = add;
    this.contentPanel = contentPanel;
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
    this.shade = shade;
    this.submit = submit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can build layout params for
    // the root from it. Attaching is done by hand below because inflate with attach set to true
    // returns the parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_photoraph, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoraphBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is then reported.
    int id;
    // Lookups run in a fixed order, and id always holds the one last tried. If both shade and
    // submit were missing, id would still be R.id.shade when the break lands, so only shade is
    // named.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.head;
      LinearLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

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

      id = R.id.shade;
      View shade = ViewBindings.findChildViewById(rootView, id);
      if (shade == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have succeeded.
      return new ActivityPhotoraphBinding((FrameLayout) rootView, add, contentPanel, head, label4,
          location, lou1, lou2, lou3, lou4, node1, node2, nodeLabel, placeRcy, project1, project2,
          projectLabel, shade, submit);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
