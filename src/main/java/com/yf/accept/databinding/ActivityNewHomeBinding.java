/*
 * Binds the activity_new_home layout, whose root is a RelativeLayout, to four typed child views:
 * two text views, a bottom container and a ViewPager2. inflate builds the tree and hands the root
 * to bind. bind looks up each child by id and returns a binding only when every one is found,
 * otherwise it throws naming the first missing id.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.yf.accept.R;

public final class ActivityNewHomeBinding implements ViewBinding {
  /**
   * A RelativeLayout, unlike the LinearLayout roots of the other bindings here. bind casts to this
   * type, so a differently typed root throws a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnHome;

  @NonNull
  public final TextView btnMine;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ViewPager2 vpNewHome;

  private ActivityNewHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnHome,
      @NonNull TextView btnMine, @NonNull LinearLayout layoutBottom,
      @NonNull ViewPager2 vpNewHome) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnMine = btnMine;
    this.layoutBottom = layoutBottom;
    this.vpNewHome = vpNewHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller is responsible for placing
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is then added to it
    // by addView.
    View root = inflater.inflate(R.layout.activity_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in field order, and each stores its id first so the failure message can name
      // it.
      id = R.id.btnHome;
      TextView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnMine;
      TextView btnMine = ViewBindings.findChildViewById(rootView, id);
      if (btnMine == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.vpNewHome;
      ViewPager2 vpNewHome = ViewBindings.findChildViewById(rootView, id);
      if (vpNewHome == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so no field is ever null.
      return new ActivityNewHomeBinding((RelativeLayout) rootView, btnHome, btnMine, layoutBottom,
          vpNewHome);
    }
    // For example, if vpNewHome is absent, the first three lookups pass, id is R.id.vpNewHome, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
