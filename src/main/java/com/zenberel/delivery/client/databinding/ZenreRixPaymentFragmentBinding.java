/*
 * Binds a view tree from the zenre_rix_payment_fragment layout to a holder with a LinearLayout
 * root and ten required child views. The children are two inner LinearLayouts, an ImageView, six
 * TextViews and a RecyclerView. Both inflate overloads end in bind. bind resolves the children one
 * after another and constructs the holder only if all ten exist. Callers then work with the public
 * final fields for the life of the view tree instead of searching it repeatedly.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout/zenre_rix_payment_fragment.xml. */
public final class ZenreRixPaymentFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final TextView errorView;

  /**
   * warningContainer and warningView are held as separate references, so code can change either
   * one without looking it up from the other. Both must exist for bind to succeed.
   */
  @NonNull
  public final LinearLayout warningContainer;

  @NonNull
  public final TextView warningView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView addCardTextView;

  /**
   * The argument order must match the call in bind. Several parameters share the TextView type, so
   * swapping two of them still compiles but binds the wrong views.
   */
  private ZenreRixPaymentFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topContainer, @NonNull ImageView iconView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView hintTextView, @NonNull TextView errorView, @NonNull LinearLayout warningContainer, @NonNull TextView warningView, @NonNull RecyclerView list, @NonNull TextView addCardTextView) {
    this.rootView = rootView;
    this.topContainer = topContainer;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.hintTextView = hintTextView;
    this.errorView = errorView;
    this.warningContainer = warningContainer;
    this.warningView = warningView;
    this.list = list;
    this.addCardTextView = addCardTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenreRixPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params. Leaving attachment to the
    // next step keeps the value passed to bind equal to the layout's own root.
    View root = inflater.inflate(R.layout.zenre_rix_payment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixPaymentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With ten required views, the order of the lookups decides what gets reported. If list and
    // addCardTextView were both absent, the chain stops at list, the ninth lookup, and
    // addCardTextView is never searched, so only list is named.
    missingId: {
      id = R.id.topContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.hintTextView;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }
      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.warningContainer;
      LinearLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }
      id = R.id.warningView;
      TextView warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.addCardTextView;
      TextView addCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (addCardTextView == null) {
        break missingId;
      }
      // Reached only when every lookup found a view. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ZenreRixPaymentFragmentBinding((LinearLayout) rootView, topContainer, iconView, titleView, subtitleView, hintTextView, errorView, warningContainer, warningView, list, addCardTextView);
    }
    // id still holds the failing lookup's id. Its resource name is what the exception message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
