/*
 * Holds typed references to a ConstraintLayout root and its caption TextView, built either by bind
 * on an already inflated view or by inflate, which inflates the caption layout first and then
 * binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class CaptionBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView caption;

  private CaptionBinding(ConstraintLayout root, TextView caption) {
    this.root = root;
    this.caption = caption;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Looks up the caption child by ResourceIds.caption. A missing child throws a
   * NullPointerException naming that resource, and a root that is not a ConstraintLayout fails the
   * cast with a ClassCastException.
   */
  public static CaptionBinding bind(View rootView) {
    int id;
    id = ResourceIds.caption;
    TextView caption = ViewBindings.findChildViewById(rootView, id);
    if (caption == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new CaptionBinding((ConstraintLayout) rootView, caption);
  }

  public static CaptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
