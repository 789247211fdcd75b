/*
 * Binds the fragment_unauthorized_orders layout, whose root is a LinearLayout holding an image,
 * three text views and a button. inflate creates the tree, and bind locates the five children in
 * order. bind returns a binding whose public fields are all non-null, or throws a
 * NullPointerException naming the first child it could not find.
 */
package ru.mibetec.client.ui.orders_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_unauthorized_orders layout.
 */
public final class FragmentUnauthorizedOrdersBinding implements ViewBinding {
  /**
   * Not found by lookup: bind casts the passed root. A root of another type fails with
   * ClassCastException, but only after all five children were found, because the cast happens at
   * construction.
   */
  private final LinearLayout rootView;

  public final ImageView imageView;
  public final TextView titleTextView;
  public final TextView descriptionTextView;
  public final TextView authorizeTextView;
  public final Button continueButton;

  private FragmentUnauthorizedOrdersBinding(LinearLayout rootView, ImageView imageView, TextView titleTextView, TextView descriptionTextView, TextView authorizeTextView, Button continueButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
    this.descriptionTextView = descriptionTextView;
    this.authorizeTextView = authorizeTextView;
    this.continueButton = continueButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentUnauthorizedOrdersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root after inflation and requires a non-null parent. False leaves
   * attaching to the caller, with the parent still supplying layout params.
   */
  public static FragmentUnauthorizedOrdersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unauthorized_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentUnauthorizedOrdersBinding bind(View rootView) {
    int id;
    // Breaking out leaves id at the failed lookup. With authorize_text_view missing, the message
    // names that id, and continue_button is never searched.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }
      id = R.id.authorize_text_view;
      TextView authorizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorizeTextView == null) {
        break missingId;
      }
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }
      return new FragmentUnauthorizedOrdersBinding((LinearLayout) rootView, imageView, titleTextView, descriptionTextView, authorizeTextView, continueButton);
    }
    // Resolves the failed id to its resource name for the message; an id unknown to these
    // resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
