/*
 * Wraps the order cancellation layout: a FrameLayout root with a content LinearLayout, a title,
 * body text, a radio group of reasons, cancel and OK text views and a progress bar. inflate
 * creates the layout and passes it to bind, which resolves all seven children by id before
 * building the holder. Any absent child stops binding with a NullPointerException naming its id,
 * so the layout and this class must change together.
 */
package ru.mibetec.client.ui.cancel_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_order_cancel layout.
 */
public final class FragmentOrderCancelBinding implements ViewBinding {
  /**
   * Unlike the children, the root is never looked up: bind casts the view it was given. That cast
   * runs only after all seven lookups succeed, and a view that is not a FrameLayout fails there
   * with ClassCastException.
   */
  private final FrameLayout rootView;

  public final LinearLayout content;
  public final TextView actionTitle;
  public final TextView bodyTextView;
  public final RadioGroup groupReasons;
  public final TextView actionCancel;
  public final TextView okButton;
  public final ProgressBar progressBar;

  private FragmentOrderCancelBinding(FrameLayout rootView, LinearLayout content, TextView actionTitle,
      TextView bodyTextView, RadioGroup groupReasons, TextView actionCancel, TextView okButton,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.content = content;
    this.actionTitle = actionTitle;
    this.bodyTextView = bodyTextView;
    this.groupReasons = groupReasons;
    this.actionCancel = actionCancel;
    this.okButton = okButton;
    this.progressBar = progressBar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentOrderCancelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOrderCancelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Here rootView is the parameter, not the field; it is the view searched for every child and
   * then stored as the root.
   */
  public static FragmentOrderCancelBinding bind(View rootView) {
    int id;
    // Each step stores its id before searching, so an early exit leaves id naming the missing
    // view. For example, if group_reasons is absent, content, action_title and body_text_view are
    // found, and the message names group_reasons.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.action_title;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }
      id = R.id.body_text_view;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }
      id = R.id.group_reasons;
      RadioGroup groupReasons = ViewBindings.findChildViewById(rootView, id);
      if (groupReasons == null) {
        break missingId;
      }
      id = R.id.action_cancel;
      TextView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }
      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      return new FragmentOrderCancelBinding((FrameLayout) rootView, content, actionTitle, bodyTextView,
          groupReasons, actionCancel, okButton, progressBar);
    }
    // Reached only through a break; the resource name makes the failure readable where the
    // exception is logged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
