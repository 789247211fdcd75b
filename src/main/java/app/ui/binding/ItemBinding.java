/*
 * Gives typed access to a row made of an icon and two text views inside a ConstraintLayout root.
 * bind looks up itemIcon, itemText and sideText in that order and throws NullPointerException
 * naming the first id not found; inflate inflates LayoutIds.item and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView itemIcon;

  public final TextView itemText;

  public final TextView sideText;

  private ItemBinding(ConstraintLayout rootView, ImageView itemIcon, TextView itemText,
      TextView sideText) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemText = itemText;
    this.sideText = sideText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemBinding bind(View rootView) {
    // The id of the first required view that is not found is reported below.
    int id;
    // Breaking out of this labeled block is the only way to reach the error below; the success
    // path returns from inside it.
    missingId: {
      id = ResourceIds.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = ResourceIds.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = ResourceIds.sideText;
      TextView sideText = ViewBindings.findChildViewById(rootView, id);
      if (sideText == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemBinding((ConstraintLayout) rootView, itemIcon, itemText, sideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // inflate returns bind(root), so it throws the same NullPointerException when the inflated
    // layout lacks a required id.
    View root = inflater.inflate(LayoutIds.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
