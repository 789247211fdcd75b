/*
 * Binds the nine views of the fragment_sms_code_prompt layout, a toolbar, title and hint texts, a
 * code input, a message text and a floating button made of a container, an image and a progress
 * bar, to public final fields. The inflate overloads inflate the layout and pass the tree to bind,
 * which resolves each id in order and throws on the first view it cannot find. The root is kept in
 * root_ and returned by getRoot. The constructor is private and receives only views already
 * checked for null.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.zenberel.delivery.client.R;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.VerificationCodeView;

/**
 * Views of the fragment_sms_code_prompt layout.
 */
public final class FragmentSmsCodePromptBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it is the view passed to bind as view_, cast to ConstraintLayout.
   */
  private final ConstraintLayout root_;

  public final Toolbar toolbar;
  public final TextView titleView;
  public final TextView hintView;
  /**
   * codeInputLayout and codeView come from separate ids and separate lookups; bind does not check
   * whether one contains the other.
   */
  public final TextInputLayout codeInputLayout;
  public final VerificationCodeView codeView;
  public final TextView messageView;
  /**
   * The floating button is three required views, so the layout must keep fab_container,
   * fab_image_view and fab_progress_bar even if only one is shown at a time.
   */
  public final FrameLayout fabContainer;
  public final ImageView fabImageView;
  public final ProgressBar fabProgressBar;

  /**
   * Private; arguments are positional and must follow the field order that bind uses when it calls
   * this.
   */
  private FragmentSmsCodePromptBinding(ConstraintLayout root_, Toolbar toolbar, TextView titleView, TextView hintView, TextInputLayout codeInputLayout, VerificationCodeView codeView, TextView messageView, FrameLayout fabContainer, ImageView fabImageView, ProgressBar fabProgressBar) {
    this.root_ = root_;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.hintView = hintView;
    this.codeInputLayout = codeInputLayout;
    this.codeView = codeView;
    this.messageView = messageView;
    this.fabContainer = fabContainer;
    this.fabImageView = fabImageView;
    this.fabProgressBar = fabProgressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root_;
  }

  public static FragmentSmsCodePromptBinding inflate(LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view; addView does that afterward, and throws if attachToParent
   * is true while parent is null.
   */
  public static FragmentSmsCodePromptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sms_code_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSmsCodePromptBinding bind(View view_) {
    int id;
    // On any miss, control breaks out of this block with id still set to the id of the failed
    // lookup.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches the descendants of view_, so the toolbar must be a child view,
      // not the root.
      Toolbar toolbar = ViewBindings.findChildViewById(view_, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(view_, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView hintView = ViewBindings.findChildViewById(view_, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.code_input_layout;
      TextInputLayout codeInputLayout = ViewBindings.findChildViewById(view_, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      // VerificationCodeView is the app's own view class; if the view with this id has another
      // type, the assignment throws ClassCastException rather than reaching the missing-view
      // error.
      id = R.id.code_view;
      VerificationCodeView codeView = ViewBindings.findChildViewById(view_, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(view_, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.fab_container;
      FrameLayout fabContainer = ViewBindings.findChildViewById(view_, id);
      if (fabContainer == null) {
        break missingId;
      }

      id = R.id.fab_image_view;
      ImageView fabImageView = ViewBindings.findChildViewById(view_, id);
      if (fabImageView == null) {
        break missingId;
      }

      id = R.id.fab_progress_bar;
      ProgressBar fabProgressBar = ViewBindings.findChildViewById(view_, id);
      if (fabProgressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentSmsCodePromptBinding((ConstraintLayout) view_, toolbar, titleView, hintView, codeInputLayout, codeView, messageView, fabContainer, fabImageView, fabProgressBar);
    }
    // Example: if fab_progress_bar is the only view absent, every earlier lookup succeeds and the
    // message ends with that view's resource name, package:id/fab_progress_bar.
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
