/*
 * Wraps one inflated row layout (a LinearLayout root with two TextViews, a SwitchCompat and two
 * plain Views) and hands out typed references to those parts. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each child by id in a fixed order and builds the
 * holder only when all five are found; otherwise it throws, naming the first id that was absent.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/** View binding of layout/zenre_rix_route_optimization_fragment.xml. */
public final class ZenreRixRouteOptimizationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View bottomPadding;

  private ZenreRixRouteOptimizationFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText, @NonNull TextView valueText, @NonNull SwitchCompat toggleSwitch, @NonNull View dividerBottom, @NonNull View bottomPadding) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
    this.toggleSwitch = toggleSwitch;
    this.dividerBottom = dividerBottom;
    this.bottomPadding = bottomPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixRouteOptimizationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenreRixRouteOptimizationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater: passing parent still lets the inflater
    // build the root's layout params from it, and the attach is done by hand below. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.zenre_rix_route_optimization_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixRouteOptimizationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being tried, so leaving the labeled block early carries the first
    // missing id to the error below. For example, if labelText is found but valueText is not, the
    // message names valueText and the last three ids are never searched.
    missingId: {
      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      id = R.id.toggleSwitch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }
      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }
      id = R.id.bottomPadding;
      View bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }
      // The root's own type is checked only by this cast, after every child was found; a root that
      // is not a LinearLayout throws ClassCastException, not the missing-view error.
      return new ZenreRixRouteOptimizationFragmentBinding((LinearLayout) rootView, labelText, valueText, toggleSwitch, dividerBottom, bottomPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
