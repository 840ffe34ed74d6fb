/*
 * Holds typed references to a list-item layout: a LinearLayout root containing seven TextViews, a
 * RecyclerView and a Button. Both inflate overloads inflate the layout and hand the root to bind.
 * bind resolves all nine children in the fixed order beizhu, image_preview, lname, name, pizhu,
 * pizhu_bt, pname, time, user. If any id is absent, bind throws with the name of the first missing
 * one, so a binding is only returned when every field can be set. The fields are final and are
 * never reassigned after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class LayoutHistoryItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beizhu;

  @NonNull
  public final RecyclerView imagePreview;

  @NonNull
  public final TextView lname;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pizhu;

  @NonNull
  public final Button pizhuBt;

  @NonNull
  public final TextView pname;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView user;

  /**
   * Takes every child already resolved by bind. The constructor is private, so inflate and bind
   * are the only ways to create an instance.
   */
  private LayoutHistoryItem2Binding(@NonNull LinearLayout rootView, @NonNull TextView beizhu,
      @NonNull RecyclerView imagePreview, @NonNull TextView lname, @NonNull TextView name,
      @NonNull TextView pizhu, @NonNull Button pizhuBt, @NonNull TextView pname,
      @NonNull TextView time, @NonNull TextView user) {
    this.rootView = rootView;
    this.beizhu = beizhu;
    this.imagePreview = imagePreview;
    this.lname = lname;
    this.name = name;
    this.pizhu = pizhu;
    this.pizhuBt = pizhuBt;
    this.pname = pname;
    this.time = time;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistoryItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The branch below performs the
    // attach, and a null parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_history_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistoryItem2Binding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order and each one first stores its id. For example, if the
    // first five views resolve but pizhu_bt is absent, the break leaves id at pizhu_bt and the
    // message ends with its resource name. Later ids such as pname are then never checked.
    missingId: {
      id = R.id.beizhu;
      TextView beizhu = ViewBindings.findChildViewById(rootView, id);
      if (beizhu == null) {
        break missingId;
      }

      id = R.id.image_preview;
      RecyclerView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.lname;
      TextView lname = ViewBindings.findChildViewById(rootView, id);
      if (lname == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pizhu;
      TextView pizhu = ViewBindings.findChildViewById(rootView, id);
      if (pizhu == null) {
        break missingId;
      }

      id = R.id.pizhu_bt;
      // The result is assigned to a Button. If the view with pizhu_bt has another type, a
      // ClassCastException is thrown rather than the missing-view error.
      Button pizhuBt = ViewBindings.findChildViewById(rootView, id);
      if (pizhuBt == null) {
        break missingId;
      }

      id = R.id.pname;
      TextView pname = ViewBindings.findChildViewById(rootView, id);
      if (pname == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise a ClassCastException is thrown.
      return new LayoutHistoryItem2Binding((LinearLayout) rootView, beizhu, imagePreview, lname,
          name, pizhu, pizhuBt, pname, time, user);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
