/*
 * Gives typed access to the views of the registration_step_name_fragment layout under a
 * ConstraintLayout root: two TextViews, a TextInputLayout with a BaseEditText, a FrameLayout, an
 * ImageView and a ProgressBar. Either inflate overload builds the tree and calls bind, which
 * resolves the seven children in a fixed order. A missing child ends the lookups and raises a
 * NullPointerException naming it, so no field of a returned binding is null.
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
 * Views of the registration_step_name_fragment layout.
 */
public final class RegistrationStepNameFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree. Bind casts the incoming view to ConstraintLayout, so a root of any
   * other type throws.
   */
  private final ConstraintLayout root_;

  public final TextView titleText;
  public final TextView subtitleText;
  public final TextInputLayout inputLayout;
  /**
   * Declared as BaseEditText, so the assignment in bind fails with a ClassCastException if the
   * view under input_field is of another class.
   */
  public final BaseEditText inputField;
  public final FrameLayout progressFrame;
  public final ImageView icon;
  public final ProgressBar progressBar;

  private RegistrationStepNameFragmentBinding(ConstraintLayout root_, TextView titleText, TextView subtitleText, TextInputLayout inputLayout, BaseEditText inputField, FrameLayout progressFrame, ImageView icon, ProgressBar progressBar) {
    this.root_ = root_;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.inputLayout = inputLayout;
    this.inputField = inputField;
    this.progressFrame = progressFrame;
    this.icon = icon;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root_;
  }

  public static RegistrationStepNameFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false in the inflater call, so the return value is the inflated root, not
   * parent. addView then attaches it only on request, and needs parent to be non-null.
   */
  public static RegistrationStepNameFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.registration_step_name_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegistrationStepNameFragmentBinding bind(View view_) {
    int id;
    // Lookups follow field order. If input_field is missing, the break leaves id at
    // R.id.input_field, and progress_frame, icon and progress_bar are skipped.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(view_, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(view_, id);
      if (subtitleText == null) {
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

      id = R.id.progress_frame;
      FrameLayout progressFrame = ViewBindings.findChildViewById(view_, id);
      if (progressFrame == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(view_, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(view_, id);
      if (progressBar == null) {
        break missingId;
      }

      return new RegistrationStepNameFragmentBinding((ConstraintLayout) view_, titleText, subtitleText, inputLayout, inputField, progressFrame, icon, progressBar);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
