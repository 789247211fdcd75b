/*
 * Gives typed access to the LinearLayout root of zenre_rix_add_address_fragment, a nested
 * LinearLayout listLayout and a TextView valueText. Both inflate overloads delegate to bind, which
 * checks the two children before building the binding, whose fields cannot be changed afterwards.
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

/** View binding of layout/zenre_rix_add_address_fragment.xml. */
public final class ZenreRixAddAddressFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a separate view from rootView. The lookup searches the root's children and never
   * matches the root itself.
   */
  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView valueText;

  /**
   * Only bind calls this, after both lookups succeeded.
   */
  private ZenreRixAddAddressFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listLayout, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixAddAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenreRixAddAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the separate addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.zenre_rix_add_address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixAddAddressFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }
      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      // A ClassCastException is thrown if the root is not a LinearLayout.
      return new ZenreRixAddAddressFragmentBinding((LinearLayout) rootView, listLayout, valueText);
    }
    // This runs only after a null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
