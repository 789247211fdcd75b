/*
 * Binds the payment_system_webview_fragment layout: a FrameLayout root with a back button image, a
 * status text, a WebView and a full-screen loading overlay. The inflate overloads create the tree
 * and pass its root to bind. bind fetches the four children in order and either builds the holder
 * or throws a NullPointerException naming the first child it did not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the payment_system_webview_fragment layout.
 */
public final class PaymentSystemWebviewFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView backButton;
  public final TextView statusText;
  /**
   * The WebView is only located and stored here; nothing in this class configures it.
   */
  public final WebView webView;
  public final FrameLayout fullscreenLoadingView;

  private PaymentSystemWebviewFragmentBinding(FrameLayout rootView, ImageView backButton, TextView statusText, WebView webView, FrameLayout fullscreenLoadingView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.statusText = statusText;
    this.webView = webView;
    this.fullscreenLoadingView = fullscreenLoadingView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PaymentSystemWebviewFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaymentSystemWebviewFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent may be null for the one-argument overload, since false is passed for attaching. Only
    // the attachToParent branch dereferences it.
    View root = inflater.inflate(R.layout.payment_system_webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentSystemWebviewFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      // The order back_button, status_text, web_view, fullscreen_loading_view fixes which id is
      // reported. A layout missing both web_view and fullscreen_loading_view fails naming
      // web_view.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.fullscreen_loading_view;
      FrameLayout fullscreenLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenLoadingView == null) {
        break missingId;
      }

      return new PaymentSystemWebviewFragmentBinding((FrameLayout) rootView, backButton, statusText, webView, fullscreenLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
