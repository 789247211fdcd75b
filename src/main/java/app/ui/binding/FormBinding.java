/*
 * Binds the phone and email form: a progress bar and image slot, a country-code label, an email
 * field in its input layout, and a phone-number field with its clear button and input layout. bind
 * resolves ten children by id in declaration order, stopping at the first that is absent and
 * throwing NullPointerException with its resource name, then casts the root itself. inflate builds
 * the tree from LayoutIds.form and feeds it to bind. getRoot and the content field return the same
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import ru.mibetec.base.ui.base.BaseEditText;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormBinding implements ViewBinding {
  /**
   * Same object as content; bind passes one cast value for both constructor arguments.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clForm;

  public final FrameLayout flContent;

  public final ImageView ivPhoneSent;

  public final ProgressBar pbFormContent;

  public final TextView tvCountryCode;

  public final BaseEditText email;

  public final CustomTextInputLayout emailInputLayout;

  public final ImageButton ibClearPhoneNumber;

  public final FocusAwareEditText phoneNumber;

  public final CustomTextInputLayout phoneNumberInputLayout;

  public final ConstraintLayout content;

  private FormBinding(ConstraintLayout rootView, ConstraintLayout clForm, FrameLayout flContent,
      ImageView ivPhoneSent, ProgressBar pbFormContent, TextView tvCountryCode, BaseEditText email,
      CustomTextInputLayout emailInputLayout, ImageButton ibClearPhoneNumber,
      FocusAwareEditText phoneNumber, CustomTextInputLayout phoneNumberInputLayout,
      ConstraintLayout content) {
    this.rootView = rootView;
    this.clForm = clForm;
    this.flContent = flContent;
    this.ivPhoneSent = ivPhoneSent;
    this.pbFormContent = pbFormContent;
    this.tvCountryCode = tvCountryCode;
    this.email = email;
    this.emailInputLayout = emailInputLayout;
    this.ibClearPhoneNumber = ibClearPhoneNumber;
    this.phoneNumber = phoneNumber;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
    this.content = content;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Ten lookups run in the order written; a layout lacking both email and phoneNumber reports
   * email, because its id is stored first and the block is left at once.
   */
  public static FormBinding bind(View rootView) {
    // The id of the first required view that is not found is reported below.
    int id;
    missingId: {
      id = ResourceIds.clForm;
      ConstraintLayout clForm = ViewBindings.findChildViewById(rootView, id);
      if (clForm == null) {
        break missingId;
      }

      id = ResourceIds.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // ivPhoneSent comes from the id ivContent, and pbFormContent below from pbContent; the
      // confirmation layout binds its image and progress views under these same two ids.
      id = ResourceIds.ivContent;
      ImageView ivPhoneSent = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneSent == null) {
        break missingId;
      }

      id = ResourceIds.pbContent;
      ProgressBar pbFormContent = ViewBindings.findChildViewById(rootView, id);
      if (pbFormContent == null) {
        break missingId;
      }

      id = ResourceIds.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = ResourceIds.email;
      BaseEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = ResourceIds.emailInputLayout;
      CustomTextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.ibClearPhoneNumber;
      ImageButton ibClearPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ibClearPhoneNumber == null) {
        break missingId;
      }

      id = ResourceIds.phoneNumber;
      FocusAwareEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = ResourceIds.phoneNumberInputLayout;
      CustomTextInputLayout phoneNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputLayout == null) {
        break missingId;
      }

      // The cast runs last, after every lookup succeeds, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      ConstraintLayout content = (ConstraintLayout) rootView;

      return new FormBinding(content, clForm, flContent, ivPhoneSent, pbFormContent, tvCountryCode,
          email, emailInputLayout, ibClearPhoneNumber, phoneNumber, phoneNumberInputLayout,
          content);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; an id
    // unknown to these resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is added to parent after inflation but before binding, so when attachToParent is
    // true and a child is missing, the view is already in parent when bind throws.
    View root = inflater.inflate(LayoutIds.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
