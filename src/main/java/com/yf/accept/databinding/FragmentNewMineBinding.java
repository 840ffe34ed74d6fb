/*
 * Holds typed references to the fragment_new_mine layout: a LinearLayout root with an avatar
 * ImageView and five TextViews, one of which is btnLogout. Both inflate overloads pass the
 * inflated root to bind. bind resolves the six children by id in declaration order and builds the
 * object only when all are found, so every field is non-null. Any absent child makes bind throw,
 * naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class FragmentNewMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so the view with this id must be a TextView or subclass; click
   * handling is set on it by the owner, not here.
   */
  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances can only come from bind after all six references have been checked.
   */
  private FragmentNewMineBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogout,
      @NonNull ImageView ivAvatar, @NonNull TextView tvAboutUs, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.ivAvatar = ivAvatar;
    this.tvAboutUs = tvAboutUs;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching and returning the parent, so bind gets the inflated
    // root; the parent, if any, still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_new_mine, parent, false);
    // Passing attachToParent true without a parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMineBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // The order of checks decides the message. If btnLogout and tvPhone are both missing, only
      // btnLogout is reported.
      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAboutUs;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type fails with a ClassCastException.
      return new FragmentNewMineBinding((LinearLayout) rootView, btnLogout, ivAvatar, tvAboutUs,
          tvName, tvPhone, tvVersion);
    }
    // Reached only via a break, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
