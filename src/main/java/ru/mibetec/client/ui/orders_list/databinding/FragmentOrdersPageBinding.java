/*
 * Holds typed references to every view of the fragment_orders_page layout, whose root is a
 * SwipeRefreshLayout. inflate builds the view tree and passes its root to bind. bind looks up
 * seventeen children in a fixed order and either constructs the binding with all of them or throws
 * a NullPointerException naming the first view it could not find. Callers then read the public
 * final fields directly. They are set once in the constructor, so one binding stays tied to the
 * one tree it was built from.
 */
package ru.mibetec.client.ui.orders_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_orders_page layout.
 */
public final class FragmentOrdersPageBinding implements ViewBinding {
  /**
   * Always the same object as swipeRefreshLayout, because bind passes the cast root for both. It
   * is kept under its own name because getRoot must return the root of the inflated tree.
   */
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this field and getRoot
   * always return the same instance.
   */
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  public final androidx.recyclerview.widget.RecyclerView recycler;

  public final android.widget.LinearLayout emptyContainer;

  public final android.widget.TextView emptyTitle;

  public final android.widget.ScrollView emptyActionsScrollView;

  public final android.widget.LinearLayout createOrderContainer;

  public final android.widget.ImageView createOrderIcon;

  public final android.widget.TextView createOrderTitle;

  public final android.widget.TextView createOrderSubtitle;

  public final android.widget.LinearLayout createBuyoutOrderContainer;

  public final android.widget.ImageView createBuyoutOrderIcon;

  public final android.widget.TextView createBuyoutOrderTitle;

  public final android.widget.TextView createBuyoutOrderSubtitle;

  public final android.widget.LinearLayout donateContainer;

  public final android.widget.TextView donateTitle;

  public final android.widget.TextView donateSubtitle;

  public final android.widget.ProgressBar progressBar;

  public final android.widget.ImageView scrollUpButton;

  private FragmentOrdersPageBinding(androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, androidx.recyclerview.widget.RecyclerView recycler, android.widget.LinearLayout emptyContainer, android.widget.TextView emptyTitle, android.widget.ScrollView emptyActionsScrollView, android.widget.LinearLayout createOrderContainer, android.widget.ImageView createOrderIcon, android.widget.TextView createOrderTitle, android.widget.TextView createOrderSubtitle, android.widget.LinearLayout createBuyoutOrderContainer, android.widget.ImageView createBuyoutOrderIcon, android.widget.TextView createBuyoutOrderTitle, android.widget.TextView createBuyoutOrderSubtitle, android.widget.LinearLayout donateContainer, android.widget.TextView donateTitle, android.widget.TextView donateSubtitle, android.widget.ProgressBar progressBar, android.widget.ImageView scrollUpButton) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recycler = recycler;
    this.emptyContainer = emptyContainer;
    this.emptyTitle = emptyTitle;
    this.emptyActionsScrollView = emptyActionsScrollView;
    this.createOrderContainer = createOrderContainer;
    this.createOrderIcon = createOrderIcon;
    this.createOrderTitle = createOrderTitle;
    this.createOrderSubtitle = createOrderSubtitle;
    this.createBuyoutOrderContainer = createBuyoutOrderContainer;
    this.createBuyoutOrderIcon = createBuyoutOrderIcon;
    this.createBuyoutOrderTitle = createBuyoutOrderTitle;
    this.createBuyoutOrderSubtitle = createBuyoutOrderSubtitle;
    this.donateContainer = donateContainer;
    this.donateTitle = donateTitle;
    this.donateSubtitle = donateSubtitle;
    this.progressBar = progressBar;
    this.scrollUpButton = scrollUpButton;
  }

  @Override
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into layout params until the
   * caller adds the view somewhere itself.
   */
  public static FragmentOrdersPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOrdersPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. A given parent only contributes layout params,
    // and the addView below does the attaching. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_orders_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the SwipeRefreshLayout root of fragment_orders_page. Any other root
   * type fails the cast on the next lines with ClassCastException before any child lookup runs.
   */
  public static FragmentOrdersPageBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the resource being
    // searched. That is why id is assigned before every lookup, and the error path below depends
    // on it.
    missingId: {
      id = R.id.swipe_refresh_layout;
      // The root is taken by cast rather than searched for, so this step cannot end in the
      // missing-view path. The id stored just above is overwritten before the first null check.
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView;
      id = R.id.recycler;
      // Lookups run in this fixed order and stop at the first null. If both recycler and
      // empty_title are absent, id is R.id.recycler when the block exits, and only that name is
      // reported.
      androidx.recyclerview.widget.RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      id = R.id.empty_container;
      android.widget.LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }
      id = R.id.empty_title;
      android.widget.TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }
      id = R.id.empty_actions_scroll_view;
      android.widget.ScrollView emptyActionsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (emptyActionsScrollView == null) {
        break missingId;
      }
      id = R.id.create_order_container;
      android.widget.LinearLayout createOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (createOrderContainer == null) {
        break missingId;
      }
      id = R.id.create_order_icon;
      android.widget.ImageView createOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (createOrderIcon == null) {
        break missingId;
      }
      id = R.id.create_order_title;
      android.widget.TextView createOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (createOrderTitle == null) {
        break missingId;
      }
      id = R.id.create_order_subtitle;
      android.widget.TextView createOrderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (createOrderSubtitle == null) {
        break missingId;
      }
      id = R.id.create_buyout_order_container;
      android.widget.LinearLayout createBuyoutOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (createBuyoutOrderContainer == null) {
        break missingId;
      }
      id = R.id.create_buyout_order_icon;
      android.widget.ImageView createBuyoutOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (createBuyoutOrderIcon == null) {
        break missingId;
      }
      id = R.id.create_buyout_order_title;
      android.widget.TextView createBuyoutOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (createBuyoutOrderTitle == null) {
        break missingId;
      }
      id = R.id.create_buyout_order_subtitle;
      android.widget.TextView createBuyoutOrderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (createBuyoutOrderSubtitle == null) {
        break missingId;
      }
      // Reordering these steps changes only which missing view is reported first, never whether
      // bind fails, since every listed view is required.
      id = R.id.donate_container;
      android.widget.LinearLayout donateContainer = ViewBindings.findChildViewById(rootView, id);
      if (donateContainer == null) {
        break missingId;
      }
      id = R.id.donate_title;
      android.widget.TextView donateTitle = ViewBindings.findChildViewById(rootView, id);
      if (donateTitle == null) {
        break missingId;
      }
      id = R.id.donate_subtitle;
      android.widget.TextView donateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (donateSubtitle == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.scroll_up_button;
      android.widget.ImageView scrollUpButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollUpButton == null) {
        break missingId;
      }
      // Reached only when all seventeen lookups returned non-null, so every public field of the
      // result is non-null.
      return new FragmentOrdersPageBinding((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, swipeRefreshLayout, recycler, emptyContainer, emptyTitle, emptyActionsScrollView, createOrderContainer, createOrderIcon, createOrderTitle, createOrderSubtitle, createBuyoutOrderContainer, createBuyoutOrderIcon, createBuyoutOrderTitle, createBuyoutOrderSubtitle, donateContainer, donateTitle, donateSubtitle, progressBar, scrollUpButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not known to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so callers never see null fields. For
    // example, a layout without scroll_up_button ends here after sixteen successful lookups, with
    // that name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
