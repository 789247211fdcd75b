// View binding for res/layout/fragment_detail_order_flow_v2.xml, written in the style of the generated bindings.
package com.zenberel.delivery.client.ui.orders.detailv2.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Holds direct references to the layout's root FrameLayout, the flowContainer frame and the
 * orderProgressBar, all found once in bind so callers avoid repeated lookups.
 */
public final class FragmentDetailOrderFlowV2Binding implements ViewBinding {
  private final FrameLayout rootView;
  public final FrameLayout flowContainer;
  public final ProgressBar orderProgressBar;

  private FragmentDetailOrderFlowV2Binding(FrameLayout rootView, FrameLayout flowContainer, ProgressBar orderProgressBar) {
    this.rootView = rootView;
    this.flowContainer = flowContainer;
    this.orderProgressBar = orderProgressBar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentDetailOrderFlowV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDetailOrderFlowV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so root is the layout's own root view,
    // which bind needs. Attaching is then done by hand; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_detail_order_flow_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDetailOrderFlowV2Binding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, when a view is missing, the exception names the view
      // that was not found.
      id = R.id.flowContainer;
      FrameLayout flowContainer = ViewBindings.findChildViewById(rootView, id);
      if (flowContainer == null) {
        break missingId;
      }
      id = R.id.orderProgressBar;
      ProgressBar orderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressBar == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDetailOrderFlowV2Binding((FrameLayout) rootView, flowContainer, orderProgressBar);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
