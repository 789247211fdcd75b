/*
 * Binds the fragment_login_person layout: a close button, a label, two TextInputLayout wrappers
 * each with a BaseEditText, and a frame holding an image and a progress bar. inflate creates the
 * layout and hands its root to bind. bind finds the nine children by ID in field order and builds
 * the binding, or throws a NullPointerException naming the first one that is absent. Fields are
 * final and set once in the private constructor.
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
 * Views of the fragment_login_person layout.
 */
public final class FragmentLoginPersonBinding implements ViewBinding {
  private final ConstraintLayout root_;

  public final ImageView closeButton;
  public final TextView labelView;
  /**
   * inputLayout and secondInputLayout are Material TextInputLayouts. phoneEditText and textField
   * are bound separately by their own IDs rather than fetched through those layouts.
   */
  public final TextInputLayout inputLayout;
  public final BaseEditText phoneEditText;
  public final TextInputLayout secondInputLayout;
  public final BaseEditText textField;
  /**
   * progressFrame, fabImageView and fabProgressBar are three separate lookups from the root, so
   * bind succeeds wherever the image and progress bar sit in the tree.
   */
  public final FrameLayout progressFrame;
  public final ImageView fabImageView;
  public final ProgressBar fabProgressBar;

  private FragmentLoginPersonBinding(ConstraintLayout root_, ImageView closeButton, TextView labelView, TextInputLayout inputLayout, BaseEditText phoneEditText, TextInputLayout secondInputLayout, BaseEditText textField, FrameLayout progressFrame, ImageView fabImageView, ProgressBar fabProgressBar) {
    this.root_ = root_;
    this.closeButton = closeButton;
    this.labelView = labelView;
    this.inputLayout = inputLayout;
    this.phoneEditText = phoneEditText;
    this.secondInputLayout = secondInputLayout;
    this.textField = textField;
    this.progressFrame = progressFrame;
    this.fabImageView = fabImageView;
    this.fabProgressBar = fabProgressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root_;
  }

  public static FragmentLoginPersonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never allowed to attach, so bind receives the layout root; attachToParent true
   * requires a non-null parent.
   */
  public static FragmentLoginPersonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Layout IDs use snake case while fields use camel case; for example, R.id.phone_edit_text goes
   * to phoneEditText. Lookups run in field order, so if both input layouts are absent the message
   * names input_layout.
   */
  public static FragmentLoginPersonBinding bind(View view_) {
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(view_, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.label_view;
      TextView labelView = ViewBindings.findChildViewById(view_, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(view_, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.phone_edit_text;
      BaseEditText phoneEditText = ViewBindings.findChildViewById(view_, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.second_input_layout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(view_, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.text_field;
      BaseEditText textField = ViewBindings.findChildViewById(view_, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.progress_frame;
      FrameLayout progressFrame = ViewBindings.findChildViewById(view_, id);
      if (progressFrame == null) {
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

      // view_ becomes the root only here, cast to ConstraintLayout after all nine lookups have
      // succeeded.
      return new FragmentLoginPersonBinding((ConstraintLayout) view_, closeButton, labelView, inputLayout, phoneEditText, secondInputLayout, textField, progressFrame, fabImageView, fabProgressBar);
    }
    // Reached only through a break, with id holding the view that was not found; getResourceName
    // gives its full name for the message.
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
