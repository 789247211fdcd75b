/*
 * Gives typed access to the views of the container_form layout: inflate builds the layout and
 * passes its root to bind. bind looks up seven required views below the root by resource id and
 * stores them, with the root, in public final fields. The lookups run in a fixed order and stop at
 * the first one that returns null, so the error names only that view. The root is kept twice, as
 * the private root returned by getRoot and as the public container field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import ru.mibetec.base.ui.views.CustomTextInputLayout;

public final class ContainerFormBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Same object as root; bind passes the one cast root view for both.
   */
  public final ConstraintLayout container;

  public final TextView titleText;

  public final FrameLayout progressFrame;

  public final ImageView icon;

  public final ProgressBar progressBar;

  public final FocusAwareEditText inputField;

  public final CustomTextInputLayout inputLayout;

  public final TextView subtitleText;

  private ContainerFormBinding(ConstraintLayout root, ConstraintLayout container,
      TextView titleText, FrameLayout progressFrame, ImageView icon, ProgressBar progressBar,
      FocusAwareEditText inputField, CustomTextInputLayout inputLayout, TextView subtitleText) {
    this.root = root;
    this.container = container;
    this.titleText = titleText;
    this.progressFrame = progressFrame;
    this.icon = icon;
    this.progressBar = progressBar;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ContainerFormBinding bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = ResourceIds.title_text;
      // The result is assigned to a typed local, so a view found under this id but of another
      // class throws ClassCastException here.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        // Leaves the labeled block with id still holding title_text, skipping the remaining
        // lookups and the return.
        break missingId;
      }

      id = ResourceIds.progress_frame;
      FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      id = ResourceIds.image;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.container_input_field;
      FocusAwareEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds.container_input_layout;
      CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ContainerFormBinding((ConstraintLayout) rootView, constraintLayout, titleText, progressFrame, icon, progressBar, inputField, inputLayout, subtitleText);
    }
    // getResourceName gives the full package:type/entry name; for example, when progress_bar is
    // absent, id equals ResourceIds.progress_bar and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ContainerFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root from
    // parent without adding it; addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.container_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
