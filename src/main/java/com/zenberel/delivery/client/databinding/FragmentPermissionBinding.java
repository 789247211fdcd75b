/*
 * Gives typed access to the fragment_permission layout: an icon, title and subtitle text views,
 * and primary and secondary buttons, all inside a LinearLayout root. Instances come only from
 * bind, reached directly or through inflate. Each successful bind checks all five ids, so every
 * public field is non-null, and the root given to bind is what getRoot returns.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_permission layout.
 */
public final class FragmentPermissionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView iconImage;
  public final TextView titleView;
  public final TextView subtitleView;
  public final Button primaryButton;
  public final Button secondaryButton;

  /**
   * Parameter order must match the order in which bind passes the views. Two TextViews and two
   * Buttons share types, so a swap would compile but bind the wrong views.
   */
  private FragmentPermissionBinding(LinearLayout _root, ImageView iconImage, TextView titleView, TextView subtitleView, Button primaryButton, Button secondaryButton) {
    this.rootView = _root;
    this.iconImage = iconImage;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so there is no null-parent risk on this
   * path.
   */
  public static FragmentPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in is both the search root for the five ids and, after the cast, the object
   * getRoot returns.
   */
  public static FragmentPermissionBinding bind(View _bound) {
    int id;
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(_bound, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(_bound, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(_bound, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(_bound, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(_bound, id);
      if (secondaryButton == null) {
        break missingId;
      }
      return new FragmentPermissionBinding((LinearLayout) _bound, iconImage, titleView, subtitleView, primaryButton, secondaryButton);
    }
    String missingId = _bound.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
