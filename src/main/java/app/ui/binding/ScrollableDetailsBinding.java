/*
 * Binds a long scrolling layout whose root is a SupportScrollView, gathering its buttons, texts,
 * images, spaces, dividers, nested layouts, a RecyclerView and an ExpandableLayout into one holder
 * of public final fields. inflate creates the tree detached, attaches it when asked, and passes
 * the root to bind. bind walks the children by id in a fixed sequence, casting the root partway
 * through, and builds the holder only after every lookup succeeds. The first null lookup ends the
 * sequence and is reported by its resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.zenberel.delivery.client.ui.orders.detailv2.views.CenteredButton;
import com.zenberel.delivery.client.ui.utils.expandable.ExpandableLayout;

import ru.mibetec.base.ui.views.SupportScrollView;

public final class ScrollableDetailsBinding implements ViewBinding {
  /**
   * This is the same instance as scrollView, because bind passes the root for both.
   */
  @NonNull
  private final SupportScrollView rootView;

  @NonNull
  public final CenteredButton actionButton;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView bannerText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for the other divider fields.
   */
  @NonNull
  public final View bannerDivider;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final CenteredButton confirmButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ExpandableLayout expandableSection;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView itemsTitle;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * Not found by id: bind assigns the root itself here, so scrollView and rootView refer to the
   * same object at the top of the tree.
   */
  @NonNull
  public final SupportScrollView scrollView;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceMiddle;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalText;

  /**
   * Parameters follow the field order, not the lookup order in bind. Many share a type (TextView,
   * ImageView, ConstraintLayout, View), so a misordered argument compiles but binds the wrong view
   * to a field.
   */
  private ScrollableDetailsBinding(@NonNull final SupportScrollView rootView,
      @NonNull final CenteredButton actionButton, @NonNull final TextView amountText,
      @NonNull final TextView bannerText, @NonNull final View bannerDivider,
      @NonNull final ConstraintLayout bannerLayout, @NonNull final TextView cancelText,
      @NonNull final CenteredButton confirmButton, @NonNull final ImageButton closeButton,
      @NonNull final View dividerTop, @NonNull final View dividerBottom,
      @NonNull final ConstraintLayout detailsLayout, @NonNull final TextView dateText,
      @NonNull final ExpandableLayout expandableSection, @NonNull final TextView feeText,
      @NonNull final View footerDivider, @NonNull final ConstraintLayout footerLayout,
      @NonNull final LinearLayout headerLayout, @NonNull final ConstraintLayout infoLayout,
      @NonNull final ImageView iconStart, @NonNull final ImageView iconEnd,
      @NonNull final ImageView leftImage, @NonNull final TextView itemsTitle,
      @NonNull final RecyclerView itemsList, @NonNull final TextView noteText,
      @NonNull final ImageView photoImage, @NonNull final ImageView rightImage,
      @NonNull final SupportScrollView scrollView, @NonNull final Space spaceBottom,
      @NonNull final Space spaceMiddle, @NonNull final Space spaceTop,
      @NonNull final TextView statusText, @NonNull final ConstraintLayout summaryLayout,
      @NonNull final TextView subtitleText, @NonNull final TextView titleText,
      @NonNull final TextView totalText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.amountText = amountText;
    this.bannerText = bannerText;
    this.bannerDivider = bannerDivider;
    this.bannerLayout = bannerLayout;
    this.cancelText = cancelText;
    this.confirmButton = confirmButton;
    this.closeButton = closeButton;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.detailsLayout = detailsLayout;
    this.dateText = dateText;
    this.expandableSection = expandableSection;
    this.feeText = feeText;
    this.footerDivider = footerDivider;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.infoLayout = infoLayout;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.leftImage = leftImage;
    this.itemsTitle = itemsTitle;
    this.itemsList = itemsList;
    this.noteText = noteText;
    this.photoImage = photoImage;
    this.rightImage = rightImage;
    this.scrollView = scrollView;
    this.spaceBottom = spaceBottom;
    this.spaceMiddle = spaceMiddle;
    this.spaceTop = spaceTop;
    this.statusText = statusText;
    this.summaryLayout = summaryLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.totalText = totalText;
  }

  /**
   * Returns the same reference as scrollView, typed as SupportScrollView through a covariant
   * override of getRoot.
   */
  @Override
  @NonNull
  public SupportScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollableDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached so the inflater can still take layout params from parent. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.scrollable_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All children are resolved before anything is constructed, so no partly filled holder exists:
   * either every field is set or an exception escapes.
   */
  @NonNull
  public static ScrollableDetailsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so a break leaves id holding the one that was
      // not found. For example, if space_top is present and space_middle is not, id equals
      // ResourceIds.space_middle at the throw.
      id = ResourceIds.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = ResourceIds.space_middle;
      Space spaceMiddle = ViewBindings.findChildViewById(rootView, id);
      if (spaceMiddle == null) {
        break missingId;
      }

      id = ResourceIds.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = ResourceIds.action_button;
      CenteredButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.icon_start;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = ResourceIds.icon_end;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = ResourceIds.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Both lookups expect a TextView, so a layout with these two ids swapped still binds; only
      // the ids decide which field gets which view.
      id = ResourceIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The lookup is generic, and its result is cast to the declared variable type at this
      // assignment. A view of another class under the id throws ClassCastException here rather
      // than breaking out, while a variable declared as View, like this divider, accepts any
      // class.
      id = ResourceIds.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ResourceIds.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = ResourceIds.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = ResourceIds.summary_layout;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      // Lookups stop at the first failure. A layout missing several views reports only the
      // earliest in this sequence, such as amount_text ahead of fee_text.
      id = ResourceIds.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ResourceIds.fee_text;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = ResourceIds.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ResourceIds.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ResourceIds.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root is cast here, partway through. A root that is not a SupportScrollView throws
      // ClassCastException before the later lookups run, so no view missing from the rest of the
      // sequence is reported.
      SupportScrollView scrollView = (SupportScrollView) rootView;

      // The later lookups still search from rootView, which is now also held as scrollView.
      id = ResourceIds.photo_image;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = ResourceIds.details_layout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ResourceIds.expandable_section;
      ExpandableLayout expandableSection = ViewBindings.findChildViewById(rootView, id);
      if (expandableSection == null) {
        break missingId;
      }

      id = ResourceIds.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ResourceIds.banner_layout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = ResourceIds.banner_text;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = ResourceIds.banner_divider;
      View bannerDivider = ViewBindings.findChildViewById(rootView, id);
      if (bannerDivider == null) {
        break missingId;
      }

      id = ResourceIds.items_title;
      TextView itemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemsTitle == null) {
        break missingId;
      }

      // The RecyclerView is only located here; this class sets no adapter or layout manager on it.
      id = ResourceIds.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = ResourceIds.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = ResourceIds.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = ResourceIds.confirm_button;
      CenteredButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means every id resolved.
      id = ResourceIds.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // Arguments are passed in constructor order, unlike the lookup order above. rootView is cast
      // again although scrollView already holds the same reference.
      return new ScrollableDetailsBinding((SupportScrollView) rootView, actionButton, amountText, bannerText, bannerDivider, bannerLayout, cancelText, confirmButton, closeButton, dividerTop, dividerBottom, detailsLayout, dateText, expandableSection, feeText, footerDivider, footerLayout, headerLayout, infoLayout, iconStart, iconEnd, leftImage, itemsTitle, itemsList, noteText, photoImage, rightImage, scrollView, spaceBottom, spaceMiddle, spaceTop, statusText, summaryLayout, subtitleText, titleText, totalText);
    }
    // This runs only on the break path. getResourceName turns the numeric id into its
    // package:type/entry name for the message, so successful binds never read resource names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
