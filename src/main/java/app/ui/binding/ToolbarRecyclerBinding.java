/*
 * Binds a LinearLayout screen with a ToolbarPlus toolbar, an ImageButton, a ProgressBar, a title
 * TextView and a RecyclerView list. Unlike ToolbarListBinding, it has a ProgressBar and takes its
 * title from ResourceIds.title. inflate inflates the toolbarRecycler layout detached, adds it when
 * asked, and returns bind's result. That result is either a complete binding or an exception
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mibetec.base.ui.views.ToolbarPlus;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ToolbarRecyclerBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageButton button;

  public final ProgressBar progress;

  public final RecyclerView list;

  public final TextView title;

  public final ToolbarPlus toolbar;

  private ToolbarRecyclerBinding(LinearLayout root, ImageButton button, ProgressBar progress,
      RecyclerView list, TextView title, ToolbarPlus toolbar) {
    this.root = root;
    this.button = button;
    this.progress = progress;
    this.list = list;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Resolves actionButton, progress, list, title, toolbar in that order, writing each id into id
   * before its lookup. A layout lacking only the progress bar reports progress, and nothing after
   * it is looked up.
   */
  public static ToolbarRecyclerBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.actionButton;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ResourceIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // five lookups succeed.
      return new ToolbarRecyclerBinding((LinearLayout) rootView, button, progress, list, title,
          toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static ToolbarRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.toolbarRecycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
