/*
 * Binds the order_info_map_fragment layout: a FrameLayout root holding a floating action button
 * and a LinearLayout, both found by id. Inflate creates the tree and passes it to bind, which
 * returns the binding only when both children exist and otherwise throws, naming the missing one.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenberel.delivery.client.R;

/**
 * Views of the order_info_map_fragment layout (the map itself sits in the mapContainer fragment).
 */
public final class OrderInfoMapFragmentBinding implements ViewBinding {
  /**
   * Bind casts the root view to FrameLayout, so a view of another type fails with a
   * ClassCastException.
   */
  private final FrameLayout rootView;

  public final FloatingActionButton buttonFab;
  public final LinearLayout sideAddressLegendLl;

  private OrderInfoMapFragmentBinding(FrameLayout rootView, FloatingActionButton buttonFab, LinearLayout sideAddressLegendLl) {
    this.rootView = rootView;
    this.buttonFab = buttonFab;
    this.sideAddressLegendLl = sideAddressLegendLl;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static OrderInfoMapFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added as the last child of parent, which must not be
   * null.
   */
  public static OrderInfoMapFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_info_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderInfoMapFragmentBinding bind(View rootView) {
    int id;
    // buttonFab is checked first. If it is absent, sideAddressLegendLl is never looked up and the
    // message names only buttonFab.
    missingId: {
      id = R.id.buttonFab;
      FloatingActionButton buttonFab = ViewBindings.findChildViewById(rootView, id);
      if (buttonFab == null) {
        break missingId;
      }
      id = R.id.sideAddressLegendLl;
      LinearLayout sideAddressLegendLl = ViewBindings.findChildViewById(rootView, id);
      if (sideAddressLegendLl == null) {
        break missingId;
      }
      return new OrderInfoMapFragmentBinding((FrameLayout) rootView, buttonFab, sideAddressLegendLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
