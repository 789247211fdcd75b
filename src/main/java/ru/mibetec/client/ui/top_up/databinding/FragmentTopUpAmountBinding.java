/*
 * Holds typed references to the views of the fragment_top_up_amount layout. inflate creates the
 * layout and passes its root to bind. bind looks up each required child by id in a fixed order and
 * builds the binding only if all nine are found. Otherwise it throws, naming the first id it could
 * not find. getRoot returns the LinearLayout that the whole binding was built on.
 */
package ru.mibetec.client.ui.top_up.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseEditText;

/**
 * Views of the fragment_top_up_amount layout.
 */
public final class FragmentTopUpAmountBinding implements ViewBinding {
  /**
   * The layout root. bind casts the view it receives to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  private final LinearLayout root_;

  public final ImageView backButton;
  public final TextView titleTextView;
  public final TextView subtitleTextView;
  public final ConstraintLayout bodyConstraintLayout;
  public final TextInputLayout topUpBalanceInputLayout;
  public final BaseEditText topUpBalanceEditText;
  public final FrameLayout continueButton;
  public final ImageView continueIconImageView;
  public final ProgressBar progressView;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentTopUpAmountBinding(LinearLayout root_, ImageView backButton, TextView titleTextView, TextView subtitleTextView, ConstraintLayout bodyConstraintLayout, TextInputLayout topUpBalanceInputLayout, BaseEditText topUpBalanceEditText, FrameLayout continueButton, ImageView continueIconImageView, ProgressBar progressView) {
    this.root_ = root_;
    this.backButton = backButton;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.bodyConstraintLayout = bodyConstraintLayout;
    this.topUpBalanceInputLayout = topUpBalanceInputLayout;
    this.topUpBalanceEditText = topUpBalanceEditText;
    this.continueButton = continueButton;
    this.continueIconImageView = continueIconImageView;
    this.progressView = progressView;
  }

  @Override
  public LinearLayout getRoot() {
    return root_;
  }

  /**
   * Passes a null parent, so the root is inflated without layout params from a parent and is not
   * attached anywhere.
   */
  public static FragmentTopUpAmountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTopUpAmountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false and adds the view itself, so the method binds the
    // layout's own root rather than the parent, while the parent still supplies layout params.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_top_up_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTopUpAmountBinding bind(View view_) {
    // Holds the id being looked up. When a lookup fails, it still holds that id, so the error
    // below names exactly the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw. The return inside the
    // block is reached only when every lookup succeeds.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches the descendants of view_, not view_ itself.
      ImageView backButton = ViewBindings.findChildViewById(view_, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(view_, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(view_, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.body_constraint_layout;
      ConstraintLayout bodyConstraintLayout = ViewBindings.findChildViewById(view_, id);
      if (bodyConstraintLayout == null) {
        break missingId;
      }

      id = R.id.top_up_balance_input_layout;
      TextInputLayout topUpBalanceInputLayout = ViewBindings.findChildViewById(view_, id);
      if (topUpBalanceInputLayout == null) {
        break missingId;
      }

      id = R.id.top_up_balance_edit_text;
      BaseEditText topUpBalanceEditText = ViewBindings.findChildViewById(view_, id);
      if (topUpBalanceEditText == null) {
        break missingId;
      }

      id = R.id.continue_button;
      FrameLayout continueButton = ViewBindings.findChildViewById(view_, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continue_icon_image_view;
      ImageView continueIconImageView = ViewBindings.findChildViewById(view_, id);
      if (continueIconImageView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(view_, id);
      if (progressView == null) {
        break missingId;
      }

      return new FragmentTopUpAmountBinding((LinearLayout) view_, backButton, titleTextView, subtitleTextView, bodyConstraintLayout, topUpBalanceInputLayout, topUpBalanceEditText, continueButton, continueIconImageView, progressView);
    }
    // Example: if back_button is found but title_text_view is not, id holds R.id.title_text_view
    // here, and the message ends with its full resource name in the form
    // package:id/title_text_view.
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
