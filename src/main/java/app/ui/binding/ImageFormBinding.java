/*
 * Gives typed access to the image_form layout: inflate creates it, and bind casts the root to
 * ConstraintLayout and then looks up nine required views below it in a fixed order. bind stops at
 * the first id that finds nothing and throws with that id's resource name. The root object is
 * stored both as the private root and as the public container field. Which id is named in a
 * failure depends on the lookup order, so reordering the steps changes the reported view.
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
import ru.mibetec.base.ui.views.ToolbarPlus;

public final class ImageFormBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ConstraintLayout container;

  public final FrameLayout progressFrame;

  public final ImageView imageView;

  public final ProgressBar progressBar;

  public final ToolbarPlus toolbar;

  public final FocusAwareEditText inputField;

  public final CustomTextInputLayout inputLayout;

  /**
   * Bound to input_action_button; InputFormBinding2 binds the same id as backButton.
   */
  public final ImageButton closeButton;

  /**
   * Bound to form_title_text, not the title_text id used by the container and input forms.
   */
  public final TextView titleText;

  public final TextView subtitleText;

  private ImageFormBinding(ConstraintLayout root, ConstraintLayout container,
      FrameLayout progressFrame, ImageView imageView, ProgressBar progressBar, ToolbarPlus toolbar,
      FocusAwareEditText inputField, CustomTextInputLayout inputLayout, ImageButton closeButton,
      TextView titleText, TextView subtitleText) {
    this.root = root;
    this.container = container;
    this.progressFrame = progressFrame;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ImageFormBinding bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type fails with ClassCastException
      // instead of the missing-view message.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = ResourceIds.progress_frame;
      // findChildViewById is generic, so the assignment casts; a view under this id of another
      // class throws ClassCastException.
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

      id = ResourceIds.form_toolbar;
      ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.form_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast root goes in twice, as root
      // and container.
      return new ImageFormBinding((ConstraintLayout) rootView, constraintLayout, progressFrame, imageView, progressBar, toolbar, inputField, inputLayout, closeButton, titleText, subtitleText);
    }
    // Example: if the toolbar lookup fails, id still holds ResourceIds.form_toolbar, and
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ImageFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed with attach false so the root gets layout params from it; addView below
    // attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.image_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
