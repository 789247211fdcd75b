/*
 * Binds a row laid out as a LinearLayout: an icon, a label, a title and a frame, plus the root
 * itself as rowLayout. inflate builds the row and bind finds each child by id, throwing on the
 * first missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class LinearRowBinding implements ViewBinding {
  /**
   * Same object as rowLayout.
   */
  private final LinearLayout rootView;

  public final ImageView icon;

  public final TextView labelText;

  public final TextView titleText;

  public final FrameLayout frame;

  public final LinearLayout rowLayout;

  private LinearRowBinding(LinearLayout rootView, ImageView icon,
      TextView labelText, TextView titleText, FrameLayout frame,
      LinearLayout rowLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.labelText = labelText;
    this.titleText = titleText;
    this.frame = frame;
    this.rowLayout = rowLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached so the parent gives only layout params. With attachToParent true, the root
   * is added by hand and parent must be non-null.
   */
  public static LinearRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.linear_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinearRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast sits after the label lookup, so a missing label_text is reported before a root of
      // the wrong type throws ClassCastException.
      LinearLayout rowLayout = (LinearLayout) rootView;

      id = ResourceIds.row_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // icon is found under ResourceIds.image and titleText under ResourceIds.message_text, so the
      // layout must keep those ids on these views for binding to succeed.
      id = ResourceIds.image;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.message_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast again here; both casts yield the same object, so getRoot and rowLayout
      // agree.
      return new LinearRowBinding((LinearLayout) rootView, icon, labelText, titleText, frame, rowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
