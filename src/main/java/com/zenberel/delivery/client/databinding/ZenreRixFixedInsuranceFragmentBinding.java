/*
 * Turns a view tree from the zenre_rix_fixed_insurance_fragment layout into a typed holder for its
 * LinearLayout root and two TextViews. Both inflate overloads only build the tree and pass it to
 * bind. bind is the only place an instance is created, so every instance has all of its views
 * present. A caller inflates or binds once, keeps the instance, and then reads titleText and
 * descriptionText directly instead of looking views up by id.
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

/** View binding of layout/zenre_rix_fixed_insurance_fragment.xml. */
public final class ZenreRixFixedInsuranceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  private ZenreRixFixedInsuranceFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixFixedInsuranceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenreRixFixedInsuranceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching stays false so that the returned view is the layout's own root rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.zenre_rix_fixed_insurance_fragment, parent, false);
    if (attachToParent) {
      // Passing true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixFixedInsuranceFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      return new ZenreRixFixedInsuranceFragmentBinding((LinearLayout) rootView, titleText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
