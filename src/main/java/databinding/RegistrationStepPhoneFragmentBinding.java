/*
 * Binds the registration_step_phone_fragment layout, a ConstraintLayout holding a frame container,
 * a title and subtitle, a TextInputLayout around a BaseEditText for the phone number, the eula
 * text, an image and a progress bar. inflate builds the tree detached and optionally adds it to
 * parent. bind then looks up the eight required children in declaration order and builds the
 * holder. If any child is absent, it throws a NullPointerException naming the first absent id and
 * creates no holder.
 */
package databinding;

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
 * Views of the registration_step_phone_fragment layout.
 */
public final class RegistrationStepPhoneFragmentBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  private final ConstraintLayout root_;

  public final FrameLayout frameContainer;
  public final TextView titleView;
  public final TextView subtitleView;
  public final TextInputLayout inputLayout;
  /**
   * Typed as BaseEditText, so the view under phone_edit_text must be that class or a subclass.
   * Otherwise assigning the lookup result throws ClassCastException rather than the missing-view
   * NullPointerException.
   */
  public final BaseEditText phoneEditText;
  public final TextView eulaTextView;
  public final ImageView imageView;
  public final ProgressBar progressBar;

  private RegistrationStepPhoneFragmentBinding(ConstraintLayout root_, FrameLayout frameContainer, TextView titleView, TextView subtitleView, TextInputLayout inputLayout, BaseEditText phoneEditText, TextView eulaTextView, ImageView imageView, ProgressBar progressBar) {
    this.root_ = root_;
    this.frameContainer = frameContainer;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.inputLayout = inputLayout;
    this.phoneEditText = phoneEditText;
    this.eulaTextView = eulaTextView;
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root_;
  }

  public static RegistrationStepPhoneFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the view is added with addView
   * after the detached inflate.
   */
  public static RegistrationStepPhoneFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.registration_step_phone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegistrationStepPhoneFragmentBinding bind(View view_) {
    int id;
    // id is updated before each lookup so the error message can name the missing view. With
    // input_layout and phone_edit_text both absent, the walk stops at input_layout, the fourth id,
    // and reports that name.
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(view_, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(view_, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(view_, id);
      if (subtitleView == null) {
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

      id = R.id.eula_text_view;
      TextView eulaTextView = ViewBindings.findChildViewById(view_, id);
      if (eulaTextView == null) {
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

      // Reached only when all eight lookups succeeded. The root cast is the last check and fails
      // with ClassCastException for a root that is not a ConstraintLayout.
      return new RegistrationStepPhoneFragmentBinding((ConstraintLayout) view_, frameContainer, titleView, subtitleView, inputLayout, phoneEditText, eulaTextView, imageView, progressBar);
    }
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
