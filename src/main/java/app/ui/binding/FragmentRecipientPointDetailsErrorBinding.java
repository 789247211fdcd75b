/*
 * Binds a small error view: a close button, a message text and a retry button under a LinearLayout
 * root. bind looks them up in that order and throws, naming the first missing one. inflate
 * inflates detached, attaches on request and then binds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Holds the views of the fragment_recipient_point_details_error layout.
 */
public final class FragmentRecipientPointDetailsErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final Button retryButton;

  /**
   * Only bind calls this, after all three lookups returned views.
   */
  private FragmentRecipientPointDetailsErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView messageTextView, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.messageTextView = messageTextView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipientPointDetailsErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false lets parent provide layout params without attaching. Attaching follows
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.fragment_recipient_point_details_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipientPointDetailsErrorBinding bind(@NonNull View rootView) {
    // Set before every lookup, so the throw below reports the id that failed.
    int id;
    missingId: {
      id = ResourceIds.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = ResourceIds.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed in is not a LinearLayout.
      return new FragmentRecipientPointDetailsErrorBinding((LinearLayout) rootView, closeButton, messageTextView, retryButton);
    }
    // Example: with closeButton found but messageTextView missing, the NullPointerException
    // message ends in :id/messageTextView, and retryButton is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
