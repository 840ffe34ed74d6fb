/*
 * Keeps typed references to the views of the activity_summary layout so callers can reach them
 * without looking up ids. Both inflate methods inflate the layout and pass its root to bind. bind
 * can also be called on a view that is already inflated. bind looks up six required children by
 * id, in a fixed order, and hands them to the private constructor, so an instance exists only when
 * every view was found. The fields are final and never change after construction.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yf.accept.R;
import com.yf.accept.photograph.activitys.summary.view.SummaryRecycle;

public final class ActivitySummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addSummary;

  @NonNull
  public final SummaryRecycle content;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView startTime;

  private ActivitySummaryBinding(@NonNull LinearLayout rootView, @NonNull Button addSummary,
      @NonNull SummaryRecycle content, @NonNull TextView endTime, @NonNull ImageView leftBack,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.addSummary = addSummary;
    this.content = content;
    this.endTime = endTime;
    this.leftBack = leftBack;
    this.refreshLayout = refreshLayout;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached to anything and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, which is the view bind expects. parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so the break reports only the first missing view.
      // For example, if end_time is absent, add_summary and content are found, the block exits
      // with id equal to R.id.end_time, and refreshLayout and start_time are never searched.
      id = R.id.add_summary;
      Button addSummary = ViewBindings.findChildViewById(rootView, id);
      if (addSummary == null) {
        break missingId;
      }

      id = R.id.content;
      SummaryRecycle content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.left_back;
      ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded.
      return new ActivitySummaryBinding((LinearLayout) rootView, addSummary, content, endTime,
          leftBack, refreshLayout, startTime);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
