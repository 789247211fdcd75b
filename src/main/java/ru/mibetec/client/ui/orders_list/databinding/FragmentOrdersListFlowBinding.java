/*
 * Wraps the views of the fragment_orders_list_flow layout. inflate turns the layout resource into
 * a view tree and hands its root to bind, which finds the one required child, flowContainer, and
 * throws with that child's resource name if it is absent.
 */
package ru.mibetec.client.ui.orders_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_orders_list_flow layout.
 */
public final class FragmentOrdersListFlowBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout flowContainer;

  private FragmentOrdersListFlowBinding(FrameLayout rootView, FrameLayout flowContainer) {
    this.rootView = rootView;
    this.flowContainer = flowContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentOrdersListFlowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOrdersListFlowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The flag is not passed to the inflater, so a given parent only supplies layout params here.
    // The explicit addView below does any attaching, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_orders_list_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrdersListFlowBinding bind(View rootView) {
    int id;
    // A break out of this labeled block leaves id holding the lookup that failed, so the exception
    // below names that view.
    missingId: {
      id = R.id.flowContainer;
      FrameLayout flowContainer = ViewBindings.findChildViewById(rootView, id);
      if (flowContainer == null) {
        break missingId;
      }
      return new FragmentOrdersListFlowBinding((FrameLayout) rootView, flowContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
