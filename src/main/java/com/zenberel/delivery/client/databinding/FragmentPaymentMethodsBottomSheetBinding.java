/*
 * Holds the views of fragment_payment_methods_bottom_sheet: a BottomPanel, a title, a FrameLayout
 * container and an action button under a FrameLayout root. inflate creates the tree and hands it
 * to bind. bind checks the four ids in order and constructs the binding only if each lookup
 * returns a view; otherwise it throws naming the first missing id.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;

/**
 * Views of the fragment_payment_methods_bottom_sheet layout.
 */
public final class FragmentPaymentMethodsBottomSheetBinding implements ViewBinding {
  private final FrameLayout root_;

  public final BottomPanel bottomPanel;
  public final TextView titleText;
  /**
   * A FrameLayout distinct from the root. Both have the same type, so the root is held privately
   * and reached only through getRoot.
   */
  public final FrameLayout fragmentContainer;
  public final Button actionButton;

  private FragmentPaymentMethodsBottomSheetBinding(FrameLayout root_, BottomPanel bottomPanel, TextView titleText, FrameLayout fragmentContainer, Button actionButton) {
    this.root_ = root_;
    this.bottomPanel = bottomPanel;
    this.titleText = titleText;
    this.fragmentContainer = fragmentContainer;
    this.actionButton = actionButton;
  }

  @Override
  public FrameLayout getRoot() {
    return root_;
  }

  public static FragmentPaymentMethodsBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only to compute the root's layout parameters; attaching is a separate
   * addView step controlled by attachToParent.
   */
  public static FragmentPaymentMethodsBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_methods_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaymentMethodsBottomSheetBinding bind(View view_) {
    int id;
    missingId: {
      // The lookup's generic result is cast to BottomPanel on assignment, so a view with this id
      // but another class fails here with ClassCastException.
      id = R.id.bottom_panel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(view_, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(view_, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(view_, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(view_, id);
      if (actionButton == null) {
        break missingId;
      }

      return new FragmentPaymentMethodsBottomSheetBinding((FrameLayout) view_, bottomPanel, titleText, fragmentContainer, actionButton);
    }
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
