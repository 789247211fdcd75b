/*
 * Gives typed access to the title, content, message, button and progress views of the
 * welcome_fragment layout. inflate creates the tree and hands it to bind, which looks up each
 * required child by id and fails with a NullPointerException naming the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the welcome_fragment layout.
 */
public final class WelcomeFragmentBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; unlike the children it is not looked up, only cast.
   */
  private final ConstraintLayout rootView;

  public final TextView titleText;
  public final LinearLayout contentLayout;
  public final TextView messageText;
  public final Button actionButton;
  public final ProgressBar progressBar;

  private WelcomeFragmentBinding(ConstraintLayout _root, TextView titleText, LinearLayout contentLayout, TextView messageText, Button actionButton, ProgressBar progressBar) {
    this.rootView = _root;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WelcomeFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent by hand only when attachToParent is true, which then needs a
   * non-null parent.
   */
  public static WelcomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welcome_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WelcomeFragmentBinding bind(View _bound) {
    int id;
    // Lookups run in field order and the first null one breaks out, leaving its id in id for the
    // message; e.g. without progressBar, every earlier lookup succeeds and the error names
    // R.id.progressBar.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(_bound, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(_bound, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(_bound, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(_bound, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(_bound, id);
      if (progressBar == null) {
        break missingId;
      }
      // The root cast comes only after all children are found, so a wrong root type fails here
      // with ClassCastException.
      return new WelcomeFragmentBinding((ConstraintLayout) _bound, titleText, contentLayout, messageText, actionButton, progressBar);
    }
    String missingId = _bound.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
