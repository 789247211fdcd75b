/*
 * Binds a ConstraintLayout with a title TextView and an ImageView icon, and exposes the root a
 * second time as container. bind checks the two children, then builds the binding; inflate
 * supplies a freshly inflated imageText tree to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ImageTextBinding2 implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView title;

  public final ImageView icon;

  /**
   * Same object as root; it is set from the cast rootView and is not found by id.
   */
  public final ConstraintLayout container;

  private ImageTextBinding2(ConstraintLayout root, TextView title, ImageView icon,
      ConstraintLayout container) {
    this.root = root;
    this.title = title;
    this.icon = icon;
    this.container = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The title comes from ResourceIds.heading and the icon from ResourceIds.icon. A null from
   * either ends the block, and the message names that id.
   */
  public static ImageTextBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.heading;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both children
      // were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ImageTextBinding2((ConstraintLayout) rootView, title, icon, container);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static ImageTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.imageText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
