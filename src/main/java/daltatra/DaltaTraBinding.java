/*
 * Wraps a view tree inflated from the volume_discount layout and exposes each required child as a
 * typed final field. inflate builds the tree and hands it to bind. bind looks up each of seventeen
 * children by the ids in ViewIdResources and constructs the binding only when all of them are
 * found. The root itself must be a FrameLayout. It is stored twice: as the private rootView that
 * getRoot returns, and as the public rootLayout.
 */
package daltatra;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.injection.LayoutResources;
import app.ui.injection.ViewIdResources;

public final class DaltaTraBinding implements ViewBinding {
  /**
   * Backs getRoot. The constructor receives the same FrameLayout for this field and for
   * rootLayout.
   */
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout discountBanner;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View footerDividerOne;

  @NonNull
  public final View footerDividerTwo;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final ConstraintLayout priceLayout;

  /**
   * This is not a child lookup: bind passes the root view itself here, so rootLayout is the same
   * object that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null. The
   * parameter order differs from the field declaration order and must match the call in bind.
   */
  private DaltaTraBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout discountBanner, @NonNull TextView titleText,
      @NonNull FrameLayout progressFrame, @NonNull TextView subtitleText, @NonNull View dividerOne,
      @NonNull ConstraintLayout priceLayout, @NonNull View dividerTwo, @NonNull View dividerThree,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout detailsLayout,
      @NonNull TextView detailTitle, @NonNull FrameLayout badgeFrame, @NonNull TextView badgeText,
      @NonNull ConstraintLayout footerLayout, @NonNull View footerDividerOne,
      @NonNull View footerDividerTwo, @NonNull FrameLayout rootLayout,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.discountBanner = discountBanner;
    this.titleText = titleText;
    this.progressFrame = progressFrame;
    this.subtitleText = subtitleText;
    this.dividerOne = dividerOne;
    this.priceLayout = priceLayout;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.iconImage = iconImage;
    this.detailsLayout = detailsLayout;
    this.detailTitle = detailTitle;
    this.badgeFrame = badgeFrame;
    this.badgeText = badgeText;
    this.footerLayout = footerLayout;
    this.footerDividerOne = footerDividerOne;
    this.footerDividerTwo = footerDividerTwo;
    this.rootLayout = rootLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaltaTraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater use parent to build the
    // root's layout params without adding the root. Attaching is done explicitly below.
    View root = inflater.inflate(LayoutResources.volume_discount, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child id is missing, the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static DaltaTraBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing id is reported.
    int id;
    // Each successful lookup falls through to the next one. A break skips the return and continues
    // after the block, with id still holding the id that failed. For example, if title_text is
    // absent, id equals ViewIdResources.title_text and the exception names that resource.
    missingId: {
      id = ViewIdResources.discount_banner;
      ConstraintLayout discountBanner = ViewBindings.findChildViewById(rootView, id);
      if (discountBanner == null) {
        break missingId;
      }

      id = ViewIdResources.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIdResources.progress_frame;
      FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      id = ViewIdResources.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIdResources.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = ViewIdResources.price_layout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = ViewIdResources.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = ViewIdResources.divider_three;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = ViewIdResources.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIdResources.details_layout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ViewIdResources.detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = ViewIdResources.badge_frame;
      FrameLayout badgeFrame = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame == null) {
        break missingId;
      }

      id = ViewIdResources.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = ViewIdResources.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIdResources.footer_divider_one;
      View footerDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (footerDividerOne == null) {
        break missingId;
      }

      id = ViewIdResources.footer_divider_two;
      View footerDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (footerDividerTwo == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. A root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view exception, and only after the first sixteen
      // ids have been found.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = ViewIdResources.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // rootLayout is passed twice: once as the private rootView and once as the public rootLayout
      // field.
      return new DaltaTraBinding(rootLayout, discountBanner, titleText,
          progressFrame, subtitleText, dividerOne, priceLayout, dividerTwo, dividerThree, iconImage,
          detailsLayout, detailTitle, badgeFrame, badgeText, footerLayout, footerDividerOne,
          footerDividerTwo, rootLayout, contentText);
    }
    // getResourceName turns the failing id into its resource name for the message. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
