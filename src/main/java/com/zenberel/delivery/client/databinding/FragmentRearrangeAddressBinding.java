/*
 * Binds fragment_rearrange_address to a title TextView, a RecyclerView list and an action Button
 * under a ConstraintLayout root, with nullability annotations on every member. inflate feeds the
 * inflated root into bind. bind checks titleText, list and actionButton in that order before
 * constructing the instance, and otherwise throws with the first missing id.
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
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout/fragment_rearrange_address.xml. */
public final class FragmentRearrangeAddressBinding implements ViewBinding {
  /**
   * NonNull holds because the constructor is private and its only caller passes views that bind
   * has already checked.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button actionButton;

  private FragmentRearrangeAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull RecyclerView list, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.list = list;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRearrangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView
   * throws after inflation.
   */
  @NonNull
  public static FragmentRearrangeAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rearrange_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRearrangeAddressBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this block leaves id at the failed lookup's value and skips construction; for
    // example, a missing list leaves id equal to R.id.list.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      return new FragmentRearrangeAddressBinding((ConstraintLayout) rootView, titleText, list, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
