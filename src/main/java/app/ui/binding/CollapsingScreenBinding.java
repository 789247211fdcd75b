/*
 * Gives typed references to a screen held in a CoordinatorLayout: an app bar, a collapsing toolbar
 * and a toolbar, five text views, two FadeBehaviorTransmitter views, a list, a refresh layout, a
 * content layout, a footer layout, two buttons and a divider. inflate builds the tree from its
 * layout resource and passes it to bind. bind finds all seventeen children by id and builds the
 * object only when every one exists; otherwise it throws a NullPointerException naming the first
 * one missing. Once built, the object holds only final references and never looks views up again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenberel.delivery.client.ui.utils.FadeBehaviorTransmitter;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import ru.mibetec.base.ui.base.BaseConstraintLayout;
import ru.mibetec.base.ui.base.BaseLinearLayout;
import ru.mibetec.base.ui.views.ToolbarPlus;

public final class CollapsingScreenBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is not one of the children bind looks up.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final ToolbarPlus toolbar;

  public final TextView detailText;

  public final TextView emptyText;

  public final TextView headerText;

  public final TextView subtitleText;

  public final TextView titleText;

  public final BaseConstraintLayout contentLayout;

  public final BaseLinearLayout footerLayout;

  public final RecyclerView list;

  public final SwipeRefreshLayout refreshLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * headerFade and titleFade share one type and are told apart only by the id each was found
   * under.
   */
  public final FadeBehaviorTransmitter headerFade;

  public final FadeBehaviorTransmitter titleFade;

  public final Button actionButton;

  public final Button secondaryButton;

  public final View divider;

  /**
   * Parameters are positional, and several share a type: five TextViews, two
   * FadeBehaviorTransmitters and two Buttons. A swap among them at the call compiles but binds the
   * wrong views.
   */
  private CollapsingScreenBinding(CoordinatorLayout rootView,
      AppBarLayout appBar, ToolbarPlus toolbar, TextView detailText,
      TextView emptyText, TextView headerText, TextView subtitleText,
      TextView titleText, BaseConstraintLayout contentLayout,
      BaseLinearLayout footerLayout, RecyclerView list,
      SwipeRefreshLayout refreshLayout,
      CollapsingToolbarLayout collapsingToolbar,
      FadeBehaviorTransmitter headerFade, FadeBehaviorTransmitter titleFade,
      Button actionButton, Button secondaryButton, View divider) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.detailText = detailText;
    this.emptyText = emptyText;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.headerFade = headerFade;
    this.titleFade = titleFade;
    this.actionButton = actionButton;
    this.secondaryButton = secondaryButton;
    this.divider = divider;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the parent only lends layout params. The root is added by hand
   * afterwards, which needs a non-null parent when attachToParent is true.
   */
  public static CollapsingScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.collapsing_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Public so a tree inflated elsewhere can be bound directly; it goes through the same checks as
   * inflate.
   */
  public static CollapsingScreenBinding bind(View rootView) {
    int id;
    // Lookups run in a different order from the fields. When several views are absent, only the
    // first in this order, starting with app_bar, is reported. id is reassigned before each search
    // so the break carries it out of the block.
    missingId: {
      id = ResourceIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ResourceIds.content_layout;
      BaseConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ResourceIds.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ResourceIds.header_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.header_fade;
      FadeBehaviorTransmitter headerFade = ViewBindings.findChildViewById(rootView, id);
      if (headerFade == null) {
        break missingId;
      }

      id = ResourceIds.title_fade;
      FadeBehaviorTransmitter titleFade = ViewBindings.findChildViewById(rootView, id);
      if (titleFade == null) {
        break missingId;
      }

      id = ResourceIds.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.screen_toolbar;
      ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.footer_layout;
      BaseLinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Looked up under screen_title_text, while the header texts use header_text and
      // header_subtitle_text, so these ids keep the text views apart.
      id = ResourceIds.screen_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Every local here is non-null. The cast throws ClassCastException if the root is not a
      // CoordinatorLayout.
      return new CollapsingScreenBinding((CoordinatorLayout) rootView, appBar, toolbar, detailText, emptyText, headerText, subtitleText, titleText, contentLayout, footerLayout, list, refreshLayout, collapsingToolbar, headerFade, titleFade, actionButton, secondaryButton, divider);
    }
    // Example: with every child present except divider, id holds ResourceIds.divider here and the
    // message ends with its package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
