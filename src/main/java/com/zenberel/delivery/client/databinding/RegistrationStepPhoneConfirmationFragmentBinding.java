/*
 * Holds the views of the registration_step_phone_confirmation_fragment layout under a LinearLayout
 * root, including a VerificationCodeView. Inflate builds the tree and passes it to bind, which
 * looks up eight children by id in declaration order. Every child is required. The first absent
 * one ends the lookups and triggers a NullPointerException carrying its resource name, so a
 * returned binding has all fields set.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.zenberel.delivery.client.R;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.VerificationCodeView;

/**
 * Views of the registration_step_phone_confirmation_fragment layout.
 */
public final class RegistrationStepPhoneConfirmationFragmentBinding implements ViewBinding {
  private final LinearLayout root_;

  public final TextView headerText;
  public final TextView titleText;
  /**
   * Typed as TextInputLayout, so the view with id error_text in the layout must be of that class
   * or a subclass.
   */
  public final TextInputLayout errorText;
  /**
   * The view found under code_view is assigned to VerificationCodeView; a view of a different
   * class there fails with a ClassCastException inside bind.
   */
  public final VerificationCodeView codeView;
  public final TextView hintText;
  public final FrameLayout frameContainer;
  public final ImageView imageView;
  public final ProgressBar progressBar;

  private RegistrationStepPhoneConfirmationFragmentBinding(LinearLayout root_, TextView headerText, TextView titleText, TextInputLayout errorText, VerificationCodeView codeView, TextView hintText, FrameLayout frameContainer, ImageView imageView, ProgressBar progressBar) {
    this.root_ = root_;
    this.headerText = headerText;
    this.titleText = titleText;
    this.errorText = errorText;
    this.codeView = codeView;
    this.hintText = hintText;
    this.frameContainer = frameContainer;
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  @Override
  public LinearLayout getRoot() {
    return root_;
  }

  /**
   * Shorthand for inflating without a parent, leaving the root detached.
   */
  public static RegistrationStepPhoneConfirmationFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, only shapes the root's layout parameters during inflation. addView
   * attaches the root afterwards when requested, and then requires parent to be non-null.
   */
  public static RegistrationStepPhoneConfirmationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.registration_step_phone_confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegistrationStepPhoneConfirmationFragmentBinding bind(View view_) {
    int id;
    // Each id is set before its search, so a break leaves the failing one in id. With header_text
    // and title_text found but error_text missing, the message names error_text.
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(view_, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(view_, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextInputLayout errorText = ViewBindings.findChildViewById(view_, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.code_view;
      VerificationCodeView codeView = ViewBindings.findChildViewById(view_, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(view_, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(view_, id);
      if (frameContainer == null) {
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

      return new RegistrationStepPhoneConfirmationFragmentBinding((LinearLayout) view_, headerText, titleText, errorText, codeView, hintText, frameContainer, imageView, progressBar);
    }
    String missingId = view_.getResources().getResourceName(id);
    // Signals a required view missing from the layout, not a null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
