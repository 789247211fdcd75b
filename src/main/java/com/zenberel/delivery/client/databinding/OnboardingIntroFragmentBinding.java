/*
 * Binds the two texts and two buttons of the onboarding_intro_fragment layout to final fields. The
 * inflate overloads inflate the layout and call bind, which finds titleText, descriptionText,
 * continueButton and skipButton in that order and throws on the first that is absent. The
 * constructor is private and receives only views bind has checked, so no field of a returned
 * binding is null.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the onboarding_intro_fragment layout.
 */
public final class OnboardingIntroFragmentBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView titleText;
  public final TextView descriptionText;
  public final Button continueButton;
  public final Button skipButton;

  private OnboardingIntroFragmentBinding(LinearLayout rootView, TextView titleText, TextView descriptionText, Button continueButton, Button skipButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.continueButton = continueButton;
    this.skipButton = skipButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OnboardingIntroFragmentBinding inflate(LayoutInflater inflater) {
    // A null parent gives no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflation, which throws if attachToParent is true while
   * parent is null.
   */
  public static OnboardingIntroFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_intro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingIntroFragmentBinding bind(View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of this block leaves the failed lookup's id
    // for the error message.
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
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }
      // R.id.skipButton is also used by OnboardingFragmentBinding; the constant is shared, but
      // each binding searches only its own view tree.
      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }
      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new OnboardingIntroFragmentBinding((LinearLayout) rootView, titleText, descriptionText, continueButton, skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
