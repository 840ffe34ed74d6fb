/*
 * Binds the add_place_item layout, whose root is a CardView holding a LinearLayout (history), an
 * EditText (notes), a RecyclerView (showImageRcy) and a TextView (type). inflate builds the tree
 * and passes it to bind. bind looks up the four children in that order and returns a binding whose
 * fields are all non-null, or throws naming the first id not found.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class AddPlaceItemBinding implements ViewBinding {
  /**
   * The root here is a CardView, so getRoot returns CardView and bind casts the root to it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout history;

  @NonNull
  public final EditText notes;

  @NonNull
  public final RecyclerView showImageRcy;

  @NonNull
  public final TextView type;

  private AddPlaceItemBinding(@NonNull CardView rootView, @NonNull LinearLayout history,
      @NonNull EditText notes, @NonNull RecyclerView showImageRcy, @NonNull TextView type) {
    this.rootView = rootView;
    this.history = history;
    this.notes = notes;
    this.showImageRcy = showImageRcy;
    this.type = type;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPlaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params. The addView below runs on
    // attachToParent and requires parent to be non-null.
    View root = inflater.inflate(R.layout.add_place_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPlaceItemBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message
    int id;
    // Every lookup sets id first and breaks on null, so the shared throw after the block names the
    // failed view. For example, if notes is missing, history passes, id becomes notes, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.history;
      LinearLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.notes;
      EditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      // The field showImageRcy is filled from the underscored id show_image_rcy. A layout without
      // that id fails with show_image_rcy in the message.
      id = R.id.show_image_rcy;
      RecyclerView showImageRcy = ViewBindings.findChildViewById(rootView, id);
      if (showImageRcy == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // This return is reached only when all four views were found. A root that is not a CardView
      // throws ClassCastException here.
      return new AddPlaceItemBinding((CardView) rootView, history, notes, showImageRcy, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
