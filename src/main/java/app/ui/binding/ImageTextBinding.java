/*
 * Gives typed access to the image_text layout, which inflate creates and bind fills by looking up
 * three required views below the root in order, throwing on the first missing one with its
 * resource name.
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

public final class ImageTextBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView imageView;

  public final TextView titleText;

  public final TextView subtitleText;

  private ImageTextBinding(ConstraintLayout root, ImageView imageView, TextView titleText,
      TextView subtitleText) {
    this.root = root;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ImageTextBinding bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Unlike the form bindings, the root is cast only in the return, after all three lookups
      // succeed, so a wrong root type is detected only after the child views are found.
      id = ResourceIds.item_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.item_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.item_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ImageTextBinding((ConstraintLayout) rootView, imageView, titleText, subtitleText);
    }
    // Example: if item_subtitle_text is absent, id still holds that id after the break and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root gets layout params from parent without being attached; addView attaches it only
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
