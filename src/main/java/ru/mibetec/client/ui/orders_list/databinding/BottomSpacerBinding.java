/*
 * Wraps a spacer item whose layout is a lone FrameLayout; the binding holds just that root, with
 * no child lookups.
 */
package ru.mibetec.client.ui.orders_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the bottom_spacer_item layout.
 */
public final class BottomSpacerBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;

  private BottomSpacerBinding(android.widget.FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static BottomSpacerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the root is added by hand when attachToParent is true,
   * which needs a non-null parent.
   */
  public static BottomSpacerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_spacer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSpacerBinding bind(View rootView) {
    // An explicit check gives a named NullPointerException; a non-FrameLayout root instead fails
    // the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BottomSpacerBinding((android.widget.FrameLayout) rootView);
  }
}
