/*
 * Gives typed access to the web_page2 layout: inflate creates it, and bind resolves eight required
 * views, from the back button through the WebView, below a ConstraintLayout root. Lookups run in a
 * fixed order and the first null result ends the labeled block, so the thrown message names only
 * that view. Unlike the form bindings, the root is stored once and has no container field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import ru.mibetec.base.ui.views.ToolbarPlus;

public final class WebPageBinding2 implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageButton backButton;

  public final LinearLayout actionBar;

  public final Button actionButton;

  public final TextView titleText;

  public final ProgressBar progressBar;

  public final TextView subtitleText;

  public final ToolbarPlus toolbar;

  public final WebView webView;

  private WebPageBinding2(ConstraintLayout root, ImageButton backButton, LinearLayout actionBar,
      Button actionButton, TextView titleText, ProgressBar progressBar, TextView subtitleText,
      ToolbarPlus toolbar, WebView webView) {
    this.root = root;
    this.backButton = backButton;
    this.actionBar = actionBar;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static WebPageBinding2 bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids here are separate from the form bindings' ids, e.g. web_back_button rather than
      // back_button.
      id = ResourceIds.web_back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.action_bar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.action_button;
      // The generic lookup result is cast on assignment; a view with this id that is not a Button
      // throws ClassCastException.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.web_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.web_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.web_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.web_toolbar;
      ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.web_view;
      // Checked last, so a missing WebView is reported only when the other seven views are
      // present.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeds, so a wrong root type shows up as
      // ClassCastException rather than the missing-view message.
      return new WebPageBinding2((ConstraintLayout) rootView, backButton, actionBar, actionButton, titleText, progressBar, subtitleText, toolbar, webView);
    }
    // Example: if web_toolbar is absent, id still holds ResourceIds.web_toolbar after the break,
    // and getResourceName gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static WebPageBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params without attaching; addView attaches only on request and then
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.web_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
