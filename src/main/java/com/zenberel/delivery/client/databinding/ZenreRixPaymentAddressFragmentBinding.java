/*
 * Binds a view tree from the zenre_rix_payment_address_fragment layout to a holder with a
 * FrameLayout root, a RecyclerView and three TextViews. inflate builds the tree and bind fills the
 * holder, checking each required child in turn. A caller receives either a fully populated
 * instance or a NullPointerException that names the first id not found.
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
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout/zenre_rix_payment_address_fragment.xml. */
public final class ZenreRixPaymentAddressFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView errorView;

  /**
   * Private, and called only from bind after all four children have been resolved, so no field is
   * ever null.
   */
  private ZenreRixPaymentAddressFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView valueView, @NonNull TextView subtitleView, @NonNull TextView errorView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.valueView = valueView;
    this.subtitleView = subtitleView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixPaymentAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenreRixPaymentAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout params. Attaching is done separately
    // below, so that the value handed to bind is always the inflated root, never the parent.
    View root = inflater.inflate(R.layout.zenre_rix_payment_address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixPaymentAddressFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is recyclerView, valueView, subtitleView, errorView. If only errorView is
      // missing, the first three lookups succeed and the message names errorView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.valueView;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }
      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Reached only after every lookup succeeded. Casting the root to FrameLayout throws
      // ClassCastException if the layout's root is of another class.
      return new ZenreRixPaymentAddressFragmentBinding((FrameLayout) rootView, recyclerView, valueView,
          subtitleView, errorView);
    }
    // The numeric id is turned into its resource name so that the exception identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
