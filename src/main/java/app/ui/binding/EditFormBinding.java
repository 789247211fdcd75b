/*
 * Gives typed references to an edit form under a ConstraintLayout root: a text input and its
 * layout, a frame with an image and a progress bar, a toolbar, a title and a message. inflate
 * builds the tree and passes it to bind. bind checks each required child by id and throws on the
 * first one missing.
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

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import ru.mibetec.base.ui.views.CustomTextInputLayout;
import ru.mibetec.base.ui.views.ToolbarPlus;

public final class EditFormBinding implements ViewBinding {
  /**
   * Same object as contentLayout; bind passes the root for both.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final FocusAwareEditText inputText;

  public final CustomTextInputLayout inputLayout;

  public final FrameLayout frame;

  public final ImageView image;

  public final ProgressBar progressBar;

  public final ToolbarPlus toolbar;

  public final TextView titleText;

  public final TextView messageText;

  /**
   * Private, so bind is the only caller and the one place that decides which view each field
   * holds.
   */
  private EditFormBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, FocusAwareEditText inputText,
      CustomTextInputLayout inputLayout, FrameLayout frame,
      ImageView image, ProgressBar progressBar, ToolbarPlus toolbar,
      TextView titleText, TextView messageText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.inputText = inputText;
    this.inputLayout = inputLayout;
    this.frame = frame;
    this.image = image;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached so the parent lends only layout params, then adds the root itself.
   * attachToParent set to true needs a non-null parent.
   */
  public static EditFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.edit_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditFormBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once rather than a missing-view error. The root is never searched
      // for by id.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Setting id ahead of each search keeps it naming the view being sought, so a break reports
      // that view; the first missing one in this order is the one reported.
      id = ResourceIds.input_text;
      FocusAwareEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = ResourceIds.input_layout;
      CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.input_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.input_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.input_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.form_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // contentLayout is passed twice because the root serves as both the getRoot value and the
      // contentLayout field.
      return new EditFormBinding(contentLayout, contentLayout,
          inputText, inputLayout, frame, image, progressBar, toolbar, titleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
