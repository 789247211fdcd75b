/*
 * Binds the six views of the onboarding_fragment layout, a frame container, a RecyclerView named
 * pager and four buttons, to final fields. The inflate overloads inflate the layout and hand it to
 * bind. bind resolves the ids in field order and throws on the first missing view, so every button
 * must exist in the layout even if only some are shown at a time. Instances are made only from
 * checked views, so no field is null.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the onboarding_fragment layout.
 */
public final class OnboardingFragmentBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout container;
  /**
   * Typed as RecyclerView, so the view with the pager id must be a RecyclerView or the lookup
   * throws ClassCastException.
   */
  public final RecyclerView pager;
  /**
   * The four buttons are separate required lookups; bind does not tie them to each other.
   */
  public final Button startButton;
  public final Button skipButton;
  public final Button nextButton;
  public final Button createOrderButton;

  private OnboardingFragmentBinding(ConstraintLayout rootView, FrameLayout container, RecyclerView pager, Button startButton, Button skipButton, Button nextButton, Button createOrderButton) {
    this.rootView = rootView;
    this.container = container;
    this.pager = pager;
    this.startButton = startButton;
    this.skipButton = skipButton;
    this.nextButton = nextButton;
    this.createOrderButton = createOrderButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OnboardingFragmentBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; addView attaches afterward and throws
   * when attachToParent is true and parent is null.
   */
  public static OnboardingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingFragmentBinding bind(View rootView) {
    int id;
    // A missing view breaks out of this block with its id still in id, which is then used for the
    // error message.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.pager;
      RecyclerView pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      id = R.id.startButton;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }
      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }
      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.createOrderButton;
      Button createOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (createOrderButton == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new OnboardingFragmentBinding((ConstraintLayout) rootView, container, pager, startButton, skipButton, nextButton, createOrderButton);
    }
    // For example, if only createOrderButton is absent, the first five lookups succeed and the
    // message ends with package:id/createOrderButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
