/*
 * Gives typed access to the three required views of the fragment_order_details_v2_error layout: an
 * image button, a text view and a button under a LinearLayout root. inflate produces the tree and
 * bind validates it, so a returned instance always has every field set.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_order_details_v2_error layout.
 */
public final class FragmentOrderDetailsV2ErrorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton imageButton;
  public final TextView textView;
  public final Button button;

  private FragmentOrderDetailsV2ErrorBinding(LinearLayout rootView, ImageButton imageButton, TextView textView, Button button) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.textView = textView;
    this.button = button;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating detached; the caller must add getRoot to a container itself.
   */
  public static FragmentOrderDetailsV2ErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView, after inflation has already
   * run.
   */
  public static FragmentOrderDetailsV2ErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_details_v2_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrderDetailsV2ErrorBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in the order image_button, text_view, button; if two are missing, only the
      // first in this order is reported.
      id = R.id.image_button;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      return new FragmentOrderDetailsV2ErrorBinding((LinearLayout) rootView, imageButton, textView, button);
    }
    // Converts the failing id into its resource name so the exception text identifies the view,
    // for example one ending in id/button when only the button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
