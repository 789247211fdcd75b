/*
 * Binds a dialog layout with a ConstraintLayout root: a button, two TextViews, a ProgressBar and a
 * LinearLayout. inflate builds the tree detached, attaches it itself when asked, and then defers
 * to bind. bind resolves each child by id in a fixed order before it constructs the holder of
 * public final fields. The first lookup that returns null ends the sequence and becomes a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order, and bind must pass its arguments in this
   * order. Two parameters are TextView, so swapping them still compiles but binds the wrong views.
   */
  private ProgressDialogBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button actionButton, @NonNull final TextView titleText,
      @NonNull final ProgressBar progressBar, @NonNull final TextView messageText,
      @NonNull final LinearLayout contentLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so both flag values take the same path. Attaching below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ResourceIds.dialog_action_button;
      Button action_button = ViewBindings.findChildViewById(rootView, id);
      if (action_button == null) {
        break missingId;
      }

      id = ResourceIds.dialog_title_text;
      TextView title_text = ViewBindings.findChildViewById(rootView, id);
      if (title_text == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar;
      ProgressBar progress_bar = ViewBindings.findChildViewById(rootView, id);
      if (progress_bar == null) {
        break missingId;
      }

      id = ResourceIds.message_text;
      TextView message_text = ViewBindings.findChildViewById(rootView, id);
      if (message_text == null) {
        break missingId;
      }

      id = ResourceIds.content_layout;
      LinearLayout content_layout = ViewBindings.findChildViewById(rootView, id);
      if (content_layout == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root of another type therefore
      // surfaces as a ClassCastException rather than as the missing-view message.
      return new ProgressDialogBinding((ConstraintLayout) rootView, action_button, title_text, progress_bar, message_text, content_layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
