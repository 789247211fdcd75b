/*
 * Binds the imageViewsForm layout, whose ConstraintLayout root holds an ImageView, an ImageButton,
 * two TextViews and a Button. inflate creates the views and passes the root to bind, which
 * resolves the five children in that order. The binding is built only when all five are found; the
 * first absent one ends bind with an exception naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageViewsFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final TextView secondaryTextView;

  /**
   * Arguments come in bind's lookup order: imageView, imageButton, primaryTextView,
   * secondaryTextView, button. The assignments below match them to fields by name, so a new view
   * needs a matching position both here and in the call in bind.
   */
  private ImageViewsFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageButton imageButton, @NonNull TextView primaryTextView,
      @NonNull TextView secondaryTextView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
    this.imageButton = imageButton;
    this.imageView = imageView;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still uses parent for layout params but returns the
    // form's root, which bind needs. The root is added to parent only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.imageViewsForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewsFormBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID being looked up, so after a break it identifies the missing view; for
    // example, a layout lacking imageViewsButton fails only after the first four lookups succeed.
    missingId: {
      id = ResourceIds.imageViewsImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.imageViewsImageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = ResourceIds.imageViewsPrimaryText;
      TextView primaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextView == null) {
        break missingId;
      }

      id = ResourceIds.imageViewsSecondaryText;
      TextView secondaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextView == null) {
        break missingId;
      }

      id = ResourceIds.imageViewsButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ImageViewsFormBinding((ConstraintLayout) rootView, imageView, imageButton,
          primaryTextView, secondaryTextView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
