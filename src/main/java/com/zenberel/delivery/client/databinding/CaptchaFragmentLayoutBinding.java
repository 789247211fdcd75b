/*
 * Binds the views of captcha_fragment_layout. inflate reads the layout and hands its root to bind,
 * which looks up each required child by ID and throws if any is missing. Otherwise bind keeps the
 * root LinearLayout and the three children together.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the captcha_fragment_layout layout.
 */
public final class CaptchaFragmentLayoutBinding implements ViewBinding {
  private final LinearLayout root_;

  public final ImageView backButton;
  public final TextView titleText;
  public final WebView webView;

  private CaptchaFragmentLayoutBinding(LinearLayout root_, ImageView backButton, TextView titleText, WebView webView) {
    this.root_ = root_;
    this.backButton = backButton;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return root_;
  }

  public static CaptchaFragmentLayoutBinding inflate(LayoutInflater inflater) {
    // Without a parent, the view stays detached and the root's XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  public static CaptchaFragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout root, not the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.captcha_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CaptchaFragmentLayoutBinding bind(View view_) {
    int id;
    // Each failed lookup breaks out with id still set to the ID it missed, so the message below
    // names the first absent view in lookup order.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(view_, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(view_, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(view_, id);
      if (webView == null) {
        break missingId;
      }

      return new CaptchaFragmentLayoutBinding((LinearLayout) view_, backButton, titleText, webView);
    }
    // getResourceName gives the package:type/entry form, so a missing web_view reads as a name
    // ending in :id/web_view.
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
