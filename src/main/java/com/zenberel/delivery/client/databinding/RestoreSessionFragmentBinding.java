/*
 * Holds typed references to the five views of a restore_session_fragment tree rooted in a
 * ConstraintLayout. Callers either inflate through an overload or pass an existing tree to bind.
 * Every path ends in bind, which checks each view before the object exists, so a constructed
 * binding never holds a null view.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the restore_session_fragment layout.
 */
public final class RestoreSessionFragmentBinding implements ViewBinding {
  /**
   * This is the view given to bind, narrowed to ConstraintLayout, and getRoot returns it.
   */
  private final ConstraintLayout rootView;

  public final TextView progressView;
  /**
   * The Group is required just as strictly as the other views, even though it is a
   * ConstraintLayout helper and not a content view.
   */
  public final Group group;
  public final TextView textView;
  public final Button secondaryButton;
  public final Button button;

  private RestoreSessionFragmentBinding(ConstraintLayout rootView, TextView progressView, Group group, TextView textView, Button secondaryButton, Button button) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.group = group;
    this.textView = textView;
    this.secondaryButton = secondaryButton;
    this.button = button;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling inflate(inflater, null, false).
   */
  public static RestoreSessionFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RestoreSessionFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attaching, when asked for, happens on the next
    // lines. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.restore_session_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in this order: progressView, group, textView, secondaryButton, button. The
   * first null lookup breaks out with id still holding that view's id. For example, a layout
   * lacking secondaryButton passes the first three checks and fails with a message naming
   * id/secondaryButton, even if button is missing too.
   */
  public static RestoreSessionFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.progressView;
      TextView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // A ClassCastException is thrown here if the layout's root is not a ConstraintLayout.
      return new RestoreSessionFragmentBinding((ConstraintLayout) rootView, progressView, group, textView, secondaryButton, button);
    }
    // This runs only after a break and converts the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
