/*
 * Binds a view tree from the zenre_rix_insurance_fragment_v2 layout to a holder with a
 * ConstraintLayout root and five child views. Among them are a RecyclerView and a plain View.
 * Creating the tree with inflate and resolving its children with bind are separate steps. Calling
 * bind alone lets a caller wrap a tree it already has. Every instance returned holds all five
 * children, because bind throws before construction if any one is absent.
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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout/zenre_rix_insurance_fragment_v2.xml. */
public final class ZenreRixInsuranceFragmentV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView footerText;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup, and no
   * narrower cast can fail for it.
   */
  @NonNull
  public final View bottomPadding;

  private ZenreRixInsuranceFragmentV2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitleText, @NonNull RecyclerView itemList, @NonNull TextView errorView, @NonNull TextView footerText, @NonNull View bottomPadding) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.itemList = itemList;
    this.errorView = errorView;
    this.footerText = footerText;
    this.bottomPadding = bottomPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixInsuranceFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenreRixInsuranceFragmentV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here. Attaching inside inflate would
    // make it return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.zenre_rix_insurance_fragment_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixInsuranceFragmentV2Binding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives the break and the
    // error path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }
      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.bottomPadding;
      View bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }
      // This line is reached only when all five lookups succeeded. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ZenreRixInsuranceFragmentV2Binding((ConstraintLayout) rootView, subtitleText, itemList, errorView, footerText, bottomPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
