/*
 * Exposes the orders list screen's views to callers: an app bar, title and subtitle text views, a
 * create buyout order image, a search container with its edit text and clear container, tabs, a
 * ViewPager2 and a no-internet container. Inflation goes through bind, which resolves the ten
 * children in a fixed order and returns a binding only if all exist. The root must be a
 * CoordinatorLayout. The class keeps references only and has no behavior beyond lookup.
 */
package ru.mibetec.client.ui.orders_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_orders_list layout.
 */
public final class FragmentOrdersListBinding implements ViewBinding {
  /**
   * Root of the layout, reached through getRoot; bind fills it by casting the passed view, so any
   * other root type throws ClassCastException.
   */
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  /**
   * Set only from a checked lookup in bind, so never null; the same holds for every public field
   * below.
   */
  public final com.google.android.material.appbar.AppBarLayout appbar;

  public final android.widget.TextView titleView;

  public final android.widget.TextView subtitleView;

  public final android.widget.ImageView createBuyoutOrderView;

  public final android.widget.LinearLayout searchContainer;

  public final android.widget.EditText searchEditText;

  public final android.widget.FrameLayout clearSearchContainer;

  public final com.google.android.material.tabs.TabLayout tabs;

  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  public final android.widget.FrameLayout noInternetContainer;

  /**
   * Private, so that every instance comes from bind and carries all ten non-null children.
   */
  private FragmentOrdersListBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootView, com.google.android.material.appbar.AppBarLayout appbar, android.widget.TextView titleView, android.widget.TextView subtitleView, android.widget.ImageView createBuyoutOrderView, android.widget.LinearLayout searchContainer, android.widget.EditText searchEditText, android.widget.FrameLayout clearSearchContainer, com.google.android.material.tabs.TabLayout tabs, androidx.viewpager2.widget.ViewPager2 viewPager, android.widget.FrameLayout noInternetContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.createBuyoutOrderView = createBuyoutOrderView;
    this.searchContainer = searchContainer;
    this.searchEditText = searchEditText;
    this.clearSearchContainer = clearSearchContainer;
    this.tabs = tabs;
    this.viewPager = viewPager;
    this.noInternetContainer = noInternetContainer;
  }

  @Override
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  public static FragmentOrdersListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOrdersListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added on the next lines instead,
    // and a true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_orders_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrdersListBinding bind(View rootView) {
    int id;
    // Lookups run from appbar to no_internet_container, and id is updated before each one so the
    // break carries the failing id out of the block. Because findChildViewById searches beneath
    // the given view, the root's own id is not consulted.
    missingId: {
      id = R.id.appbar;
      com.google.android.material.appbar.AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.title_view;
      android.widget.TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.subtitle_view;
      android.widget.TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.create_buyout_order_view;
      android.widget.ImageView createBuyoutOrderView = ViewBindings.findChildViewById(rootView, id);
      if (createBuyoutOrderView == null) {
        break missingId;
      }
      id = R.id.search_container;
      android.widget.LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }
      id = R.id.search_edit_text;
      android.widget.EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }
      id = R.id.clear_search_container;
      android.widget.FrameLayout clearSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchContainer == null) {
        break missingId;
      }
      id = R.id.tabs;
      com.google.android.material.tabs.TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      id = R.id.view_pager;
      androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.no_internet_container;
      android.widget.FrameLayout noInternetContainer = ViewBindings.findChildViewById(rootView, id);
      if (noInternetContainer == null) {
        break missingId;
      }
      return new FragmentOrdersListBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, appbar, titleView, subtitleView, createBuyoutOrderView, searchContainer, searchEditText, clearSearchContainer, tabs, viewPager, noInternetContainer);
    }
    // Reached only after a break; the message is the fixed prefix joined to the resource name of
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
