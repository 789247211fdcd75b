/*
 * Binds the three views of the fragment_recipient_point_details_fullscreen layout, an image
 * button, a title and a frame container, to final fields. The inflate overloads inflate the layout
 * and pass it to bind, which finds each view by id and throws on the first that is absent. The
 * constructor is private and receives only checked views, so no field of a returned binding is
 * null.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_recipient_point_details_fullscreen layout.
 */
public final class FragmentRecipientPointDetailsFullscreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageButton button;
  public final TextView title;
  public final FrameLayout fragmentContainer;

  private FragmentRecipientPointDetailsFullscreenBinding(ConstraintLayout rootView, ImageButton button, TextView title, FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.button = button;
    this.title = title;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentRecipientPointDetailsFullscreenBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching is done afterward with
   * addView, which throws if attachToParent is true and parent is null.
   */
  public static FragmentRecipientPointDetailsFullscreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recipient_point_details_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRecipientPointDetailsFullscreenBinding bind(View rootView) {
    int id;
    // id holds the id of the lookup in progress, so when the block is left early it names the view
    // that was not found.
    missingId: {
      id = R.id.button;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The layout id is fragment_container while the field is fragmentContainer; the lookup
      // depends on the R.id name, not the field name.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentRecipientPointDetailsFullscreenBinding((ConstraintLayout) rootView, button, title, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
