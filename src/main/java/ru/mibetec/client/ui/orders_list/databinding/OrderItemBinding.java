/*
 * Binds the order_item layout, a ConstraintLayout root holding a guideline, text views, plain
 * marker views, containers, a Space and a RateSelectView. inflate builds the tree, with a parent,
 * when given, supplying layout params. bind resolves twenty-four children in a fixed order and
 * constructs the binding only when every one is present. The first missing view stops the lookups
 * and raises a NullPointerException naming it, so a binding never holds a null field. All fields
 * are final and set once, so one binding instance belongs to exactly one inflated tree.
 */
package ru.mibetec.client.ui.orders_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the order_item layout.
 */
public final class OrderItemBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind. getRoot returns it, and it is the view a caller adds to a
   * parent; the child fields all live inside it.
   */
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * A Guideline is a View in ConstraintLayout used only for positioning constraints. It is still
   * found and required like any other child, so removing it from the layout makes bind throw.
   */
  public final androidx.constraintlayout.widget.Guideline paddingGl;

  public final android.widget.LinearLayout contentContainer;

  public final android.widget.TextView numberTextView;

  /**
   * Declared as plain View, so bind accepts a view of any class under this id. The same holds for
   * the three address marker views and dividerRate.
   */
  public final android.view.View notificationIndicator;

  public final android.widget.TextView priceTextView;

  public final android.widget.FrameLayout moreActionsClickArea;

  public final android.widget.TextView statusTextView;

  public final android.widget.TextView returnBadgeTextView;

  public final android.widget.TextView previousPointsView;

  public final android.view.View firstAddressDotView;

  public final android.view.View addressDotsLine;

  public final android.view.View secondAddressDotView;

  public final android.widget.TextView firstAddressTextView;

  public final android.widget.TextView firstAddressEtaTextView;

  public final android.widget.TextView secondAddressTextView;

  public final android.widget.TextView secondAddressEtaTextView;

  public final android.widget.TextView nextPointsView;

  public final android.widget.LinearLayout courierInstructionsStatusContainer;

  public final android.widget.TextView courierInstructionTextView;

  public final android.view.View dividerRate;

  public final android.widget.LinearLayout rateContainer;

  public final android.widget.TextView rateCourierTextView;

  /**
   * A view class from another package. bind requires the view under rating_view to be this type;
   * otherwise the implicit cast in the assignment fails with ClassCastException.
   */
  public final ru.mibetec.base.ui.views.RateSelectView ratingView;

  /**
   * A Space draws nothing but is still a required lookup; a layout without bottom_padding_view
   * makes bind throw.
   */
  public final android.widget.Space bottomPaddingView;

  private OrderItemBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.widget.Guideline paddingGl, android.widget.LinearLayout contentContainer, android.widget.TextView numberTextView, android.view.View notificationIndicator, android.widget.TextView priceTextView, android.widget.FrameLayout moreActionsClickArea, android.widget.TextView statusTextView, android.widget.TextView returnBadgeTextView, android.widget.TextView previousPointsView, android.view.View firstAddressDotView, android.view.View addressDotsLine, android.view.View secondAddressDotView, android.widget.TextView firstAddressTextView, android.widget.TextView firstAddressEtaTextView, android.widget.TextView secondAddressTextView, android.widget.TextView secondAddressEtaTextView, android.widget.TextView nextPointsView, android.widget.LinearLayout courierInstructionsStatusContainer, android.widget.TextView courierInstructionTextView, android.view.View dividerRate, android.widget.LinearLayout rateContainer, android.widget.TextView rateCourierTextView, ru.mibetec.base.ui.views.RateSelectView ratingView, android.widget.Space bottomPaddingView) {
    this.rootView = rootView;
    this.paddingGl = paddingGl;
    this.contentContainer = contentContainer;
    this.numberTextView = numberTextView;
    this.notificationIndicator = notificationIndicator;
    this.priceTextView = priceTextView;
    this.moreActionsClickArea = moreActionsClickArea;
    this.statusTextView = statusTextView;
    this.returnBadgeTextView = returnBadgeTextView;
    this.previousPointsView = previousPointsView;
    this.firstAddressDotView = firstAddressDotView;
    this.addressDotsLine = addressDotsLine;
    this.secondAddressDotView = secondAddressDotView;
    this.firstAddressTextView = firstAddressTextView;
    this.firstAddressEtaTextView = firstAddressEtaTextView;
    this.secondAddressTextView = secondAddressTextView;
    this.secondAddressEtaTextView = secondAddressEtaTextView;
    this.nextPointsView = nextPointsView;
    this.courierInstructionsStatusContainer = courierInstructionsStatusContainer;
    this.courierInstructionTextView = courierInstructionTextView;
    this.dividerRate = dividerRate;
    this.rateContainer = rateContainer;
    this.rateCourierTextView = rateCourierTextView;
    this.ratingView = ratingView;
    this.bottomPaddingView = bottomPaddingView;
  }

  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into layout params until the
   * caller adds the view somewhere itself.
   */
  public static OrderItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so a given parent only contributes layout params for
    // the root. attachToParent true adds the root afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of order_item. Its type is checked only by the cast
   * at construction, after all lookups have succeeded.
   */
  public static OrderItemBinding bind(View rootView) {
    int id;
    // Every lookup first stores its id, so a break leaves id naming the failed view. The code
    // after this block depends on that to build its message.
    missingId: {
      id = R.id.padding_gl;
      // Lookups stop at the first null. If padding_gl and rating_view are both missing, only
      // padding_gl is reported, because the block exits at the first check.
      androidx.constraintlayout.widget.Guideline paddingGl = ViewBindings.findChildViewById(rootView, id);
      if (paddingGl == null) {
        break missingId;
      }
      id = R.id.content_container;
      android.widget.LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.number_text_view;
      android.widget.TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }
      id = R.id.notification_indicator;
      android.view.View notificationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (notificationIndicator == null) {
        break missingId;
      }
      id = R.id.price_text_view;
      android.widget.TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }
      id = R.id.more_actions_click_area;
      android.widget.FrameLayout moreActionsClickArea = ViewBindings.findChildViewById(rootView, id);
      if (moreActionsClickArea == null) {
        break missingId;
      }
      id = R.id.status_text_view;
      android.widget.TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }
      id = R.id.return_badge_text_view;
      android.widget.TextView returnBadgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (returnBadgeTextView == null) {
        break missingId;
      }
      id = R.id.previous_points_view;
      android.widget.TextView previousPointsView = ViewBindings.findChildViewById(rootView, id);
      if (previousPointsView == null) {
        break missingId;
      }
      // The three address marker views are plain View, so any view class carrying these ids
      // matches; only absence fails.
      id = R.id.first_address_dot_view;
      android.view.View firstAddressDotView = ViewBindings.findChildViewById(rootView, id);
      if (firstAddressDotView == null) {
        break missingId;
      }
      id = R.id.address_dots_line;
      android.view.View addressDotsLine = ViewBindings.findChildViewById(rootView, id);
      if (addressDotsLine == null) {
        break missingId;
      }
      id = R.id.second_address_dot_view;
      android.view.View secondAddressDotView = ViewBindings.findChildViewById(rootView, id);
      if (secondAddressDotView == null) {
        break missingId;
      }
      id = R.id.first_address_text_view;
      android.widget.TextView firstAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstAddressTextView == null) {
        break missingId;
      }
      id = R.id.first_address_eta_text_view;
      android.widget.TextView firstAddressEtaTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstAddressEtaTextView == null) {
        break missingId;
      }
      id = R.id.second_address_text_view;
      android.widget.TextView secondAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondAddressTextView == null) {
        break missingId;
      }
      id = R.id.second_address_eta_text_view;
      android.widget.TextView secondAddressEtaTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondAddressEtaTextView == null) {
        break missingId;
      }
      id = R.id.next_points_view;
      android.widget.TextView nextPointsView = ViewBindings.findChildViewById(rootView, id);
      if (nextPointsView == null) {
        break missingId;
      }
      id = R.id.courier_instructions_status_container;
      android.widget.LinearLayout courierInstructionsStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (courierInstructionsStatusContainer == null) {
        break missingId;
      }
      id = R.id.courier_instruction_text_view;
      android.widget.TextView courierInstructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (courierInstructionTextView == null) {
        break missingId;
      }
      id = R.id.divider_rate;
      android.view.View dividerRate = ViewBindings.findChildViewById(rootView, id);
      if (dividerRate == null) {
        break missingId;
      }
      id = R.id.rate_container;
      android.widget.LinearLayout rateContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateContainer == null) {
        break missingId;
      }
      id = R.id.rate_courier_text_view;
      android.widget.TextView rateCourierTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateCourierTextView == null) {
        break missingId;
      }
      // Besides a missing view, a view of another class under rating_view fails here with
      // ClassCastException rather than the NullPointerException below.
      id = R.id.rating_view;
      ru.mibetec.base.ui.views.RateSelectView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }
      id = R.id.bottom_padding_view;
      android.widget.Space bottomPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaddingView == null) {
        break missingId;
      }
      // Reached only after all twenty-four checks pass. The argument order must follow the
      // constructor's, where many parameters share the TextView or View type; a swap would still
      // compile yet put the wrong views in the fields.
      return new OrderItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, paddingGl, contentContainer, numberTextView, notificationIndicator, priceTextView, moreActionsClickArea, statusTextView, returnBadgeTextView, previousPointsView, firstAddressDotView, addressDotsLine, secondAddressDotView, firstAddressTextView, firstAddressEtaTextView, secondAddressTextView, secondAddressEtaTextView, nextPointsView, courierInstructionsStatusContainer, courierInstructionTextView, dividerRate, rateContainer, rateCourierTextView, ratingView, bottomPaddingView);
    }
    // getResourceName gives the package:type/entry name of the failed id. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking bottom_padding_view reaches here after twenty-three successful
    // lookups, and the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
