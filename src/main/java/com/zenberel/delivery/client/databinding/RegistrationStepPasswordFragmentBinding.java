/*
 * Binds the registration_step_password_fragment layout under a ConstraintLayout root, exposing
 * eight children: a FrameLayout, two TextViews, a TextInputLayout, a BaseEditText, two ImageViews
 * and a ProgressBar. Inflate creates the tree from the layout and passes it to bind, which finds
 * each child by id in the order the fields are declared. The binding is built only when all eight
 * are found. The first absent child stops the search, and its resource name goes into a
 * NullPointerException.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseEditText;

/**
 * Views of the registration_step_password_fragment layout.
 */
public final class RegistrationStepPasswordFragmentBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to ConstraintLayout.
   */
  private final ConstraintLayout root_;

  public final FrameLayout progressFrame;
  public final TextView titleText;
  public final TextInputLayout inputLayout;
  public final BaseEditText inputField;
  public final ImageView backButton;
  public final TextView errorText;
  public final ImageView imageView;
  public final ProgressBar progressBar;

  private RegistrationStepPasswordFragmentBinding(ConstraintLayout root_, FrameLayout progressFrame, TextView titleText, TextInputLayout inputLayout, BaseEditText inputField, ImageView backButton, TextView errorText, ImageView imageView, ProgressBar progressBar) {
    this.root_ = root_;
    this.progressFrame = progressFrame;
    this.titleText = titleText;
    this.inputLayout = inputLayout;
    this.inputField = inputField;
    this.backButton = backButton;
    this.errorText = errorText;
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root_;
  }

  /**
   * Same as the three-argument form with a null parent and false, so the root is neither attached
   * nor given parent layout parameters.
   */
  public static RegistrationStepPasswordFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent but told not to attach, so it returns the root itself. If
   * attachToParent is true, addView attaches the root and parent must be non-null.
   */
  public static RegistrationStepPasswordFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.registration_step_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegistrationStepPasswordFragmentBinding bind(View view_) {
    int id;
    // id tracks the lookup in progress. If back_button is missing after four successes, for
    // example, the message names back_button and the last three views are not searched.
    missingId: {
      id = R.id.progress_frame;
      FrameLayout progressFrame = ViewBindings.findChildViewById(view_, id);
      if (progressFrame == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(view_, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(view_, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_field;
      BaseEditText inputField = ViewBindings.findChildViewById(view_, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(view_, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(view_, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(view_, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(view_, id);
      if (progressBar == null) {
        break missingId;
      }

      return new RegistrationStepPasswordFragmentBinding((ConstraintLayout) view_, progressFrame, titleText, inputLayout, inputField, backButton, errorText, imageView, progressBar);
    }
    // getResourceName needs an id known to the view's Resources; otherwise it throws
    // Resources.NotFoundException.
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
