/*
 * Inflates or wraps a dropdown form layout and exposes its views as typed final fields: the icon,
 * label, dropdown and footer, plus two layout containers. inflate creates the view hierarchy and
 * hands its root to bind. bind resolves each child by resource ID in a fixed order and throws with
 * the resource name of the first one it cannot find. The instance keeps no state beyond references
 * into that hierarchy.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.zenberel.delivery.client.ui.utils.DropdownView;

public final class DropdownFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Same object as the root view: bind casts rootView to LinearLayout for this field instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final LinearLayoutCompat linearCompat;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final DropdownView dropdown;

  @NonNull
  public final TextView footerView;

  private DropdownFormBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout formLayout,
      @NonNull LinearLayoutCompat linearCompat, @NonNull ImageView iconView,
      @NonNull TextView labelView, @NonNull DropdownView dropdown, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.formLayout = formLayout;
    this.linearCompat = linearCompat;
    this.iconView = iconView;
    this.labelView = labelView;
    this.dropdown = dropdown;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root rather than
    // parent, so bind always receives the right view. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(LayoutIds.dropdownForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownFormBinding bind(@NonNull View rootView) {
    // id always holds the resource ID of the lookup in progress, so after any break it names the
    // view that was not found.
    int id;
    missingId: {
      id = ResourceIds.contentLayout;
      // findChildViewById searches beneath rootView, so contentLayout must be a descendant, never
      // the root itself.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This cast runs only after the contentLayout check, so a missing contentLayout is reported
      // by name before a wrongly typed root could raise ClassCastException.
      LinearLayout formLayout = (LinearLayout) rootView;

      id = ResourceIds.linearCompat;
      LinearLayoutCompat linearCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearCompat == null) {
        break missingId;
      }

      id = ResourceIds.iconImage;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.labelText;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ResourceIds.dropdown;
      DropdownView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = ResourceIds.dropdownFooterText;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; rootView fills both the root and the
      // formLayout arguments.
      return new DropdownFormBinding((LinearLayout) rootView, contentLayout, formLayout, linearCompat, iconView, labelView, dropdown, footerView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // itself throws if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
