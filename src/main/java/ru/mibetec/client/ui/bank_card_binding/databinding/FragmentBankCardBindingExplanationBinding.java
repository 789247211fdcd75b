/*
 * Holds typed references to the views of the binding explanation layout. Both inflate overloads
 * build the layout and hand its root to bind. bind looks up each required child by id and builds
 * the holder only when all four are found; otherwise it throws, naming the first id it could not
 * find. bind casts the root to LinearLayout, so the layout's top element must be one.
 */
package ru.mibetec.client.ui.bank_card_binding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_bank_card_binding_explanation layout.
 */
public final class FragmentBankCardBindingExplanationBinding implements ViewBinding {
  private final LinearLayout root_;

  public final ImageView backButton;
  public final TextView textView;
  public final Button proceedButton;
  public final ProgressBar progressBar;

  private FragmentBankCardBindingExplanationBinding(LinearLayout root_, ImageView backButton, TextView textView, Button proceedButton, ProgressBar progressBar) {
    this.root_ = root_;
    this.backButton = backButton;
    this.textView = textView;
    this.proceedButton = proceedButton;
    this.progressBar = progressBar;
  }

  @Override
  public LinearLayout getRoot() {
    return root_;
  }

  public static FragmentBankCardBindingExplanationBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  public static FragmentBankCardBindingExplanationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params suited to that
    // container, while attachToParent alone decides addView. addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bank_card_binding_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBankCardBindingExplanationBinding bind(View view_) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding the missing view's
    // id, so the single throw below covers all four views.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(view_, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(view_, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.proceed_button;
      Button proceedButton = ViewBindings.findChildViewById(view_, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(view_, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentBankCardBindingExplanationBinding((LinearLayout) view_, backButton, textView, proceedButton, progressBar);
    }
    // getResourceName turns the int id into its full resource name, in package:type/entry form, so
    // the message names the view and not a number.
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
