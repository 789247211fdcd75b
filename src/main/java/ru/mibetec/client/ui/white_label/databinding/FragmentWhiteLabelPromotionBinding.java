/*
 * Binds the promotion layout. inflate builds the view tree, and bind finds seven required children
 * by id and keeps them as final fields next to the LinearLayout root. bind fails fast with a
 * NullPointerException naming the first id it cannot find, so a layout change that drops or
 * renames a view shows up on first use.
 */
package ru.mibetec.client.ui.white_label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_white_label_promotion layout.
 */
public final class FragmentWhiteLabelPromotionBinding implements ViewBinding {
  private final LinearLayout root_;

  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView descriptionText;
  public final TextView hintText;
  public final TextView footerText;
  public final Button confirmButton;
  public final Button dismissButton;

  private FragmentWhiteLabelPromotionBinding(LinearLayout root_, TextView titleText, TextView subtitleText, TextView descriptionText, TextView hintText, TextView footerText, Button confirmButton, Button dismissButton) {
    this.root_ = root_;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.confirmButton = confirmButton;
    this.dismissButton = dismissButton;
  }

  @Override
  public LinearLayout getRoot() {
    return root_;
  }

  public static FragmentWhiteLabelPromotionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWhiteLabelPromotionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_white_label_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWhiteLabelPromotionBinding bind(View view_) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id pointing
    // at the missing view. For example, a missing hint_text is reported even if footer_text is
    // missing too.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(view_, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(view_, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(view_, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(view_, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(view_, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(view_, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      Button dismissButton = ViewBindings.findChildViewById(view_, id);
      if (dismissButton == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the root is cast to LinearLayout, so a layout
      // with another root type throws ClassCastException.
      return new FragmentWhiteLabelPromotionBinding((LinearLayout) view_, titleText, subtitleText, descriptionText, hintText, footerText, confirmButton, dismissButton);
    }
    // Turns the int id into its package:type/name resource name for the message.
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
