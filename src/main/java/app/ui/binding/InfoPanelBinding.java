/*
 * Binds the ConstraintLayout info panel: two images, a barrier, six text views and a disclosure
 * icon are looked up under the root and kept as final fields. inflate creates the tree and
 * delegates to bind. bind tries each id in a fixed order and stops at the first one not found,
 * turning it into a NullPointerException that names the resource. Each field is set once in the
 * private constructor, so a binding always points at the views that were present when it was
 * bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import app.resources.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final Barrier textBarrier;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView primaryBadgeView;

  @NonNull
  public final TextView secondaryBadgeView;

  @NonNull
  public final ImageView disclosureIconView;

  private InfoPanelBinding(@NonNull ConstraintLayout root, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull Barrier textBarrier, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView captionText, @NonNull TextView priceText,
      @NonNull TextView footerText, @NonNull TextView primaryBadgeView,
      @NonNull TextView secondaryBadgeView, @NonNull ImageView disclosureIconView) {
    this.root = root;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.textBarrier = textBarrier;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.priceText = priceText;
    this.footerText = footerText;
    this.primaryBadgeView = primaryBadgeView;
    this.secondaryBadgeView = secondaryBadgeView;
    this.disclosureIconView = disclosureIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. With attachToParent true, the explicit addView
    // call needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.infoPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPanelBinding bind(@NonNull View rootView) {
    // Updated before each lookup. For example, if badgePrimaryView is absent, id still holds
    // ResourceIds.badgePrimaryView when the break lands below, so the message names that view and
    // none of the earlier ones.
    int id;
    missingId: {
      id = ResourceIds.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      // rightImage is taken from the view with id thumbnail. The field name and the resource id
      // differ, so look for thumbnail in the layout when changing this view.
      id = ResourceIds.thumbnail;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = ResourceIds.textBarrier;
      Barrier textBarrier = ViewBindings.findChildViewById(rootView, id);
      if (textBarrier == null) {
        break missingId;
      }

      id = ResourceIds.primaryText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.secondaryText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.caption;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // footerText is read from the view with id title, not from primaryText, which feeds
      // titleText.
      id = ResourceIds.title;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.badgePrimaryView;
      TextView primaryBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (primaryBadgeView == null) {
        break missingId;
      }

      id = ResourceIds.badgeSecondaryView;
      TextView secondaryBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBadgeView == null) {
        break missingId;
      }

      id = ResourceIds.disclosureIconView;
      ImageView disclosureIconView = ViewBindings.findChildViewById(rootView, id);
      if (disclosureIconView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException, even after all lookups have succeeded.
      return new InfoPanelBinding((ConstraintLayout) rootView, leftImage, rightImage, textBarrier, titleText, subtitleText, captionText, priceText, footerText,
          primaryBadgeView, secondaryBadgeView, disclosureIconView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, and itself throws Resources.NotFoundException if the resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
