/*
 * Holds a layout whose root is a LinearLayout, together with the PhotoView found under it, so
 * callers reach both without repeating the lookup. inflate always inflates the layout detached,
 * attaches it when asked, then hands the root to bind. bind finds the view, casts the root and
 * builds the holder, or throws an exception naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class PhotoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView photoView;

  private PhotoViewBinding(@NonNull final LinearLayout rootView,
      @NonNull final PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater use parent for layout params. Attaching
    // is done just below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ResourceIds.photo_view;
      PhotoView photo_view = ViewBindings.findChildViewById(rootView, id);
      if (photo_view == null) {
        break missingId;
      }

      return new PhotoViewBinding((LinearLayout) rootView, photo_view);
    }
    // This runs only after a failed lookup and turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
