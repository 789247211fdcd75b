/*
 * Holds direct references to the alert_dialog layout's views, found once by id when the layout is
 * inflated or bound. inflate builds the view tree and hands it to bind. bind checks that every
 * required child exists and throws, naming the first missing one, if any is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the alert_dialog layout.
 */
public final class AlertDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's LinearLayout root.
   */
  private final LinearLayout rootView;

  public final ImageView iconView;
  public final TextView titleView;
  public final TextView messageView;
  public final FrameLayout customViewContainer;
  public final LinearLayout buttonsContainer;

  private AlertDialogBinding(LinearLayout rootView, ImageView iconView, TextView titleView, TextView messageView, FrameLayout customViewContainer, LinearLayout buttonsContainer) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.messageView = messageView;
    this.customViewContainer = customViewContainer;
    this.buttonsContainer = buttonsContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AlertDialogBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static AlertDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params.
    // Attaching, when asked for, is done just after, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertDialogBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so on the first null the break leaves id naming
    // that view for the error message.
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.custom_view_container;
      FrameLayout customViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new AlertDialogBinding((LinearLayout) rootView, iconView, titleView, messageView, customViewContainer, buttonsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time instead of leaving a null field for later code to trip
    // over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
