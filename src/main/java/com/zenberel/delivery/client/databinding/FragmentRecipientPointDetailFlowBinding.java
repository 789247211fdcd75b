/*
 * Binds fragment_recipient_point_detail_flow, a FrameLayout root with a nested FrameLayout
 * container and a ProgressBar. inflate forwards the new root to bind, which requires both children
 * and throws naming the first one absent. A returned binding therefore has both fields set.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_recipient_point_detail_flow layout.
 */
public final class FragmentRecipientPointDetailFlowBinding implements ViewBinding {
  /**
   * Same type as flowContainer but a different object: this is the view handed to bind, and
   * getRoot returns it.
   */
  private final FrameLayout rootView;

  public final FrameLayout flowContainer;
  public final ProgressBar orderProgressBar;

  private FragmentRecipientPointDetailFlowBinding(FrameLayout rootView, FrameLayout flowContainer, ProgressBar orderProgressBar) {
    this.rootView = rootView;
    this.flowContainer = flowContainer;
    this.orderProgressBar = orderProgressBar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentRecipientPointDetailFlowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRecipientPointDetailFlowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recipient_point_detail_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRecipientPointDetailFlowBinding bind(View rootView) {
    int id;
    missingId: {
      // Checked first, so if both children are absent the exception names flowContainer.
      id = R.id.flowContainer;
      FrameLayout flowContainer = ViewBindings.findChildViewById(rootView, id);
      if (flowContainer == null) {
        break missingId;
      }
      id = R.id.order_progress_bar;
      ProgressBar orderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressBar == null) {
        break missingId;
      }
      return new FragmentRecipientPointDetailFlowBinding((FrameLayout) rootView, flowContainer, orderProgressBar);
    }
    // The thrown NullPointerException carries the resource name rather than the raw integer id,
    // for example one ending in id/order_progress_bar when only the progress bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
