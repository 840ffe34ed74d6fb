/*
 * Keeps typed references to the views of the activity_tree_list layout: a RecyclerView, two
 * ImageViews and a Button. The inflate overloads inflate the layout and delegate to bind, which
 * finds each child by id and builds the instance only if all four are present. If any is missing,
 * bind throws instead of returning a partial binding.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class ActivityTreeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView idRecycler;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final ImageView search;

  @NonNull
  public final Button submit;

  private ActivityTreeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView idRecycler, @NonNull ImageView leftBack, @NonNull ImageView search,
      @NonNull Button submit) {
    this.rootView = rootView;
    this.idRecycler = idRecycler;
    this.leftBack = leftBack;
    this.search = search;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the inflated root, not parent. Attaching, when
    // requested, is done by hand on the next lines, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_tree_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreeListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The four lookups run in this order, and id always holds the id of the view being searched.
      // For example, if search is missing, id_recycler and left_back are found and the error names
      // search, while submit is never checked.
      id = R.id.id_recycler;
      RecyclerView idRecycler = ViewBindings.findChildViewById(rootView, id);
      if (idRecycler == null) {
        break missingId;
      }

      id = R.id.left_back;
      ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Built only after every lookup returned a view.
      return new ActivityTreeListBinding((LinearLayout) rootView, idRecycler, leftBack, search,
          submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
