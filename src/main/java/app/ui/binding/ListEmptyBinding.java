/*
 * Gives typed access to the list_empty layout, whose RelativeLayout root holds two required views;
 * inflate creates it and bind resolves list_container then empty_text, throwing with the resource
 * name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ListEmptyBinding implements ViewBinding {
  private final RelativeLayout root;

  public final LinearLayout listContainer;

  public final TextView emptyText;

  private ListEmptyBinding(RelativeLayout root, LinearLayout listContainer, TextView emptyText) {
    this.root = root;
    this.listContainer = listContainer;
    this.emptyText = emptyText;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static ListEmptyBinding bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so when both views are absent the message names list_container.
      id = ResourceIds.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = ResourceIds.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new ListEmptyBinding((RelativeLayout) rootView, listContainer, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ListEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params without attaching; addView attaches on request and then needs
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
