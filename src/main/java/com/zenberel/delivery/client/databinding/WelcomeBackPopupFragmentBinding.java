/*
 * Binds welcome_back_popup_fragment, which has a LinearLayout root with title text, footer text
 * and an action button. The inflate overloads and direct binding share one path, bind, which
 * constructs the object only when all three views are found.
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
 * Views of the welcome_back_popup_fragment layout.
 */
public final class WelcomeBackPopupFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView titleText;
  public final TextView footerText;
  public final Button actionButton;

  /**
   * _root is stored as rootView. Only bind calls this constructor, passing the already cast root.
   */
  private WelcomeBackPopupFragmentBinding(LinearLayout _root, TextView titleText, TextView footerText, Button actionButton) {
    this.rootView = _root;
    this.titleText = titleText;
    this.footerText = footerText;
    this.actionButton = actionButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  public static WelcomeBackPopupFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WelcomeBackPopupFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.welcome_back_popup_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * _bound is the tree to search. Lookups run titleText, footerText, actionButton and stop at the
   * first null. For example, with only actionButton missing, both text lookups succeed and the
   * exception names id/actionButton.
   */
  public static WelcomeBackPopupFragmentBinding bind(View _bound) {
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(_bound, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(_bound, id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(_bound, id);
      if (actionButton == null) {
        break missingId;
      }
      // The root must be a LinearLayout; otherwise a ClassCastException is thrown.
      return new WelcomeBackPopupFragmentBinding((LinearLayout) _bound, titleText, footerText, actionButton);
    }
    // This is reached only through a break, with id holding the missing view's id.
    String missingId = _bound.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
