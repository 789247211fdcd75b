/*
 * Binds a screen made of a toolbar and a RecyclerView under a LinearLayout root. bind finds list
 * and then the toolbar, throwing NullPointerException naming the first absent id, and inflate
 * builds LayoutIds.recyclerScreen and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import ru.mibetec.base.ui.views.ToolbarPlus;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerScreenBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView list;

  public final ToolbarPlus toolbar;

  private RecyclerScreenBinding(LinearLayout rootView, RecyclerView list, ToolbarPlus toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecyclerScreenBinding bind(View rootView) {
    // The id of the first required view that is not found is reported below.
    int id;
    missingId: {
      id = ResourceIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The toolbar field is read from the id listToolbar, not from the toolbar id the tabs and
      // confirmation bindings look up.
      id = ResourceIds.listToolbar;
      ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both children were found; the root must be a LinearLayout for this cast to pass.
      return new RecyclerScreenBinding((LinearLayout) rootView, list, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RecyclerScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.recyclerScreen, parent, false);
    // Attaching is done by hand after inflating unattached; with attachToParent true, parent must
    // be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
