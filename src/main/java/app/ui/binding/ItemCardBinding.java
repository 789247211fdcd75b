/*
 * Binds a card laid out as a LinearLayout root with an icon, a caption, a badge, a subtitle, a
 * ConstraintLayout container and a footer, and also exposes the root as row. inflate creates the
 * itemCard layout without attaching it, adds it when asked, and passes it to bind. bind returns a
 * binding only when every looked-up child exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ItemCardBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageView icon;

  public final TextView caption;

  public final ImageView badge;

  /**
   * Always the root LinearLayout itself; bind assigns it by cast and never searches for it.
   */
  public final LinearLayout row;

  public final TextView subtitle;

  public final ConstraintLayout container;

  public final TextView footer;

  private ItemCardBinding(LinearLayout root, ImageView icon, TextView caption, ImageView badge,
      LinearLayout row, TextView subtitle, ConstraintLayout container, TextView footer) {
    this.root = root;
    this.icon = icon;
    this.caption = caption;
    this.badge = badge;
    this.row = row;
    this.subtitle = subtitle;
    this.container = container;
    this.footer = footer;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Children are resolved in the order cardIcon, header, badge, title, container, footnote, and
   * each lookup stores its id first, so the thrown message names the first one missing. For
   * instance, a card lacking title and footnote reports title.
   */
  public static ItemCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.cardIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The caption field is bound to ResourceIds.header and the subtitle field below to
      // ResourceIds.title, so a change to either id in the layout must be mirrored here.
      id = ResourceIds.header;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ResourceIds.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      LinearLayout row = (LinearLayout) rootView;

      id = ResourceIds.title;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.footnote;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      return new ItemCardBinding((LinearLayout) rootView, icon, caption, badge, row, subtitle, container, footer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.itemCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
