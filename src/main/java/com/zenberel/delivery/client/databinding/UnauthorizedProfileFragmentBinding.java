/*
 * Holds the four views of unauthorized_profile_fragment under a LinearLayout root: a RecyclerView,
 * a BaseLinearLayout panel and two buttons. The layout ids are snake_case while the fields are
 * camelCase, so the lookups use ids such as R.id.item_list and not the field names. Every instance
 * comes from bind, which returns only when all four views are found.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseLinearLayout;

/**
 * Views of the unauthorized_profile_fragment layout.
 */
public final class UnauthorizedProfileFragmentBinding implements ViewBinding {
  /**
   * This is the root as handed to bind, cast to LinearLayout.
   */
  private final LinearLayout root_;

  public final RecyclerView itemList;
  /**
   * The view with id info_panel must be a BaseLinearLayout or a subclass of it. Otherwise the
   * assignment in bind fails at run time.
   */
  public final BaseLinearLayout infoPanel;
  public final Button primaryButton;
  public final Button secondaryButton;

  private UnauthorizedProfileFragmentBinding(LinearLayout root_, RecyclerView itemList, BaseLinearLayout infoPanel, Button primaryButton, Button secondaryButton) {
    this.root_ = root_;
    this.itemList = itemList;
    this.infoPanel = infoPanel;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  public LinearLayout getRoot() {
    return root_;
  }

  /**
   * Delegates with a null parent and no attaching.
   */
  public static UnauthorizedProfileFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. attachToParent true adds the root afterwards and requires
   * a non-null parent.
   */
  public static UnauthorizedProfileFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unauthorized_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order item_list, info_panel, primary_button, secondary_button. The
   * message uses the resource name, so a missing primary_button is reported as id/primary_button
   * and not as primaryButton.
   */
  public static UnauthorizedProfileFragmentBinding bind(View view_) {
    int id;
    missingId: {
      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(view_, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.info_panel;
      BaseLinearLayout infoPanel = ViewBindings.findChildViewById(view_, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(view_, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(view_, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // A ClassCastException is thrown if view_ is not a LinearLayout.
      return new UnauthorizedProfileFragmentBinding((LinearLayout) view_, itemList, infoPanel, primaryButton, secondaryButton);
    }
    // This runs only after a break and names the first id that was not found.
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
