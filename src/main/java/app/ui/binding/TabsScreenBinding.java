/*
 * Binds a tabbed screen: an app bar with a toolbar, a TabLayout, a container with chat and orders
 * tab texts, and a ViewPager2 under a CoordinatorLayout root. bind resolves the children by id in
 * order, casting the root partway through, and throws NullPointerException naming the first absent
 * id; inflate builds LayoutIds.tabsScreen and binds it. Nothing here links the pager to the tabs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.mibetec.base.ui.views.ToolbarPlus;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabsScreenBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final ToolbarPlus toolbar;

  /**
   * The root view itself, the same object as rootView and the result of getRoot.
   */
  public final CoordinatorLayout main;

  public final TextView tabChat;

  public final TextView tabOrders;

  public final TabLayout tabs;

  public final LinearLayout tabsContainer;

  public final ViewPager2 viewPager;

  private TabsScreenBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      ToolbarPlus toolbar, CoordinatorLayout main, TextView tabChat, TextView tabOrders,
      TabLayout tabs, LinearLayout tabsContainer, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.main = main;
    this.tabChat = tabChat;
    this.tabOrders = tabOrders;
    this.tabs = tabs;
    this.tabsContainer = tabsContainer;
    this.viewPager = viewPager;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static TabsScreenBinding bind(View rootView) {
    // The id of the first required view that is not found is reported below.
    int id;
    missingId: {
      id = ResourceIds.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast sits between the toolbar and tabChat lookups, so a missing appBarLayout or
      // toolbar is reported before a non-CoordinatorLayout root raises ClassCastException, while a
      // later missing child is not.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = ResourceIds.tabChat;
      TextView tabChat = ViewBindings.findChildViewById(rootView, id);
      if (tabChat == null) {
        break missingId;
      }

      id = ResourceIds.tabOrders;
      TextView tabOrders = ViewBindings.findChildViewById(rootView, id);
      if (tabOrders == null) {
        break missingId;
      }

      id = ResourceIds.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ResourceIds.tabsContainer;
      LinearLayout tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      id = ResourceIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Returned only after all six lookups succeeded; main fills both the rootView and main
      // slots.
      return new TabsScreenBinding(main, appBarLayout, toolbar, main, tabChat, tabOrders, tabs,
          tabsContainer, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TabsScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters during inflation; attaching, if requested, follows, and
    // bind may still throw after that.
    View root = inflater.inflate(LayoutIds.tabsScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
