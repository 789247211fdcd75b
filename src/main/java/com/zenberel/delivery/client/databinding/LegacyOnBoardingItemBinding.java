/*
 * Binds the two images and two texts of the legacy_on_boarding_item layout to final fields. The
 * inflate overloads inflate that layout and call bind, which finds each view by id in order and
 * throws at the first miss. bind checks only the root type and ids, so any LinearLayout tree
 * containing these four ids binds, including one with the same ids inflated from a different
 * layout.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the legacy_on_boarding_item layout.
 */
public final class LegacyOnBoardingItemBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageView image;
  public final ImageView secondImage;
  public final TextView title;
  public final TextView description;

  private LegacyOnBoardingItemBinding(LinearLayout rootView, ImageView image, ImageView secondImage, TextView title, TextView description) {
    this.rootView = rootView;
    this.image = image;
    this.secondImage = secondImage;
    this.title = title;
    this.description = description;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LegacyOnBoardingItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done with addView after inflation; attachToParent true with a null parent throws
   * there.
   */
  public static LegacyOnBoardingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.legacy_on_boarding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LegacyOnBoardingItemBinding bind(View rootView) {
    int id;
    // Leaving this block early carries the failed view's id in id to the error code below.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LegacyOnBoardingItemBinding((LinearLayout) rootView, image, secondImage, title, description);
    }
    // Turns the id into a readable name such as package:id/secondImage, so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
