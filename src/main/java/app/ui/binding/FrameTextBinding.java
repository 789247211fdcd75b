/*
 * Wraps a FrameLayout root and its single label TextView, created by bind on an existing view or
 * by inflate, which builds the frameText layout and then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class FrameTextBinding implements ViewBinding {
  private final FrameLayout root;

  public final TextView label;

  private FrameTextBinding(FrameLayout root, TextView label) {
    this.root = root;
    this.label = label;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Only ResourceIds.frameLabel is required. When it is missing, the NullPointerException names
   * it; a root that is not a FrameLayout fails the cast after the lookup succeeds.
   */
  public static FrameTextBinding bind(View rootView) {
    int id;
    id = ResourceIds.frameLabel;
    TextView label = ViewBindings.findChildViewById(rootView, id);
    if (label == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new FrameTextBinding((FrameLayout) rootView, label);
  }

  public static FrameTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.frameText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
