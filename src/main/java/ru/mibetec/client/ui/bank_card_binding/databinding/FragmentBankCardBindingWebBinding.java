/*
 * Gives typed access to the binding web layout's back button, title text, content LinearLayout and
 * a FrameLayout container. inflate creates the layout, adds it to the parent when asked, and calls
 * bind. bind looks the four children up in declaration order and stops with a NullPointerException
 * that names the first one it cannot find. The root must be a LinearLayout, because bind casts it.
 */
package ru.mibetec.client.ui.bank_card_binding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_bank_card_binding_web layout.
 */
public final class FragmentBankCardBindingWebBinding implements ViewBinding {
  private final LinearLayout root_;

  public final ImageView backButton;
  public final TextView titleTextView;
  public final LinearLayout containerLinearLayout;
  /**
   * The container is taken from the layout as it is; bind does not look for anything inside it.
   */
  public final FrameLayout webViewContainer;

  private FragmentBankCardBindingWebBinding(LinearLayout root_, ImageView backButton, TextView titleTextView, LinearLayout containerLinearLayout, FrameLayout webViewContainer) {
    this.root_ = root_;
    this.backButton = backButton;
    this.titleTextView = titleTextView;
    this.containerLinearLayout = containerLinearLayout;
    this.webViewContainer = webViewContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return root_;
  }

  public static FragmentBankCardBindingWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBankCardBindingWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bank_card_binding_web, parent, false);
    // addView places the root last among the parent's children; the one-argument inflate passes
    // false, so it never reaches this line with a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several are missing. For example, with both
   * title_text_view and web_view_container absent, the message names title_text_view, because it
   * is checked first.
   */
  public static FragmentBankCardBindingWebBinding bind(View view_) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(view_, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(view_, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.container_linear_layout;
      LinearLayout containerLinearLayout = ViewBindings.findChildViewById(view_, id);
      if (containerLinearLayout == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(view_, id);
      if (webViewContainer == null) {
        break missingId;
      }

      return new FragmentBankCardBindingWebBinding((LinearLayout) view_, backButton, titleTextView, containerLinearLayout, webViewContainer);
    }
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
