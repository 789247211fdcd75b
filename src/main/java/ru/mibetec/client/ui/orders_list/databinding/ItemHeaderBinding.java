/*
 * Wraps only the root of the recipient_point_list_header layout, a FrameLayout. No child views are
 * referenced, so bind checks for null and casts, and cannot fail on a missing id.
 */
package ru.mibetec.client.ui.orders_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the recipient_point_list_header layout.
 */
public final class ItemHeaderBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;

  private ItemHeaderBinding(android.widget.FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static ItemHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here; attachToParent true adds the root afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.recipient_point_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root fails here with an explicit message. A root that is not a FrameLayout fails the
   * cast below with ClassCastException.
   */
  public static ItemHeaderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemHeaderBinding((android.widget.FrameLayout) rootView);
  }
}
