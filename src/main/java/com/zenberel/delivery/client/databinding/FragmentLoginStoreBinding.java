/*
 * Holds typed references to the views of the fragment_login_store layout so callers can reach them
 * without repeated lookups. Either inflate overload creates the view tree and hands its root to
 * bind. bind looks up each required child by id and builds the instance only when all nine are
 * found; otherwise it throws and no instance exists. The view passed to bind becomes getRoot's
 * value, and the public fields stay fixed for the instance's life.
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
 * Views of the fragment_login_store layout.
 */
public final class FragmentLoginStoreBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the incoming view to ConstraintLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  private final ConstraintLayout root_;

  public final ImageView button;
  public final TextView title;
  public final TextInputLayout inputLayout;
  public final BaseEditText editText;
  public final TextInputLayout secondInputLayout;
  public final BaseEditText textField;
  public final FrameLayout frame;
  public final ImageView fabImageView;
  public final ProgressBar fabProgressBar;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentLoginStoreBinding(ConstraintLayout root_, ImageView button, TextView title, TextInputLayout inputLayout, BaseEditText editText, TextInputLayout secondInputLayout, BaseEditText textField, FrameLayout frame, ImageView fabImageView, ProgressBar fabProgressBar) {
    this.root_ = root_;
    this.button = button;
    this.title = title;
    this.inputLayout = inputLayout;
    this.editText = editText;
    this.secondInputLayout = secondInputLayout;
    this.textField = textField;
    this.frame = frame;
    this.fabImageView = fabImageView;
    this.fabProgressBar = fabProgressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root_;
  }

  public static FragmentLoginStoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent used only for layout parameters and attaches in a separate step, so
   * the view handed to bind is always the inflated layout itself and never the parent. When
   * attachToParent is true, parent must be non-null or addView throws.
   */
  public static FragmentLoginStoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginStoreBinding bind(View view_) {
    // Set before each lookup so that, after a break, it holds the first view that was not found;
    // the order of the lookups decides which id is reported.
    int id;
    missingId: {
      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(view_, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(view_, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(view_, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.edit_text;
      BaseEditText editText = ViewBindings.findChildViewById(view_, id);
      if (editText == null) {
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

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(view_, id);
      if (frame == null) {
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

      return new FragmentLoginStoreBinding((ConstraintLayout) view_, button, title, inputLayout, editText, secondInputLayout, textField, frame, fabImageView, fabProgressBar);
    }
    // Example: if title is absent, id still holds R.id.title, getResourceName turns it into the
    // full resource name ending in id/title, and the exception message reports that name.
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
