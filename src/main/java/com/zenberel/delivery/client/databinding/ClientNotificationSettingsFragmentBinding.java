/*
 * Binds the views of fragment_client_notification_settings. inflate reads the layout and passes
 * its root to bind. bind finds the back button, subtitle, action text, switch, title and progress
 * bar by ID and stops at the first one that is missing. If all are found, it wraps them with the
 * root in one object.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_client_notification_settings layout.
 */
public final class ClientNotificationSettingsFragmentBinding implements ViewBinding {
  private final LinearLayout root_;

  public final ImageView backButton;
  public final TextView subtitleText;
  public final TextView actionText;
  public final SwitchCompat switchView;
  public final TextView titleText;
  public final ProgressBar progressBar;

  private ClientNotificationSettingsFragmentBinding(LinearLayout root_, ImageView backButton, TextView subtitleText, TextView actionText, SwitchCompat switchView, TextView titleText, ProgressBar progressBar) {
    this.root_ = root_;
    this.backButton = backButton;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.switchView = switchView;
    this.titleText = titleText;
    this.progressBar = progressBar;
  }

  @Override
  public LinearLayout getRoot() {
    return root_;
  }

  public static ClientNotificationSettingsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ClientNotificationSettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attachToParent is true, so bind receives the layout
    // root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_client_notification_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the one-argument overload passes
      // false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClientNotificationSettingsFragmentBinding bind(View view_) {
    int id;
    // If, say, switchView is absent, the lookups for backButton, subtitleText and actionText have
    // already succeeded, id holds R.id.switchView, and the jump goes straight to the error.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(view_, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(view_, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(view_, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.switchView;
      // findChildViewById is generic, so a view of another class under this ID fails here with
      // ClassCastException, not with the missing-view error below.
      SwitchCompat switchView = ViewBindings.findChildViewById(view_, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(view_, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(view_, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element is one.
      return new ClientNotificationSettingsFragmentBinding((LinearLayout) view_, backButton, subtitleText, actionText, switchView, titleText, progressBar);
    }
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
