/*
 * Gives typed access to the toolbar_screen layout: inflate creates it, and bind resolves eight
 * required views below a LinearLayout root in a fixed order, throwing with the resource name of
 * the first one that is missing. The root is stored twice, as the private root and as the public
 * container field. A view found under an id but of another class, or a root that is not a
 * LinearLayout, throws ClassCastException instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import ru.mibetec.base.ui.views.ToolbarPlus;

public final class ToolbarScreenBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageButton backButton;

  /**
   * Same object as root; bind passes the one cast root view for both.
   */
  public final LinearLayout container;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ToolbarPlus toolbar;

  public final TextView actionText;

  public final ProgressBar progressBar;

  public final ConstraintLayout contentLayout;

  public final SwitchCompat switchView;

  private ToolbarScreenBinding(LinearLayout root, ImageButton backButton, LinearLayout container,
      TextView titleText, TextView subtitleText, ToolbarPlus toolbar, TextView actionText,
      ProgressBar progressBar, ConstraintLayout contentLayout, SwitchCompat switchView) {
    this.root = root;
    this.backButton = backButton;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.actionText = actionText;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.switchView = switchView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ToolbarScreenBinding bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.back_button;
      // Runs before the root cast below, so a missing back_button is reported even when the root
      // has the wrong type.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only once
      // back_button was found.
      LinearLayout constraintLayout = (LinearLayout) rootView;

      // Uses screen_title_text, while the form bindings use title_text.
      id = ResourceIds.screen_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Bound to action_progress_bar, distinct from the progress_bar id used by the form bindings.
      id = ResourceIds.action_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.switch_view;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast root fills both root and container.
      return new ToolbarScreenBinding((LinearLayout) rootView, backButton, constraintLayout, titleText, subtitleText, toolbar, actionText, progressBar, contentLayout, switchView);
    }
    // Example: if switch_view is absent, all earlier lookups passed, id holds
    // ResourceIds.switch_view, and the message names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ToolbarScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params without attaching; addView attaches only on request and then
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.toolbar_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
