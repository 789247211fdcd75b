/*
 * Binds the transport and weight layout. inflate reads the layout, optionally attaches it, and
 * hands the root to bind. bind finds the body and filters containers, two DropdownView instances,
 * a FocusAwareEditText for weight and two TextViews by ID. A missing view stops binding with a
 * NullPointerException that names its resource.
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
import com.zenberel.delivery.client.ui.utils.DropdownView;
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

/** View binding of layout/compose_order_transport_and_weight_fragment.xml. */
public final class ComposeOrderTransportAndWeightFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final LinearLayout filters;

  @NonNull
  public final DropdownView dropdownFirst;

  @NonNull
  public final DropdownView dropdownSecond;

  @NonNull
  public final FocusAwareEditText weightEditText;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView descriptionView;

  private ComposeOrderTransportAndWeightFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body, @NonNull LinearLayout filters, @NonNull DropdownView dropdownFirst, @NonNull DropdownView dropdownSecond, @NonNull FocusAwareEditText weightEditText, @NonNull TextView hint, @NonNull TextView descriptionView) {
    this.rootView = rootView;
    this.body = body;
    this.filters = filters;
    this.dropdownFirst = dropdownFirst;
    this.dropdownSecond = dropdownSecond;
    this.weightEditText = weightEditText;
    this.hint = hint;
    this.descriptionView = descriptionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeOrderTransportAndWeightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, so the returned root is detached and its XML
    // layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeOrderTransportAndWeightFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value at the layout root; an attaching inflate
    // would return the parent instead.
    View root = inflater.inflate(R.layout.compose_order_transport_and_weight_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeOrderTransportAndWeightFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every miss share one error path; id always holds the ID of the
    // lookup that failed.
    missingId: {
      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }
      id = R.id.filters;
      LinearLayout filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }
      id = R.id.dropdownFirst;
      // findChildViewById returns the first match among the root's children in child order, so a
      // duplicated ID binds only its first occurrence.
      DropdownView dropdownFirst = ViewBindings.findChildViewById(rootView, id);
      if (dropdownFirst == null) {
        break missingId;
      }
      id = R.id.dropdownSecond;
      DropdownView dropdownSecond = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSecond == null) {
        break missingId;
      }
      id = R.id.weightEditText;
      // The generic lookup casts to FocusAwareEditText on assignment; a plain EditText under this
      // ID throws ClassCastException instead of the missing-view error.
      FocusAwareEditText weightEditText = ViewBindings.findChildViewById(rootView, id);
      if (weightEditText == null) {
        break missingId;
      }
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }
      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }
      // All seven views were found; the root is cast to LinearLayout, which the layout's top
      // element must be.
      return new ComposeOrderTransportAndWeightFragmentBinding((LinearLayout) rootView, body, filters, dropdownFirst, dropdownSecond, weightEditText, hint, descriptionView);
    }
    // Example: an absent hint gives a message ending in :id/hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
