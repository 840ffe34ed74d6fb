/*
 * Binds the adapter_material_name_and_count layout, a LinearLayout root with seven child views:
 * two nested LinearLayouts, three TextViews, an EditText and an ImageView. inflate builds the tree
 * and calls bind. bind checks the views in field order, editCount first and tvNameTitle last. It
 * stops at the first missing one, so the exception names only that view even when several are
 * absent.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class AdapterMaterialNameAndCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editCount;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout layoutInputCount;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  /**
   * Argument order matches the lookup order in bind, and all seven views must be passed non-null.
   */
  private AdapterMaterialNameAndCountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editCount, @NonNull ImageView ivSelect,
      @NonNull LinearLayout layoutInputCount, @NonNull LinearLayout layoutName,
      @NonNull TextView tvCountTitle, @NonNull TextView tvName, @NonNull TextView tvNameTitle) {
    this.rootView = rootView;
    this.editCount = editCount;
    this.ivSelect = ivSelect;
    this.layoutInputCount = layoutInputCount;
    this.layoutName = layoutName;
    this.tvCountTitle = tvCountTitle;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMaterialNameAndCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMaterialNameAndCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params while this
    // method still gets the new root back.
    View root = inflater.inflate(R.layout.adapter_material_name_and_count, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws, so callers that attach
      // must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMaterialNameAndCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so the error path knows which view failed. For
      // example, if editCount and ivSelect exist but layoutInputCount does not, the block breaks
      // with id equal to R.id.layoutInputCount, and the four later views are never searched for.
      id = R.id.editCount;
      EditText editCount = ViewBindings.findChildViewById(rootView, id);
      if (editCount == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layoutInputCount;
      LinearLayout layoutInputCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputCount == null) {
        break missingId;
      }

      id = R.id.layoutName;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.tvCountTitle;
      TextView tvCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      return new AdapterMaterialNameAndCountBinding((LinearLayout) rootView, editCount, ivSelect,
          layoutInputCount, layoutName, tvCountTitle, tvName, tvNameTitle);
    }
    // Converts the failing numeric ID into its resource name, so the message ends in
    // ":id/layoutInputCount" for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
