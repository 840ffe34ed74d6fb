/*
 * Gives typed access to the activity_material_supplier_manage layout: a create button, a search
 * EditText, a RecyclerView and the included title as a nested binding. inflate inflates the layout
 * and passes the root to bind. bind finds the four required children in a fixed order and builds
 * the instance only if all are present. Otherwise it throws an exception naming the first missing
 * ID.
 */
package com.yf.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yf.accept.R;

public final class ActivityMaterialSupplierManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreateNew;

  @NonNull
  public final EditText editSearchName;

  /**
   * A binding for the included title, not its view. Reach the title's children through it.
   */
  @NonNull
  public final LayoutCustomTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvSupplier;

  /**
   * Private, so the only way to obtain an instance is through bind, after all references are
   * resolved.
   */
  private ActivityMaterialSupplierManageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCreateNew, @NonNull EditText editSearchName,
      @NonNull LayoutCustomTitleBinding layoutTitle, @NonNull RecyclerView rvSupplier) {
    this.rootView = rootView;
    this.btnCreateNew = btnCreateNew;
    this.editSearchName = editSearchName;
    this.layoutTitle = layoutTitle;
    this.rvSupplier = rvSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialSupplierManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialSupplierManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false so bind gets the layout root. It is added to
    // parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_material_supplier_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialSupplierManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID in id before searching. The first null result breaks out with that
    // ID. For example, a missing editSearchName is reported before layoutTitle and rvSupplier are
    // tried.
    missingId: {
      id = R.id.btnCreateNew;
      Button btnCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNew == null) {
        break missingId;
      }

      id = R.id.editSearchName;
      EditText editSearchName = ViewBindings.findChildViewById(rootView, id);
      if (editSearchName == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wraps the included view in its own binding before rvSupplier is searched for.
      LayoutCustomTitleBinding binding_layoutTitle = LayoutCustomTitleBinding.bind(layoutTitle);

      id = R.id.rvSupplier;
      RecyclerView rvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (rvSupplier == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is another view type.
      return new ActivityMaterialSupplierManageBinding((LinearLayout) rootView, btnCreateNew,
          editSearchName, binding_layoutTitle, rvSupplier);
    }
    // Only reached on a missing view. The ID is translated to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
