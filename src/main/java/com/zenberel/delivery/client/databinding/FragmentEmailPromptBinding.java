/*
 * Binds the fragment_email_prompt layout: a toolbar, title and message texts, a BaseEditText input
 * and a frame under a ConstraintLayout root. inflate creates the layout and passes its root to
 * bind. bind finds the five children by ID and builds the binding, or throws a
 * NullPointerException naming the first missing ID.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseEditText;

/**
 * Views of the fragment_email_prompt layout.
 */
public final class FragmentEmailPromptBinding implements ViewBinding {
  private final ConstraintLayout root_;

  public final Toolbar toolbar;
  public final TextView titleText;
  public final TextView messageText;
  /**
   * A BaseEditText from the base UI package, not a plain EditText; the view under input_text must
   * be of that class, or the assignment in bind throws a ClassCastException.
   */
  public final BaseEditText inputText;
  public final FrameLayout frame;

  private FragmentEmailPromptBinding(ConstraintLayout root_, Toolbar toolbar, TextView titleText, TextView messageText, BaseEditText inputText, FrameLayout frame) {
    this.root_ = root_;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.messageText = messageText;
    this.inputText = inputText;
    this.frame = frame;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root_;
  }

  public static FragmentEmailPromptBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEmailPromptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_email_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layout IDs use underscores while the fields use camel case. For example, R.id.title_text
   * is stored in titleText and R.id.input_text in inputText, so searching the layout for a field
   * name will not find its ID.
   */
  public static FragmentEmailPromptBinding bind(View view_) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view_, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(view_, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(view_, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.input_text;
      BaseEditText inputText = ViewBindings.findChildViewById(view_, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(view_, id);
      if (frame == null) {
        break missingId;
      }

      // view_ is cast to ConstraintLayout only here, after all five lookups have succeeded.
      return new FragmentEmailPromptBinding((ConstraintLayout) view_, toolbar, titleText, messageText, inputText, frame);
    }
    // Builds the message from the id left by the break.
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
