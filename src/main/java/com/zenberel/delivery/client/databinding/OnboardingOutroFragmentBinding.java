/*
 * Holds typed references to the views of the onboarding_outro_fragment layout, so callers avoid
 * repeated id lookups. Either inflate overload creates the view tree and passes it to bind. Bind
 * resolves the four required children in a fixed order and builds the instance only when all of
 * them are present; otherwise it throws with the name of the first absent id.
 */
package com.zenberel.delivery.client.databinding;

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
 * Views of the onboarding_outro_fragment layout.
 */
public final class OnboardingOutroFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts the supplied view to LinearLayout, so a root of any other type
   * fails with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final ImageView closeButton;
  public final TextView titleText;
  public final TextView descriptionText;
  public final Button nextButton;

  private OnboardingOutroFragmentBinding(LinearLayout rootView, ImageView closeButton, TextView titleText, TextView descriptionText, Button nextButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.nextButton = nextButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OnboardingOutroFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout parameters, then adds the
   * root itself when attachToParent is true. A null parent with true throws on addView.
   */
  public static OnboardingOutroFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_outro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingOutroFragmentBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id still names the view that was not
    // found.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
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
      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      return new OnboardingOutroFragmentBinding((LinearLayout) rootView, closeButton, titleText, descriptionText, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
