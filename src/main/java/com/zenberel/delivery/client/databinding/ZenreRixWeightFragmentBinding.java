/*
 * Wraps a LinearLayout whose descendants include two nested LinearLayouts, row and container, and
 * three TextViews. bind checks them in the order row, container, subtitle, descriptionView,
 * weightErrorView and constructs the holder only if all five are present. The first one absent
 * becomes the id named in the thrown NullPointerException, and the rest are not searched.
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

/** View binding of layout/zenre_rix_weight_fragment.xml. */
public final class ZenreRixWeightFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView weightErrorView;

  private ZenreRixWeightFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout row, @NonNull LinearLayout container, @NonNull TextView subtitle, @NonNull TextView descriptionView, @NonNull TextView weightErrorView) {
    this.rootView = rootView;
    this.row = row;
    this.container = container;
    this.subtitle = subtitle;
    this.descriptionView = descriptionView;
    this.weightErrorView = weightErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixWeightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenreRixWeightFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it. The
    // attachment itself is the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.zenre_rix_weight_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixWeightFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.row;
      // findChildViewById is generic, so assigning its result to a LinearLayout casts it. A view
      // with this id of another type throws ClassCastException here rather than breaking to the
      // missing-id path.
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }
      id = R.id.weightErrorView;
      TextView weightErrorView = ViewBindings.findChildViewById(rootView, id);
      if (weightErrorView == null) {
        break missingId;
      }
      return new ZenreRixWeightFragmentBinding((LinearLayout) rootView, row, container, subtitle, descriptionView, weightErrorView);
    }
    // This is reached only through a break, when id still holds the id that was not found.
    // getResourceName turns it into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
