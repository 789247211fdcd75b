/*
 * Binds a LinearLayout screen with a ToolbarPlus toolbar, an ImageButton, a title and a subtitle
 * TextView and a RecyclerView list. inflate builds the toolbarList layout without attaching it,
 * adds it to parent when asked, and hands the inflated root to bind. bind returns a binding only
 * when all five children resolve, and otherwise throws an exception naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mibetec.base.ui.views.ToolbarPlus;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ToolbarListBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageButton button;

  public final TextView title;

  public final RecyclerView list;

  public final TextView subtitle;

  public final ToolbarPlus toolbar;

  private ToolbarListBinding(LinearLayout root, ImageButton button, TextView title,
      RecyclerView list, TextView subtitle, ToolbarPlus toolbar) {
    this.root = root;
    this.button = button;
    this.title = title;
    this.list = list;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The order is actionButton, listTitle, list, listSubtitle, toolbar. id is assigned before each
   * lookup, so if the list and toolbar are both absent the message names list and the toolbar is
   * never searched.
   */
  public static ToolbarListBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.actionButton;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.listTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.listSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a different root type fails with ClassCastException
      // even though all children were found.
      return new ToolbarListBinding((LinearLayout) rootView, button, title, list, subtitle,
          toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static ToolbarListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than parent.
    View root = inflater.inflate(LayoutIds.toolbarList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
