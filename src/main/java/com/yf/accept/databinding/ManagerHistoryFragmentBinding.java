/*
 * Binds the history fragment layout: a drawer root holding date pickers, two spinners, search,
 * clean and submit text views, a pull-to-refresh layout and the history list. The inflate
 * overloads build the tree and pass its root to bind. bind resolves thirteen child IDs in a fixed
 * order, treats the root as the drawer, and throws a NullPointerException naming the first ID it
 * cannot find. Callers then use the public fields directly.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yf.accept.R;
import com.yf.accept.photograph.activitys.history.view.HistoryRecycle;

public final class ManagerHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView clean;

  @NonNull
  public final LinearLayout container;

  /**
   * Same object as the root; it is never looked up as a child.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final TextView endDatePicker;

  /**
   * A project view type; if a view with this ID has another class, the assignment in bind fails
   * with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final HistoryRecycle historyRcy;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final TextView louTitle;

  /**
   * A third-party pull-to-refresh container; it is found by ID like the other children, so the
   * layout must declare it with this exact ID.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView search;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final TextView startDatePicker;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView textView2;

  private ManagerHistoryFragmentBinding(@NonNull DrawerLayout rootView, @NonNull TextView clean,
      @NonNull LinearLayout container, @NonNull DrawerLayout drawer,
      @NonNull TextView endDatePicker, @NonNull HistoryRecycle historyRcy,
      @NonNull ImageView leftBack, @NonNull TextView louTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView search,
      @NonNull Spinner spinner1, @NonNull Spinner spinner2, @NonNull TextView startDatePicker,
      @NonNull TextView submit, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.clean = clean;
    this.container = container;
    this.drawer = drawer;
    this.endDatePicker = endDatePicker;
    this.historyRcy = historyRcy;
    this.leftBack = leftBack;
    this.louTitle = louTitle;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.startDatePicker = startDatePicker;
    this.submit = submit;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagerHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagerHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.manager_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagerHistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's ID. For example, if everything
    // through search is found but spinner_1 is missing, id is R.id.spinner_1 and only that name
    // appears in the error.
    missingId: {
      id = R.id.clean;
      TextView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is cast instead of checked, and it cannot be the
      // missing view.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.end_date_picker;
      TextView endDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (endDatePicker == null) {
        break missingId;
      }

      id = R.id.history_rcy;
      HistoryRecycle historyRcy = ViewBindings.findChildViewById(rootView, id);
      if (historyRcy == null) {
        break missingId;
      }

      id = R.id.left_back;
      ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.lou_title;
      TextView louTitle = ViewBindings.findChildViewById(rootView, id);
      if (louTitle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.spinner_1;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.spinner_2;
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.start_date_picker;
      TextView startDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (startDatePicker == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new ManagerHistoryFragmentBinding((DrawerLayout) rootView, clean, container, drawer,
          endDatePicker, historyRcy, leftBack, louTitle, refreshLayout, search, spinner1, spinner2,
          startDatePicker, submit, textView2);
    }
    // The numeric ID is turned into its full resource name so the exception names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
