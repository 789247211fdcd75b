/*
 * Binds the phone_number_validation_fragment layout, a LinearLayout whose nine children include a
 * TextInputLayout, a VerificationCodeView for the entered code, timer and resend texts, and a
 * progress container with its bar. The inflate overloads produce a root and hand it to bind, which
 * walks the nine required ids in a fixed order. The first id that finds nothing ends the walk and
 * is reported in a NullPointerException. Otherwise all views go into one final holder returned to
 * the caller.
 */
package databinding;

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
 * Views of the phone_number_validation_fragment layout.
 */
public final class PhoneNumberValidationFragmentBinding implements ViewBinding {
  /**
   * The bound view, returned by getRoot and cast to LinearLayout in bind.
   */
  private final LinearLayout root_;

  public final ImageView backButton;
  public final ImageView iconView;
  public final TextView messageText;
  public final TextInputLayout codeInputLayout;
  /**
   * Typed as VerificationCodeView, so the view under code_view must be that class or a subclass.
   * Otherwise assigning the generic lookup result in bind throws ClassCastException.
   */
  public final VerificationCodeView codeView;
  public final TextView timerText;
  public final TextView resendText;
  public final FrameLayout progressContainer;
  public final ProgressBar progressBar;

  private PhoneNumberValidationFragmentBinding(LinearLayout root_, ImageView backButton, ImageView iconView, TextView messageText, TextInputLayout codeInputLayout, VerificationCodeView codeView, TextView timerText, TextView resendText, FrameLayout progressContainer, ProgressBar progressBar) {
    this.root_ = root_;
    this.backButton = backButton;
    this.iconView = iconView;
    this.messageText = messageText;
    this.codeInputLayout = codeInputLayout;
    this.codeView = codeView;
    this.timerText = timerText;
    this.resendText = resendText;
    this.progressContainer = progressContainer;
    this.progressBar = progressBar;
  }

  @Override
  public LinearLayout getRoot() {
    return root_;
  }

  public static PhoneNumberValidationFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PhoneNumberValidationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so parent only contributes layout parameters. addView
    // runs only when attachToParent is true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.phone_number_validation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PhoneNumberValidationFragmentBinding bind(View view_) {
    int id;
    // id always holds the id tried last, so after a break the message names the missing view. For
    // example, with progress_container and progress_bar both absent, it names progress_container,
    // the eighth lookup.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(view_, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(view_, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(view_, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.code_input_layout;
      TextInputLayout codeInputLayout = ViewBindings.findChildViewById(view_, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = R.id.code_view;
      VerificationCodeView codeView = ViewBindings.findChildViewById(view_, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildViewById(view_, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.resend_text;
      TextView resendText = ViewBindings.findChildViewById(view_, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(view_, id);
      if (progressContainer == null) {
        break missingId;
      }

      // R.id.progress_bar is the same id used by other layouts in this package. Here it is
      // searched under this root only, so it finds this layout's bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(view_, id);
      if (progressBar == null) {
        break missingId;
      }

      return new PhoneNumberValidationFragmentBinding((LinearLayout) view_, backButton, iconView, messageText, codeInputLayout, codeView, timerText, resendText, progressContainer, progressBar);
    }
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
