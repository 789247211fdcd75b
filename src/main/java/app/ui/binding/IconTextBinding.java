/*
 * Binds a LinearLayout holding an ImageView icon and a TextView label, reached either by binding
 * an existing view or by inflating the iconText layout and binding it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class IconTextBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageView icon;

  public final TextView label;

  private IconTextBinding(LinearLayout root, ImageView icon, TextView label) {
    this.root = root;
    this.icon = icon;
    this.label = label;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The icon is looked up under ResourceIds.badge and the label under ResourceIds.iconLabel, in
   * that order. The first null breaks out with id still holding that lookup's id, so a layout
   * missing both views reports badge.
   */
  public static IconTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.badge;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.iconLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new IconTextBinding((LinearLayout) rootView, icon, label);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Returns bind of the inflated root even when that root is added to parent.
    View root = inflater.inflate(LayoutIds.iconText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
