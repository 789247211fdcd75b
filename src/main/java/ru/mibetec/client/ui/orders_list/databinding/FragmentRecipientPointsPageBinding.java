/*
 * Binds the fragment_recipient_points_page layout, a SwipeRefreshLayout root holding a
 * RecyclerView, an empty-state container and text, a progress bar, a scroll-up image and a
 * FrameLayout child container. inflate produces the tree, and bind resolves six children in order.
 * The binding is built only when all of them are present; otherwise bind throws with the name of
 * the first missing one.
 */
package ru.mibetec.client.ui.orders_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_recipient_points_page layout.
 */
public final class FragmentRecipientPointsPageBinding implements ViewBinding {
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

  /**
   * Same instance as rootView: bind casts the root itself for this field instead of searching for
   * it.
   */
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  public final androidx.recyclerview.widget.RecyclerView recycler;

  public final android.widget.LinearLayout emptyContainer;

  public final android.widget.TextView emptyText;

  public final android.widget.ProgressBar progressBar;

  public final android.widget.ImageView scrollUpButton;

  public final android.widget.FrameLayout childContainer;

  private FragmentRecipientPointsPageBinding(androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recycler, android.widget.LinearLayout emptyContainer, android.widget.TextView emptyText, android.widget.ProgressBar progressBar, android.widget.ImageView scrollUpButton, android.widget.FrameLayout childContainer) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recycler = recycler;
    this.emptyContainer = emptyContainer;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
    this.scrollUpButton = scrollUpButton;
    this.childContainer = childContainer;
  }

  @Override
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentRecipientPointsPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRecipientPointsPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so a given parent only supplies layout params. A true
    // attachToParent then adds the root explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recipient_points_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a SwipeRefreshLayout; any other type fails the cast before any lookup.
   */
  public static FragmentRecipientPointsPageBinding bind(View rootView) {
    int id;
    // id always holds the resource being looked up when a break occurs, so the message below names
    // the missing view. For example, if the first three lookups succeed and the fourth returns
    // null, the message names R.id.empty_text.
    missingId: {
      id = R.id.refresh_layout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView;
      id = R.id.recycler;
      androidx.recyclerview.widget.RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      id = R.id.empty_container;
      android.widget.LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }
      id = R.id.empty_text;
      android.widget.TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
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
      id = R.id.child_container;
      android.widget.FrameLayout childContainer = ViewBindings.findChildViewById(rootView, id);
      if (childContainer == null) {
        break missingId;
      }
      // All six lookups succeeded here. The first two parameters share the SwipeRefreshLayout type
      // and both receive the same root.
      return new FragmentRecipientPointsPageBinding((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, refreshLayout, recycler, emptyContainer, emptyText, progressBar, scrollUpButton, childContainer);
    }
    // Converts the failing id into its resource name for the message. It throws
    // Resources.NotFoundException if that id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
