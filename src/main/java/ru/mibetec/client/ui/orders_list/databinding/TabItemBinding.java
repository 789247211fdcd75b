/*
 * Wraps the tab_item layout, a frame whose single required child is the tab_text label. Each
 * inflate overload inflates without attaching, optionally adds the root to the parent, and hands
 * the root to bind. If tab_text is absent, bind throws a NullPointerException naming its id.
 */
package ru.mibetec.client.ui.orders_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the tab_item layout.
 */
public final class TabItemBinding implements ViewBinding {
  private final android.widget.FrameLayout rootView;

  public final android.widget.TextView tabText;

  private TabItemBinding(android.widget.FrameLayout rootView, android.widget.TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static TabItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TabItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take the parent's layout params. Attaching
    // separately also means bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TabItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tab_text;
      android.widget.TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }
      // The top element of tab_item must be a FrameLayout for this cast to succeed.
      return new TabItemBinding((android.widget.FrameLayout) rootView, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
