/*
 * Wraps the inflated notification_promo_placeholder layout, which has no views looked up by id.
 * bind only casts the root and can never throw for a missing view.
 */
package ru.mibetec.client.ui.notification_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * The placeholder row shown while a notification page loads.
 */
public final class PromoItemBinding implements ViewBinding {
  private final FrameLayout root_;


  private PromoItemBinding(FrameLayout root_) {
    this.root_ = root_;
  }

  @Override
  public FrameLayout getRoot() {
    return root_;
  }

  public static PromoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PromoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_promo_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PromoItemBinding bind(View view_) {
    // A root other than a FrameLayout throws a ClassCastException here; there are no other fields
    // to fill.
    return new PromoItemBinding((FrameLayout) view_);
  }
}
