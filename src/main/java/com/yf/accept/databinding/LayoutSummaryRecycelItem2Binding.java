/*
 * Binds the six child views of the summary item layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required ID in a fixed order and throws a NullPointerException naming
 * the first ID it cannot find. The root is cast to LinearLayout, so a layout with any other root
 * type fails with a ClassCastException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class LayoutSummaryRecycelItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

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

  private LayoutSummaryRecycelItem2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView name, @NonNull TextView pizhu,
      @NonNull Button pizhuBt, @NonNull TextView pname, @NonNull TextView time) {
    this.rootView = rootView;
    this.content = content;
    this.name = name;
    this.pizhu = pizhu;
    this.pizhuBt = pizhuBt;
    this.pname = pname;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSummaryRecycelItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSummaryRecycelItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so bind receives the inflated root
    // and not the parent; the root is added by hand afterwards only when asked, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.layout_summary_recycel_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSummaryRecycelItem2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. For example, if content and name are found but pizhu is not, id is R.id.pizhu and
    // the message names that resource.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      // The root is cast only after every child has been found, so a missing child is reported
      // before a wrong root type.
      return new LayoutSummaryRecycelItem2Binding((LinearLayout) rootView, content, name, pizhu,
          pizhuBt, pname, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
