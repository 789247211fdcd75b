/*
 * Gives typed access to a row whose root is a LinearLayout holding a name TextView, an avatar
 * ImageView and a subtitle TextView. inflate builds the view tree from the row layout and hands it
 * to bind. bind finds each child by id, throws on the first one that is absent, and stores the
 * views in an instance whose fields never change.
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

public final class IconTextRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView subtitleText;

  private IconTextRowBinding(@NonNull LinearLayout root, @NonNull TextView nameText,
      @NonNull LinearLayout rowLayout, @NonNull ImageView avatarImage,
      @NonNull TextView subtitleText) {
    this.root = root;
    this.nameText = nameText;
    this.rowLayout = rowLayout;
    this.avatarImage = avatarImage;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent so the root gets layout params from it but stays detached. When
    // attachToParent is true the root is added explicitly, which requires a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.iconTextRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // rowLayout is the root itself, not a child, so it and getRoot() refer to one object. A root
      // that is not a LinearLayout fails here with ClassCastException.
      LinearLayout rowLayout = (LinearLayout) rootView;

      id = ResourceIds.avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds.subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new IconTextRowBinding((LinearLayout) rootView, nameText, rowLayout, avatarImage, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
