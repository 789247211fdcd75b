/*
 * Binds a FrameLayout root and its single required image view, either after inflating the layout
 * resource or from a tree supplied to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ImageFrameBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView image;

  private ImageFrameBinding(FrameLayout rootView, ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is used for layout params only. The root is added afterwards when attachToParent is
   * true, so parent must then be non-null.
   */
  public static ImageFrameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.image_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageFrameBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast runs only after the image is found, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ImageFrameBinding((FrameLayout) rootView, image);
    }
    // Only the image lookup can reach here; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
