/*
 * Binds a ConstraintLayout row made of a title and an icon placed between a start and an end
 * Guideline. inflate builds the guideline layout detached, adds it to the parent when asked, and
 * returns bind's result. bind checks all four children and throws an exception naming the first
 * one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class GuidelineBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * The guidelines are required just like the visible views: a layout lacking either one fails
   * bind even when the title and icon are present.
   */
  public final Guideline startGuideline;

  public final TextView title;

  public final ImageView icon;

  public final Guideline endGuideline;

  private GuidelineBinding(ConstraintLayout root, Guideline startGuideline, TextView title,
      ImageView icon, Guideline endGuideline) {
    this.root = root;
    this.startGuideline = startGuideline;
    this.title = title;
    this.icon = icon;
    this.endGuideline = endGuideline;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Lookup order is startGuideline, itemTitle, itemIcon, endGuideline. With only endGuideline
   * absent, the first three lookups succeed and the message names endGuideline.
   */
  public static GuidelineBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ResourceIds.itemTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.itemIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      return new GuidelineBinding((ConstraintLayout) rootView, startGuideline, title, icon, endGuideline);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static GuidelineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching through addView after inflation means bind always receives the inflated root
    // itself, never the parent.
    View root = inflater.inflate(LayoutIds.guideline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
