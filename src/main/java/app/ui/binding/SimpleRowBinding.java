/*
 * Binds a row with a text, an action indicator image and a LinearLayout container under a
 * ConstraintLayout root. bind finds the three children in order and throws NullPointerException
 * naming the first missing id; inflate builds LayoutIds.simpleRow and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView actionIndicator;

  /**
   * This is a child found under the id rowContainer, not the root; the actual root is rootView,
   * returned by getRoot.
   */
  public final LinearLayout root;

  public final TextView tvText;

  private SimpleRowBinding(ConstraintLayout rootView, ImageView actionIndicator,
      LinearLayout root, TextView tvText) {
    this.rootView = rootView;
    this.actionIndicator = actionIndicator;
    this.root = root;
    this.tvText = tvText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SimpleRowBinding bind(View rootView) {
    // The id of the first required view that is not found is reported below.
    int id;
    missingId: {
      id = ResourceIds.actionIndicator;
      ImageView actionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (actionIndicator == null) {
        break missingId;
      }

      // Looked up like any other child, unlike the root fields of the other bindings, which are
      // cast from rootView.
      id = ResourceIds.rowContainer;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = ResourceIds.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Only the ConstraintLayout root is cast; the container is passed as found.
      return new SimpleRowBinding((ConstraintLayout) rootView, actionIndicator, root, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SimpleRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // bind runs after the optional addView, so a failed bind leaves the row already attached to
    // parent.
    View root = inflater.inflate(LayoutIds.simpleRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
