/*
 * Binds the custom view of one notification center tab: a LinearLayout root with a title text and
 * an unread indicator. bind requires both children, checking the title first, and throws with the
 * missing one's resource name. inflate builds notification_tab and binds it.
 */
package ru.mibetec.client.ui.notification_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the notification_tab layout (a notification center tab).
 */
public final class NotificationTabBinding implements ViewBinding {
  private final LinearLayout root_;

  public final TextView title;
  /**
   * Typed as a plain View, so any view class can carry the unreadIndicator id in the layout.
   */
  public final View unreadIndicator;

  private NotificationTabBinding(LinearLayout root_, TextView title, View unreadIndicator) {
    this.root_ = root_;
    this.title = title;
    this.unreadIndicator = unreadIndicator;
  }

  @Override
  public LinearLayout getRoot() {
    return root_;
  }

  public static NotificationTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NotificationTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationTabBinding bind(View view_) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(view_, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unreadIndicator;
      View unreadIndicator = ViewBindings.findChildViewById(view_, id);
      if (unreadIndicator == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a LinearLayout throws a
      // ClassCastException only once both children have been found.
      return new NotificationTabBinding((LinearLayout) view_, title, unreadIndicator);
    }
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
