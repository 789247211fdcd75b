/*
 * Binds the registration_flow_fragment layout, whose LinearLayout root holds an ImageView, a
 * TextView and a ProgressBar looked up by id. Inflate creates the tree and hands it to bind, which
 * needs all three to be present and otherwise throws with the name of the first missing id.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the registration_flow_fragment layout.
 */
public final class RegistrationFlowFragmentBinding implements ViewBinding {
  private final LinearLayout root_;

  public final ImageView backButton;
  public final TextView titleText;
  public final ProgressBar progressBar;

  private RegistrationFlowFragmentBinding(LinearLayout root_, ImageView backButton, TextView titleText, ProgressBar progressBar) {
    this.root_ = root_;
    this.backButton = backButton;
    this.titleText = titleText;
    this.progressBar = progressBar;
  }

  @Override
  public LinearLayout getRoot() {
    return root_;
  }

  public static RegistrationFlowFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Root layout parameters come from parent if one is given, but attaching is left to addView
   * below, so the binding's root is the inflated view rather than the parent.
   */
  public static RegistrationFlowFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.registration_flow_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegistrationFlowFragmentBinding bind(View view_) {
    int id;
    // Order matters only for reporting. With back_button present and title_text missing, id is
    // R.id.title_text at the break and progress_bar is never checked.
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(view_, id);
      if (progressBar == null) {
        break missingId;
      }

      return new RegistrationFlowFragmentBinding((LinearLayout) view_, backButton, titleText, progressBar);
    }
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
