/*
 * Holds the views of the binding flow layout: the root FrameLayout and the full-screen loading
 * FrameLayout found inside it. inflate builds the layout and passes it to bind, which requires
 * that one child and casts the root to FrameLayout.
 */
package ru.mibetec.client.ui.bank_card_binding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_bank_card_binding_flow layout.
 */
public final class FragmentBankCardBindingFlowBinding implements ViewBinding {
  private final FrameLayout root_;

  public final FrameLayout fullscreenLoadingView;

  private FragmentBankCardBindingFlowBinding(FrameLayout root_, FrameLayout fullscreenLoadingView) {
    this.root_ = root_;
    this.fullscreenLoadingView = fullscreenLoadingView;
  }

  @Override
  public FrameLayout getRoot() {
    return root_;
  }

  public static FragmentBankCardBindingFlowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBankCardBindingFlowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that container;
    // attachment happens only through addView below.
    View root = inflater.inflate(R.layout.fragment_bank_card_binding_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBankCardBindingFlowBinding bind(View view_) {
    int id;
    // There is only one required view, so the block has a single check. A missing loading view
    // leaves the block, and the code below builds the NullPointerException message from its
    // resource name.
    missingId: {
      id = R.id.fullscreen_loading_view;
      FrameLayout fullscreenLoadingView = ViewBindings.findChildViewById(view_, id);
      if (fullscreenLoadingView == null) {
        break missingId;
      }

      return new FragmentBankCardBindingFlowBinding((FrameLayout) view_, fullscreenLoadingView);
    }
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
