/*
 * Gives typed access to the input_form layout: inflate creates the root, and bind casts it to
 * ConstraintLayout and then resolves eight required views below it in a fixed order. The first
 * lookup that returns null ends the labeled block. The id left in id is then turned into a
 * resource name for the thrown exception. The root object is kept both as the private root
 * returned by getRoot and as the public container field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import ru.mibetec.base.ui.views.CustomTextInputLayout;

public final class InputFormBinding2 implements ViewBinding {
  private final ConstraintLayout root;

  public final ConstraintLayout container;

  public final TextView titleText;

  public final FrameLayout progressFrame;

  public final ImageView imageView;

  public final ProgressBar progressBar;

  public final FocusAwareEditText inputField;

  public final CustomTextInputLayout inputLayout;

  /**
   * Holds the view with id input_action_button, the same id ImageFormBinding stores as
   * closeButton.
   */
  public final ImageButton backButton;

  /**
   * Holds the view found under subtitle_text, the id the other bindings here store as
   * subtitleText.
   */
  public final TextView errorText;

  private InputFormBinding2(ConstraintLayout root, ConstraintLayout container, TextView titleText,
      FrameLayout progressFrame, ImageView imageView, ProgressBar progressBar,
      FocusAwareEditText inputField, CustomTextInputLayout inputLayout, ImageButton backButton,
      TextView errorText) {
    this.root = root;
    this.container = container;
    this.titleText = titleText;
    this.progressFrame = progressFrame;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.backButton = backButton;
    this.errorText = errorText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static InputFormBinding2 bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast precedes the lookups, so a root of another type fails with ClassCastException
      // before any missing-view check.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = ResourceIds.title_text;
      // The generic lookup result is cast on assignment; a view with this id but another class
      // throws ClassCastException.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.progress_frame;
      FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      id = ResourceIds.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.input_field;
      FocusAwareEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds.input_layout;
      CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.input_action_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.subtitle_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the same cast root fills both root and
      // container.
      return new InputFormBinding2((ConstraintLayout) rootView, constraintLayout, titleText, progressFrame, imageView, progressBar, inputField, inputLayout, backButton, errorText);
    }
    // Example: with input_layout absent, the break leaves id equal to ResourceIds.input_layout, so
    // the message names that view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static InputFormBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params from parent; addView
    // attaches it only when requested and then needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.input_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
