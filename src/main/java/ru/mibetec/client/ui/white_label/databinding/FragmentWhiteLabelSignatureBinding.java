/*
 * Binds the signature-entry layout. Eleven children, from the close button and text views to the
 * input field, save button, progress bar and snackbar container, are looked up under the
 * LinearLayout root and kept in final fields. inflate creates the tree from
 * fragment_white_label_signature, optionally attaches it, and hands it to bind. bind checks the
 * views in field order and throws on the first one it cannot find, so any binding it returns holds
 * every view.
 */
package ru.mibetec.client.ui.white_label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseEditText;

/**
 * Views of the fragment_white_label_signature layout.
 */
public final class FragmentWhiteLabelSignatureBinding implements ViewBinding {
  private final LinearLayout root_;

  public final ImageView closeButton;
  public final TextView titleTextView;
  public final TextView hintTextView;
  public final TextInputLayout inputLayout;
  /**
   * Typed as BaseEditText; the lookup is generic, so a layout that puts a different widget under
   * white_label_edit_text fails with ClassCastException rather than null.
   */
  public final BaseEditText whiteLabelEditText;
  public final TextView feeHintTextView;
  public final TextView messageExampleTextView;
  public final ImageView messageExampleImageView;
  public final Button saveButton;
  public final ProgressBar loadingView;
  public final FrameLayout snackbarContainer;

  private FragmentWhiteLabelSignatureBinding(LinearLayout root_, ImageView closeButton, TextView titleTextView, TextView hintTextView, TextInputLayout inputLayout, BaseEditText whiteLabelEditText, TextView feeHintTextView, TextView messageExampleTextView, ImageView messageExampleImageView, Button saveButton, ProgressBar loadingView, FrameLayout snackbarContainer) {
    this.root_ = root_;
    this.closeButton = closeButton;
    this.titleTextView = titleTextView;
    this.hintTextView = hintTextView;
    this.inputLayout = inputLayout;
    this.whiteLabelEditText = whiteLabelEditText;
    this.feeHintTextView = feeHintTextView;
    this.messageExampleTextView = messageExampleTextView;
    this.messageExampleImageView = messageExampleImageView;
    this.saveButton = saveButton;
    this.loadingView = loadingView;
    this.snackbarContainer = snackbarContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return root_;
  }

  /**
   * No parent is passed, so the layout params of the XML root are not resolved against a
   * container.
   */
  public static FragmentWhiteLabelSignatureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWhiteLabelSignatureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below instead of by the inflater, so the returned binding's
    // root is always the inflated layout, never the parent.
    View root = inflater.inflate(R.layout.fragment_white_label_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWhiteLabelSignatureBinding bind(View view_) {
    int id;
    // A labelled block: any break jumps to the error path below with id still holding the view
    // being looked up.
    missingId: {
      id = R.id.close_button;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      ImageView closeButton = ViewBindings.findChildViewById(view_, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(view_, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.hint_text_view;
      TextView hintTextView = ViewBindings.findChildViewById(view_, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.input_layout;
      // The TextInputLayout and the edit text are both required; losing either one fails the whole
      // bind.
      TextInputLayout inputLayout = ViewBindings.findChildViewById(view_, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.white_label_edit_text;
      BaseEditText whiteLabelEditText = ViewBindings.findChildViewById(view_, id);
      if (whiteLabelEditText == null) {
        break missingId;
      }

      id = R.id.fee_hint_text_view;
      TextView feeHintTextView = ViewBindings.findChildViewById(view_, id);
      if (feeHintTextView == null) {
        break missingId;
      }

      id = R.id.message_example_text_view;
      TextView messageExampleTextView = ViewBindings.findChildViewById(view_, id);
      if (messageExampleTextView == null) {
        break missingId;
      }

      id = R.id.message_example_image_view;
      ImageView messageExampleImageView = ViewBindings.findChildViewById(view_, id);
      if (messageExampleImageView == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(view_, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(view_, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      FrameLayout snackbarContainer = ViewBindings.findChildViewById(view_, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new FragmentWhiteLabelSignatureBinding((LinearLayout) view_, closeButton, titleTextView, hintTextView, inputLayout, whiteLabelEditText, feeHintTextView, messageExampleTextView, messageExampleImageView, saveButton, loadingView, snackbarContainer);
    }
    // Example: if save_button is absent, the message reads Missing required view with ID: followed
    // by that id's full resource name.
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
