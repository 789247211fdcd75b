/*
 * Binds the phone confirmation screen: a toolbar, a verification code entry inside a
 * TextInputLayout, subtitle, new-number and failure texts, plus an image and progress bar in a
 * frame. bind first casts the root to ConstraintLayout, then resolves nine children by id in
 * order, throwing NullPointerException with the name of the first missing one. inflate builds
 * LayoutIds.phoneConfirmation and binds it. getRoot, rootView and the public content field all
 * hold the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.google.android.material.textfield.TextInputLayout;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.VerificationCodeView;

import ru.mibetec.base.ui.views.ToolbarPlus;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhoneConfirmationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, not a child; bind passes one cast value here and as rootView.
   */
  public final ConstraintLayout content;

  public final FrameLayout flContent;

  public final ImageView ivConfirmed;

  public final ProgressBar pbContent;

  public final ToolbarPlus toolbar;

  public final TextInputLayout verificationCodeInputLayout;

  public final TextView tvConfirmationCodeSubtitle;

  public final TextView tvNewPhoneNumber;

  public final TextView tvPhoneFailure;

  public final VerificationCodeView verificationCodeView;

  private PhoneConfirmationBinding(ConstraintLayout rootView, ConstraintLayout content,
      FrameLayout flContent, ImageView ivConfirmed, ProgressBar pbContent, ToolbarPlus toolbar,
      TextInputLayout verificationCodeInputLayout, TextView tvConfirmationCodeSubtitle,
      TextView tvNewPhoneNumber, TextView tvPhoneFailure,
      VerificationCodeView verificationCodeView) {
    this.rootView = rootView;
    this.content = content;
    this.flContent = flContent;
    this.ivConfirmed = ivConfirmed;
    this.pbContent = pbContent;
    this.toolbar = toolbar;
    this.verificationCodeInputLayout = verificationCodeInputLayout;
    this.tvConfirmationCodeSubtitle = tvConfirmationCodeSubtitle;
    this.tvNewPhoneNumber = tvNewPhoneNumber;
    this.tvPhoneFailure = tvPhoneFailure;
    this.verificationCodeView = verificationCodeView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PhoneConfirmationBinding bind(View rootView) {
    // The id of the first required view that is not found is reported below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type raises ClassCastException even
      // when children are missing; findChildViewById could not return the root because it searches
      // only below it.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = ResourceIds.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // ivConfirmed is found under ivContent and pbContent below under pbContent, the ids the form
      // layout also uses for its image and progress views.
      id = ResourceIds.ivContent;
      ImageView ivConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmed == null) {
        break missingId;
      }

      id = ResourceIds.pbContent;
      ProgressBar pbContent = ViewBindings.findChildViewById(rootView, id);
      if (pbContent == null) {
        break missingId;
      }

      // The tabs screen looks up this same toolbar id; each binding searches only its own
      // rootView, so the two lookups stay apart.
      id = ResourceIds.toolbar;
      ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.verificationCodeInputLayout;
      TextInputLayout verificationCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.tvConfirmationCodeSubtitle;
      TextView tvConfirmationCodeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationCodeSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.tvNewPhoneNumber;
      TextView tvNewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPhoneNumber == null) {
        break missingId;
      }

      id = ResourceIds.tvPhoneFailure;
      TextView tvPhoneFailure = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneFailure == null) {
        break missingId;
      }

      id = ResourceIds.verificationCodeView;
      VerificationCodeView verificationCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeView == null) {
        break missingId;
      }

      // content appears twice because the constructor takes the root and the content field as
      // separate parameters, and both are the same view.
      return new PhoneConfirmationBinding(content, content, flContent, ivConfirmed, pbContent,
          toolbar, verificationCodeInputLayout, tvConfirmationCodeSubtitle, tvNewPhoneNumber,
          tvPhoneFailure, verificationCodeView);
    }
    // Reached only through a break, with id holding the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PhoneConfirmationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.phoneConfirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
