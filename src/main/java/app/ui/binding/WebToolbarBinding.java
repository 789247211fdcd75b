/*
 * Binds a FrameLayout-rooted screen with a back button, a header LinearLayout, a FrameLayout host,
 * a status TextView, a library ToolbarPlus and a WebView. inflate builds the tree and calls bind.
 * bind looks up the six children by id in a fixed order and throws NullPointerException naming the
 * first one missing. The WebView is only referenced here; no settings are applied and no pages are
 * loaded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.mibetec.base.ui.views.ToolbarPlus;
import app.resources.ResourceIds;
import app.resources.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final FrameLayout fragmentHost;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ToolbarPlus toolbar;

  @NonNull
  public final WebView webView;

  private WebToolbarBinding(@NonNull FrameLayout root, @NonNull ImageButton backButton,
      @NonNull LinearLayout headerLayout, @NonNull FrameLayout fragmentHost,
      @NonNull TextView statusText, @NonNull ToolbarPlus toolbar, @NonNull WebView webView) {
    this.root = root;
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.fragmentHost = fragmentHost;
    this.statusText = statusText;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. With attachToParent true the root is added via addView, so parent must
    // then be non-null.
    View root = inflater.inflate(LayoutIds.webToolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebToolbarBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a view is missing, the message names it. For example, a
    // layout lacking the WebView passes five lookups and reports webView.
    int id;
    missingId: {
      id = ResourceIds.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.header;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.fragmentHost;
      FrameLayout fragmentHost = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHost == null) {
        break missingId;
      }

      id = ResourceIds.status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // Typed as ToolbarPlus, so a view under this id that is not a ToolbarPlus fails with
      // ClassCastException at assignment.
      ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout root and throws ClassCastException otherwise.
      return new WebToolbarBinding((FrameLayout) rootView, backButton, headerLayout, fragmentHost, statusText, toolbar, webView);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
