/*
 * Binds one notification center page: a SwipeRefreshLayout root with a list, an empty-state
 * container and its text. bind takes the refresh field from the root itself, then requires the
 * three children, throwing with the resource name of the first absent one. inflate creates the
 * notification_center_page tree and binds it.
 */
package ru.mibetec.client.ui.notification_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the notification_center_page layout.
 */
public final class NotificationCenterPageBinding implements ViewBinding {
  private final SwipeRefreshLayout root_;

  /**
   * Holds the same object as root_, because the page's root view is itself the refresh view.
   */
  public final SwipeRefreshLayout refresh;
  public final RecyclerView recycler;
  public final FrameLayout emptyContainer;
  public final TextView emptyText;

  private NotificationCenterPageBinding(SwipeRefreshLayout root_, SwipeRefreshLayout refresh, RecyclerView recycler, FrameLayout emptyContainer, TextView emptyText) {
    this.root_ = root_;
    this.refresh = refresh;
    this.recycler = recycler;
    this.emptyContainer = emptyContainer;
    this.emptyText = emptyText;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return root_;
  }

  public static NotificationCenterPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NotificationCenterPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new view rather than the parent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.notification_center_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationCenterPageBinding bind(View view_) {
    int id;
    missingId: {
      // The root carries this id itself, and findChildViewById looks only below the root, so the
      // root is cast instead. A root of another type throws a ClassCastException here, before any
      // child is searched.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) view_;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(view_, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(view_, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(view_, id);
      if (emptyText == null) {
        break missingId;
      }

      return new NotificationCenterPageBinding((SwipeRefreshLayout) view_, refresh, recycler, emptyContainer, emptyText);
    }
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
