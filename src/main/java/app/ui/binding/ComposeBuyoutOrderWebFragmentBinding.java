/*
 * Binds the view tree of a screen that combines a WebView with a progress bar and an error panel
 * holding a title, a subtitle and two buttons. inflate creates the tree, and bind resolves the
 * seven children by id in declaration order. The binding is built only when all seven exist;
 * otherwise bind throws with the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Holds the views of the compose_buyout_order_web_fragment layout.
 */
public final class ComposeBuyoutOrderWebFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout rather than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field here, this is final and guaranteed non-null by bind, so the binding
   * cannot swap a view later.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * If the layout gives this id a different view class, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button backButton;

  private ComposeBuyoutOrderWebFragmentBinding(@NonNull FrameLayout rootView, @NonNull WebView webView, @NonNull ProgressBar progressBar, @NonNull LinearLayout errorContainer, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull Button actionButton, @NonNull Button backButton) {
    this.rootView = rootView;
    this.webView = webView;
    this.progressBar = progressBar;
    this.errorContainer = errorContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeBuyoutOrderWebFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that the parent's layout params are applied, then adds the
    // root itself only on request. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.compose_buyout_order_web_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeBuyoutOrderWebFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that the throw after the block can name it.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the throw below; falling
    // through to the return requires all seven views.
    missingId: {
      id = ResourceIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the passed root is not a FrameLayout.
      return new ComposeBuyoutOrderWebFragmentBinding((FrameLayout) rootView, webView, progressBar, errorContainer, titleText, subtitleText, actionButton, backButton);
    }
    // getResourceName resolves the id to package:type/entry text. For example, the message ends in
    // :id/progressBar when the WebView was found but the progress bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
