/*
 * Inflates the order_list_dalta_tra_item layout and looks up its one required child, the
 * dalta_tra_container frame, returning both in an immutable holder. Both inflate overloads end in
 * bind, so there is a single place for the lookup and the missing-view check.
 */
package ru.mibetec.client.ui.orders_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the order_list_dalta_tra_item layout.
 */
public final class OrderListDaltaTraItemBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;

  public final android.widget.FrameLayout daltaTraContainer;

  private OrderListDaltaTraItemBinding(android.widget.FrameLayout rootView, android.widget.FrameLayout daltaTraContainer) {
    this.rootView = rootView;
    this.daltaTraContainer = daltaTraContainer;
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static OrderListDaltaTraItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderListDaltaTraItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand. This means parent only supplies layout
    // params, and it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.order_list_dalta_tra_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderListDaltaTraItemBinding bind(View rootView) {
    int id;
    // Any failed lookup jumps out of this labelled block to the shared error path. id still holds
    // the last id tried, so the exception names the missing view.
    missingId: {
      id = R.id.dalta_tra_container;
      android.widget.FrameLayout daltaTraContainer = ViewBindings.findChildViewById(rootView, id);
      if (daltaTraContainer == null) {
        break missingId;
      }
      return new OrderListDaltaTraItemBinding((android.widget.FrameLayout) rootView, daltaTraContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
