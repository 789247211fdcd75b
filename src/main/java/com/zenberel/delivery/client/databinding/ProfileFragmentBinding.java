/*
 * Holds the views of the profile_fragment layout under a CoordinatorLayout root: a collapsing
 * toolbar, a SwipeRefreshLayout, a FrameLayout, a RecyclerView, several TextViews, a
 * BaseLinearLayout and two buttons. Inflate creates the view tree from the layout and passes it to
 * bind, which resolves twelve children by id in a fixed sequence. All twelve are required. The
 * first absent one stops the sequence and produces a NullPointerException naming it, so a returned
 * binding never holds a null field.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseLinearLayout;

/**
 * Views of the profile_fragment layout.
 */
public final class ProfileFragmentBinding implements ViewBinding {
  /**
   * The CoordinatorLayout passed to bind, cast from the view it receives; getRoot returns it.
   */
  private final CoordinatorLayout root_;

  public final CollapsingToolbarLayout collapsingToolbar;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView headerText;
  public final TextView detailText;
  public final SwipeRefreshLayout refreshLayout;
  public final FrameLayout contentLayout;
  public final RecyclerView list;
  public final TextView emptyText;
  /**
   * Typed as BaseLinearLayout, so the layout element with this id must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  public final BaseLinearLayout footerLayout;
  public final Button actionButton;
  public final Button secondaryButton;

  private ProfileFragmentBinding(CoordinatorLayout root_, CollapsingToolbarLayout collapsingToolbar, TextView titleText, TextView subtitleText, TextView headerText, TextView detailText, SwipeRefreshLayout refreshLayout, FrameLayout contentLayout, RecyclerView list, TextView emptyText, BaseLinearLayout footerLayout, Button actionButton, Button secondaryButton) {
    this.root_ = root_;
    this.collapsingToolbar = collapsingToolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerText = headerText;
    this.detailText = detailText;
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
    this.list = list;
    this.emptyText = emptyText;
    this.footerLayout = footerLayout;
    this.actionButton = actionButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root_;
  }

  /**
   * Convenience form that inflates without a parent and without attaching.
   */
  public static ProfileFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, goes to the inflater only for layout parameters. Attaching happens
   * here with addView, and true with a null parent throws a NullPointerException.
   */
  public static ProfileFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileFragmentBinding bind(View view_) {
    int id;
    // Each id is assigned before its lookup so that, on a break, id names the view that failed.
    // For example, if refresh_layout is absent, the five views before it were found, the remaining
    // six are never searched, and the message reports refresh_layout.
    missingId: {
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(view_, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(view_, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(view_, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(view_, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(view_, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view_, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(view_, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(view_, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(view_, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      BaseLinearLayout footerLayout = ViewBindings.findChildViewById(view_, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(view_, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(view_, id);
      if (secondaryButton == null) {
        break missingId;
      }

      return new ProfileFragmentBinding((CoordinatorLayout) view_, collapsingToolbar, titleText, subtitleText, headerText, detailText, refreshLayout, contentLayout, list, emptyText, footerLayout, actionButton, secondaryButton);
    }
    // Resolves the int id to a readable resource name; this needs the view's Resources to know the
    // id.
    String missingId = view_.getResources().getResourceName(id);
    // A NullPointerException is raised even though no null was dereferenced, signalling a layout
    // that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
