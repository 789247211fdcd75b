/*
 * Binds a LinearLayout row holding a thumbnail ImageView and a description TextView. inflate
 * builds the row from its layout and passes the root to bind. bind looks up thumbnail, then
 * description, and throws NullPointerException naming the first absent id; the resulting fields
 * never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.ResourceIds;
import app.resources.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThumbnailRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView descriptionText;

  private ThumbnailRowBinding(@NonNull LinearLayout root, @NonNull ImageView thumbnailImage,
      @NonNull TextView descriptionText) {
    this.root = root;
    this.thumbnailImage = thumbnailImage;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThumbnailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true means the row is added to parent after inflation, so parent must be
    // non-null in that case.
    View root = inflater.inflate(LayoutIds.thumbnailRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbnailRowBinding bind(@NonNull View rootView) {
    // If thumbnail is present but description is not, id holds description when the break lands,
    // so the message names description.
    int id;
    missingId: {
      id = ResourceIds.thumbnail;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = ResourceIds.description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ThumbnailRowBinding((LinearLayout) rootView, thumbnailImage, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
