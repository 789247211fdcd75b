/*
 * Binds the views of one notification row, inflated from notification_item. The card field is the
 * root itself, cast before any lookup. The other ten views are searched in declaration order, and
 * the first absent id stops the search and is reported by resource name in a NullPointerException.
 * A binding that returns therefore holds eleven non-null views, and getRoot and card refer to the
 * same object.
 */
package ru.mibetec.client.ui.notification_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zenberel.delivery.client.R;

/**
 * Views of the notification_item layout (a notification row).
 */
public final class NotificationItemBinding implements ViewBinding {
  private final MaterialCardView root_;

  /**
   * Identical to root_: the row's root view is the card, so there is no child to look up for it.
   */
  public final MaterialCardView card;
  public final FrameLayout imageViewContainer;
  public final ImageView imageView;
  /**
   * The details layout uses the same ids. Lookups only search below the root passed to bind, so a
   * row binding never picks up a view from another tree.
   */
  public final TextView discountBadge;
  public final TextView titleTextView;
  public final ImageView arrowView;
  public final TextView endDateTextView;
  public final LinearLayout promoCodeControlsContainer;
  public final TextView promocodeTextView;
  public final ImageView copyPromoCodeButton;
  public final Button usePromoCodeButton;

  /**
   * Several neighbouring parameters share a type, so a swap here or in the call at the end of bind
   * would still compile. Swapping discountBadge and titleTextView, for example, would bind each
   * field to the other's view.
   */
  private NotificationItemBinding(MaterialCardView root_, MaterialCardView card, FrameLayout imageViewContainer, ImageView imageView, TextView discountBadge, TextView titleTextView, ImageView arrowView, TextView endDateTextView, LinearLayout promoCodeControlsContainer, TextView promocodeTextView, ImageView copyPromoCodeButton, Button usePromoCodeButton) {
    this.root_ = root_;
    this.card = card;
    this.imageViewContainer = imageViewContainer;
    this.imageView = imageView;
    this.discountBadge = discountBadge;
    this.titleTextView = titleTextView;
    this.arrowView = arrowView;
    this.endDateTextView = endDateTextView;
    this.promoCodeControlsContainer = promoCodeControlsContainer;
    this.promocodeTextView = promocodeTextView;
    this.copyPromoCodeButton = copyPromoCodeButton;
    this.usePromoCodeButton = usePromoCodeButton;
  }

  @Override
  public MaterialCardView getRoot() {
    return root_;
  }

  public static NotificationItemBinding inflate(LayoutInflater inflater) {
    // The root inflates with no container, so its layout_ attributes get no LayoutParams until it
    // is added to one.
    return inflate(inflater, null, false);
  }

  public static NotificationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent only supplies LayoutParams. With attachToRoot false, inflate returns the
    // row itself, which bind expects; a true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationItemBinding bind(View view_) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a MaterialCardView fails with a
      // ClassCastException before any id is searched.
      MaterialCardView card = (MaterialCardView) view_;

      id = R.id.imageViewContainer;
      FrameLayout imageViewContainer = ViewBindings.findChildViewById(view_, id);
      if (imageViewContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(view_, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.discountBadge;
      TextView discountBadge = ViewBindings.findChildViewById(view_, id);
      if (discountBadge == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(view_, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.arrowView;
      ImageView arrowView = ViewBindings.findChildViewById(view_, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.endDateTextView;
      TextView endDateTextView = ViewBindings.findChildViewById(view_, id);
      if (endDateTextView == null) {
        break missingId;
      }

      id = R.id.promoCodeControlsContainer;
      LinearLayout promoCodeControlsContainer = ViewBindings.findChildViewById(view_, id);
      if (promoCodeControlsContainer == null) {
        break missingId;
      }

      id = R.id.promocodeTextView;
      TextView promocodeTextView = ViewBindings.findChildViewById(view_, id);
      if (promocodeTextView == null) {
        break missingId;
      }

      id = R.id.copyPromoCodeButton;
      ImageView copyPromoCodeButton = ViewBindings.findChildViewById(view_, id);
      if (copyPromoCodeButton == null) {
        break missingId;
      }

      id = R.id.usePromoCodeButton;
      Button usePromoCodeButton = ViewBindings.findChildViewById(view_, id);
      if (usePromoCodeButton == null) {
        break missingId;
      }

      return new NotificationItemBinding((MaterialCardView) view_, card, imageViewContainer, imageView, discountBadge, titleTextView, arrowView, endDateTextView, promoCodeControlsContainer, promocodeTextView, copyPromoCodeButton, usePromoCodeButton);
    }
    // Reached only through a break, with id holding the first missing view. For example, it holds
    // R.id.arrowView when the title was found but the arrow was not.
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
