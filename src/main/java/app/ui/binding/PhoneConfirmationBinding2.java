/*
 * Binds the phone_confirmation layout: inflate creates the view tree, and bind resolves ten
 * required descendants by id before the private constructor stores them with the LinearLayout
 * root. bind checks views in a fixed order and stops at the first absent one, throwing a
 * NullPointerException whose message names that id. Several fields take their view from an id
 * whose name differs from the field's, so the id used in bind, not the field name, decides which
 * view a field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.VerificationCodeView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.mibetec.base.ui.views.ToolbarPlus;

public final class PhoneConfirmationBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Resolved last in bind, so its absence is reported only when the other nine views were found.
   */
  @NonNull
  public final VerificationCodeView codeView;

  @NonNull
  public final TextInputLayout codeInputLayout;

  @NonNull
  public final ImageView iconView;

  /**
   * Holds the view with id title_text.
   */
  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextView resendText;

  /**
   * Holds the view with id footer_text.
   */
  @NonNull
  public final TextView timerText;

  @NonNull
  public final ToolbarPlus toolbar;

  private PhoneConfirmationBinding2(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull VerificationCodeView codeView, @NonNull TextInputLayout codeInputLayout,
      @NonNull ImageView iconView, @NonNull TextView messageText, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout progressContainer, @NonNull TextView resendText,
      @NonNull TextView timerText, @NonNull ToolbarPlus toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.codeView = codeView;
    this.codeInputLayout = codeInputLayout;
    this.iconView = iconView;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.resendText = resendText;
    this.timerText = timerText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneConfirmationBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root, not parent, while parent still
    // shapes its layout params. With attachToParent true, parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(LayoutIds.phone_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneConfirmationBinding2 bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block, leaving id set to the missing view's id for the
    // error message below.
    missingId: {
      id = ResourceIds.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.title_text;
      // The lookup uses title_text although the result is stored as messageText.
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = ResourceIds.icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.code_input_layout;
      TextInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.resend_text;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = ResourceIds.footer_text;
      // The footer_text id supplies the timerText view.
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.code_view;
      VerificationCodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      // Arguments follow constructor order, not lookup order.
      return new PhoneConfirmationBinding2((LinearLayout) rootView, backButton, codeView,
          codeInputLayout, iconView, messageText, progressBar, progressContainer, resendText,
          timerText, toolbar);
    }
    // getResourceName converts the numeric id to its package:type/name form, giving the missing
    // view a readable name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
