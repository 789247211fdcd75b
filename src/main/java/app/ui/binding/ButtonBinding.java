/*
 * Wraps a layout whose root view is itself a Button, so the binding holds just that one view;
 * inflate builds the view and hands it to bind, which checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

public final class ButtonBinding implements ViewBinding {
  private final Button root;

  private ButtonBinding(Button root) {
    this.root = root;
  }

  @Override
  public Button getRoot() {
    return root;
  }

  public static ButtonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view is not a Button.
    return new ButtonBinding((Button) rootView);
  }

  public static ButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
