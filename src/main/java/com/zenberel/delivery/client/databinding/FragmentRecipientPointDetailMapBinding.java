/*
 * Holds direct references to the views of the fragment_recipient_point_detail_map layout so
 * callers can reach them without repeated lookups. Either inflate overload inflates the layout and
 * hands the tree to bind. bind searches for nine required views by id in a fixed order and stops
 * at the first one that is absent. The FrameLayout root is exposed twice, as getRoot and as
 * bodyLayout. All fields are final and set once, so a binding that bind returns never holds a null
 * view.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import ru.mibetec.base.ui.views.ShadowView;

/**
 * Views of the fragment_recipient_point_detail_map layout; the root is the body layout.
 */
public final class FragmentRecipientPointDetailMapBinding implements ViewBinding {
  /**
   * Backing field for getRoot; the same object is also published as bodyLayout.
   */
  private final FrameLayout rootView;

  /**
   * Has no lookup of its own in bind, because it is assigned the root itself.
   */
  public final FrameLayout bodyLayout;
  public final ImageButton closeButton;
  public final ImageButton menuButton;
  public final LinearLayout helloPopup;
  public final TextView counterText;
  public final View popupTail;
  public final TextView mapRefreshedInfoButton;
  public final ImageView routeCourierButton;
  public final BottomPanel detailsBottomPanel;
  public final ShadowView shadowView;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private FragmentRecipientPointDetailMapBinding(FrameLayout rootView, ImageButton closeButton, ImageButton menuButton, LinearLayout helloPopup, TextView counterText, View popupTail, TextView mapRefreshedInfoButton, ImageView routeCourierButton, BottomPanel detailsBottomPanel, ShadowView shadowView) {
    this.rootView = rootView;
    // bodyLayout and rootView are one object, so changing the root's type in the layout affects
    // both fields and the cast in bind.
    this.bodyLayout = rootView;
    this.closeButton = closeButton;
    this.menuButton = menuButton;
    this.helloPopup = helloPopup;
    this.counterText = counterText;
    this.popupTail = popupTail;
    this.mapRefreshedInfoButton = mapRefreshedInfoButton;
    this.routeCourierButton = routeCourierButton;
    this.detailsBottomPanel = detailsBottomPanel;
    this.shadowView = shadowView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated without layout params from a container and stays
   * detached.
   */
  public static FragmentRecipientPointDetailMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToParent false, so the parent only supplies layout params and
   * the tree is fully inflated before addView attaches it; with attachToParent true and a null
   * parent, addView throws.
   */
  public static FragmentRecipientPointDetailMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recipient_point_detail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRecipientPointDetailMapBinding bind(View rootView) {
    int id;
    // Any missing view breaks out of this labeled block to the error code below; id is reassigned
    // before every search, so it always holds the id of the lookup that failed.
    missingId: {
      id = R.id.closeButton;
      // findChildViewById searches the root's descendants, not the root itself, so every id here
      // must belong to a child view.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }
      id = R.id.helloPopup;
      LinearLayout helloPopup = ViewBindings.findChildViewById(rootView, id);
      if (helloPopup == null) {
        break missingId;
      }
      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }
      id = R.id.popupTail;
      View popupTail = ViewBindings.findChildViewById(rootView, id);
      if (popupTail == null) {
        break missingId;
      }
      id = R.id.mapRefreshedInfoButton;
      TextView mapRefreshedInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (mapRefreshedInfoButton == null) {
        break missingId;
      }
      id = R.id.routeCourierButton;
      ImageView routeCourierButton = ViewBindings.findChildViewById(rootView, id);
      if (routeCourierButton == null) {
        break missingId;
      }
      id = R.id.detailsBottomPanel;
      BottomPanel detailsBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (detailsBottomPanel == null) {
        break missingId;
      }
      id = R.id.shadowView;
      ShadowView shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout's root is not a FrameLayout, even when every child
      // was found.
      return new FragmentRecipientPointDetailMapBinding((FrameLayout) rootView, closeButton, menuButton, helloPopup, counterText, popupTail, mapRefreshedInfoButton, routeCourierButton, detailsBottomPanel, shadowView);
    }
    // Example: if closeButton is absent, id is still R.id.closeButton, and getResourceName returns
    // a name of the form package:id/closeButton for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
