/*
 * Holds typed references to the views with IDs in the layout_image_history_item layout, whose root
 * is a LinearLayout. Callers either inflate the layout with one of the two inflate methods or pass
 * an already inflated root to bind. Both paths end in bind, which looks up all eighteen child
 * views in a fixed order. It builds the binding only when every view is found, so a returned
 * binding never holds a null field. The first absent ID stops the lookup and is reported by
 * resource name in a NullPointerException.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;
import com.yf.accept.photograph.view.CustomRoundAngleImageView;

public final class LayoutImageHistoryItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. The public fields below are the views that
   * bind found under this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView a;

  @NonNull
  public final CustomRoundAngleImageView alpha;

  @NonNull
  public final CustomRoundAngleImageView b;

  @NonNull
  public final CustomRoundAngleImageView c;

  @NonNull
  public final TextView count;

  @NonNull
  public final CustomRoundAngleImageView d;

  @NonNull
  public final LinearLayout imagesLn;

  @NonNull
  public final TextView lou;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView node;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView project;

  @NonNull
  public final Button pzBt;

  @NonNull
  public final ConstraintLayout pzCn;

  @NonNull
  public final TextView pzTv;

  @NonNull
  public final LinearLayout show;

  @NonNull
  public final TextView time;

  /**
   * Only bind calls this constructor, and only after every argument has been checked for null, so
   * each instance is complete when it is created.
   */
  private LayoutImageHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRoundAngleImageView a, @NonNull CustomRoundAngleImageView alpha,
      @NonNull CustomRoundAngleImageView b,
      @NonNull CustomRoundAngleImageView c, @NonNull TextView count,
      @NonNull CustomRoundAngleImageView d, @NonNull LinearLayout imagesLn,
      @NonNull TextView lou, @NonNull TextView name, @NonNull TextView node,
      @NonNull TextView note, @NonNull TextView point, @NonNull TextView project,
      @NonNull Button pzBt, @NonNull ConstraintLayout pzCn, @NonNull TextView pzTv,
      @NonNull LinearLayout show, @NonNull TextView time) {
    this.rootView = rootView;
    this.a = a;
    this.alpha = alpha;
    this.b = b;
    this.c = c;
    this.count = count;
    this.d = d;
    this.imagesLn = imagesLn;
    this.lou = lou;
    this.name = name;
    this.node = node;
    this.note = note;
    this.point = point;
    this.project = project;
    this.pzBt = pzBt;
    this.pzCn = pzCn;
    this.pzTv = pzTv;
    this.show = show;
    this.time = time;
  }

  /**
   * Returns the same LinearLayout object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * to anything.
   */
  @NonNull
  public static LayoutImageHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false makes the inflater build the root's LayoutParams from
   * parent without attaching it. The root is then added by addView when attachToParent is true, so
   * in that case parent must be non-null. Either way the result comes from bind.
   */
  @NonNull
  public static LayoutImageHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_image_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageHistoryItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names exactly the view that was not found.
    int id;
    // Labeled block used as a single failure exit: any break jumps past the return to the
    // exception code below. Lookups run in this order, so if both count and time were absent the
    // error would name count.
    missingId: {
      id = R.id.a;
      CustomRoundAngleImageView a = ViewBindings.findChildViewById(rootView, R.id.a);
      if (a == null) {
        break missingId;
      }

      id = R.id.alpha;
      CustomRoundAngleImageView alpha = ViewBindings.findChildViewById(rootView, R.id.alpha);
      if (alpha == null) {
        break missingId;
      }

      id = R.id.b;
      CustomRoundAngleImageView b = ViewBindings.findChildViewById(rootView, R.id.b);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      CustomRoundAngleImageView c = ViewBindings.findChildViewById(rootView, R.id.c);
      if (c == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, R.id.count);
      if (count == null) {
        break missingId;
      }

      id = R.id.d;
      CustomRoundAngleImageView d = ViewBindings.findChildViewById(rootView, R.id.d);
      if (d == null) {
        break missingId;
      }

      id = R.id.images_ln;
      LinearLayout imagesLn = ViewBindings.findChildViewById(rootView, R.id.images_ln);
      if (imagesLn == null) {
        break missingId;
      }

      id = R.id.lou;
      TextView lou = ViewBindings.findChildViewById(rootView, R.id.lou);
      if (lou == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.node;
      TextView node = ViewBindings.findChildViewById(rootView, R.id.node);
      if (node == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, R.id.note);
      if (note == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, R.id.point);
      if (point == null) {
        break missingId;
      }

      id = R.id.project;
      TextView project = ViewBindings.findChildViewById(rootView, R.id.project);
      if (project == null) {
        break missingId;
      }

      id = R.id.pz_bt;
      Button pzBt = ViewBindings.findChildViewById(rootView, R.id.pz_bt);
      if (pzBt == null) {
        break missingId;
      }

      id = R.id.pz_cn;
      ConstraintLayout pzCn = ViewBindings.findChildViewById(rootView, R.id.pz_cn);
      if (pzCn == null) {
        break missingId;
      }

      id = R.id.pz_tv;
      TextView pzTv = ViewBindings.findChildViewById(rootView, R.id.pz_tv);
      if (pzTv == null) {
        break missingId;
      }

      id = R.id.show;
      LinearLayout show = ViewBindings.findChildViewById(rootView, R.id.show);
      if (show == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have succeeded. The cast assumes the layout's root
      // is a LinearLayout. Any other root type throws ClassCastException here rather than the
      // NullPointerException below.
      return new LayoutImageHistoryItemBinding((LinearLayout) rootView, a, alpha,
          b, c, count, d, imagesLn, lou, name, node, note,
          point, project, pzBt, pzCn, pzTv, show, time);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // For example, if pz_bt were absent the name would end in id/pz_bt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
