/*
 * Gives typed references to a button, a frame and a title inside a ConstraintLayout root. inflate
 * builds the tree and bind looks up each child by id, throwing on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ButtonTextLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton button;

  public final FrameLayout frame;

  public final TextView title;

  private ButtonTextLayoutBinding(ConstraintLayout rootView, ImageButton button,
      FrameLayout frame, TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.frame = frame;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only supplies layout params during inflation. The root is added afterwards when
   * attachToParent is true, which needs a non-null parent.
   */
  public static ButtonTextLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.button_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonTextLayoutBinding bind(View rootView) {
    int id;
    // A break leaves this block with id still naming the view not found. The exception below
    // therefore reports the first missing one in the order button, frame, title.
    missingId: {
      id = ResourceIds.button;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.button_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.button_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, but only after all three
      // children were found.
      return new ButtonTextLayoutBinding((ConstraintLayout) rootView, button, frame, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
