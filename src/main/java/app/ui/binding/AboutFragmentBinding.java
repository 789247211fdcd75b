/*
 * Wraps the about screen's view tree. inflate builds the layout and hands it to bind, which looks
 * up eight child views by id and stores them in final fields. A binding exists only once every
 * view was found; otherwise bind throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Holds the views of the fragment_about layout.
 */
public final class AboutFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the interface's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null only because bind refuses to build the binding without it; the annotation itself
   * checks nothing at runtime.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView firstItem;

  @NonNull
  public final TextView secondItem;

  @NonNull
  public final TextView thirdItem;

  @NonNull
  public final TextView fourthItem;

  /**
   * Private, so every instance comes from bind after all lookups succeeded.
   */
  private AboutFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView logoView, @NonNull TextView title, @NonNull TextView version, @NonNull TextView firstItem, @NonNull TextView secondItem, @NonNull TextView thirdItem, @NonNull TextView fourthItem) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.logoView = logoView;
    this.title = title;
    this.version = version;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching is done by hand
    // below, and when attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(LayoutIds.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so at the break it still holds the id whose view was not found.
    int id;
    missingId: {
      id = ResourceIds.btnBack;
      // findChildViewById searches the views under the root, not the root itself.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ResourceIds.logoView;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = ResourceIds.firstItem;
      TextView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = ResourceIds.secondItem;
      TextView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = ResourceIds.thirdItem;
      TextView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = ResourceIds.fourthItem;
      TextView fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a LinearLayout,
      // for example a view inflated from another layout.
      return new AboutFragmentBinding((LinearLayout) rootView, btnBack, logoView, title, version, firstItem, secondItem, thirdItem, fourthItem);
    }
    // Example: if btnBack and logoView are found but title is not, id equals ResourceIds.title,
    // and the message names it in package:type/entry form, ending in :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
