/*
 * Holds typed references to the notification center screen's views, found once in an inflated
 * fragment_notification_center tree. inflate builds the tree and passes it to bind. bind looks up
 * each required child in a fixed order and either returns a binding holding all eight, or throws
 * naming the first id it could not find. The fields are final, so a binding always points at the
 * views of the one tree it was bound to; a newly inflated layout needs a new binding.
 */
package ru.mibetec.client.ui.notification_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_notification_center layout.
 */
public final class FragmentNotificationCenterBinding implements ViewBinding {
  /**
   * The CoordinatorLayout handed to bind; getRoot returns it with that type, so callers need no
   * cast.
   */
  private final CoordinatorLayout root_;

  public final AppBarLayout appBar;
  public final CollapsingToolbarLayout collapsingToolbar;
  public final TextView subtitle;
  public final Toolbar toolbar;
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;
  public final FrameLayout noInternetContainer;
  public final ProgressBar progressBar;

  /**
   * Private, so a binding only exists after bind has found every view, and no field of a built
   * binding is null.
   */
  private FragmentNotificationCenterBinding(CoordinatorLayout root_, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, TextView subtitle, Toolbar toolbar, TabLayout tabLayout, ViewPager2 viewPager, FrameLayout noInternetContainer, ProgressBar progressBar) {
    this.root_ = root_;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.noInternetContainer = noInternetContainer;
    this.progressBar = progressBar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root_;
  }

  public static FragmentNotificationCenterBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater cannot create LayoutParams for the root, so the root's layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  public static FragmentNotificationCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's LayoutParams come from it. Attaching here would make
    // inflate return the parent instead of the new root, which bind could not use, so attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_notification_center, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNotificationCenterBinding bind(View view_) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id names the
    // view that was missing, and later views are never searched.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(view_, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(view_, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(view_, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view_, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(view_, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(view_, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.noInternetContainer;
      FrameLayout noInternetContainer = ViewBindings.findChildViewById(view_, id);
      if (noInternetContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(view_, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of another type fails with a
      // ClassCastException rather than the missing-id message.
      return new FragmentNotificationCenterBinding((CoordinatorLayout) view_, appBar, collapsingToolbar, subtitle, toolbar, tabLayout, viewPager, noInternetContainer, progressBar);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
