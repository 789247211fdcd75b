/*
 * Wraps a LinearLayout row holding a title TextView and a SwitchCompat. Both inflate overloads end
 * in bind, which finds the two children by id and builds the holder only when both exist;
 * otherwise it throws a NullPointerException naming the absent id.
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

/** View binding of layout/zenre_rix_switch_fragment.xml. */
public final class ZenreRixSwitchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final SwitchCompat switchCompat;

  private ZenreRixSwitchFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull SwitchCompat switchCompat) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.switchCompat = switchCompat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixSwitchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenreRixSwitchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for the root's layout params, and attaching is
    // done by hand. So attachToParent true with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.zenre_rix_switch_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixSwitchFragmentBinding bind(@NonNull View rootView) {
    int id;
    // When titleView is missing, the block exits before switchCompat is searched. The message
    // therefore always names the first absent view, in the order title then switch.
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.switchCompat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }
      return new ZenreRixSwitchFragmentBinding((LinearLayout) rootView, titleView, switchCompat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
