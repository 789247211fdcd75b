/*
 * Gives typed access to the views of the snackbar_plus layout. inflate builds the view tree and
 * passes it to bind, which finds each required child by id and builds the holder; bind alone can
 * wrap a tree inflated elsewhere. A missing child stops binding with a NullPointerException that
 * names the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the snackbar_plus layout.
 */
public final class SnackbarPlusBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind casts the root view for both.
   */
  public final ConstraintLayout constraintLayout;
  public final TextView titleView;
  public final TextView subtitleView;
  public final FrameLayout actionContainer;
  public final TextView actionButton;
  public final ImageView actionIcon;

  private SnackbarPlusBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout, TextView titleView, TextView subtitleView, FrameLayout actionContainer, TextView actionButton, ImageView actionIcon) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionContainer = actionContainer;
    this.actionButton = actionButton;
    this.actionIcon = actionIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SnackbarPlusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the view is added by hand only when attachToParent is true, so
   * parent must then be non-null or addView throws.
   */
  public static SnackbarPlusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent, though not attaching, lets the inflater build the root's layout params for
    // that parent.
    View root = inflater.inflate(R.layout.snackbar_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SnackbarPlusBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id just tried, so the message names
    // exactly that view, e.g. a missing subtitle_view leaves id at R.id.subtitle_view.
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.action_container;
      FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      return new SnackbarPlusBinding((ConstraintLayout) rootView, constraintLayout, titleView, subtitleView, actionContainer, actionButton, actionIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
