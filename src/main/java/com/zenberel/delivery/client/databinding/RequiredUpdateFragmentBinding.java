/*
 * Wraps a required_update_fragment view tree and keeps typed references to its five child views,
 * so callers need not repeat view lookups. Both inflate overloads end in bind. A tree built
 * elsewhere can also be passed to bind directly. bind either returns a binding with every field
 * set or throws, and the fields cannot change after that.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the required_update_fragment layout.
 */
public final class RequiredUpdateFragmentBinding implements ViewBinding {
  /**
   * This is the view passed to bind, narrowed to LinearLayout, and getRoot returns it unchanged.
   */
  private final LinearLayout rootView;

  public final TextView devMenuView;
  public final TextView titleText;
  public final TextView subtitleText;
  public final Button actionButton;
  public final TextView footerText;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected null
   * for every argument.
   */
  private RequiredUpdateFragmentBinding(LinearLayout rootView, TextView devMenuView, TextView titleText, TextView subtitleText, Button actionButton, TextView footerText) {
    this.rootView = rootView;
    this.devMenuView = devMenuView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.footerText = footerText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no parent is available to supply layout
   * params for the root.
   */
  public static RequiredUpdateFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RequiredUpdateFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is always given attachToRoot false, and attaching is done separately below.
    // When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.required_update_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view is looked up in a fixed order, and id is set before each lookup. When a lookup
   * returns null, the break leaves id naming that view, and only the first missing view is
   * reported. For example, if titleText is absent, devMenuView passes, id holds R.id.titleText at
   * the break, and the message ends with id/titleText.
   */
  public static RequiredUpdateFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.devMenuView;
      TextView devMenuView = ViewBindings.findChildViewById(rootView, id);
      if (devMenuView == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      // A ClassCastException is thrown here if the layout's root is not a LinearLayout.
      return new RequiredUpdateFragmentBinding((LinearLayout) rootView, devMenuView, titleText, subtitleText, actionButton, footerText);
    }
    // This line is reached only through a break. getResourceName turns the int id into a readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
