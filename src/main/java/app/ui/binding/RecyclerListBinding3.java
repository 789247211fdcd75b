/*
 * Holds a RecyclerView and a TextView found under a LinearLayout root, made either by inflating
 * the layout or by binding an existing view. Both paths end in bind. bind looks up the two
 * children, stops at the first absent one with an exception naming its id, and otherwise casts the
 * root and builds the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class RecyclerListBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerListBinding3(@NonNull final LinearLayout rootView,
      @NonNull final TextView emptyText, @NonNull final RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added below only on request; with attachToParent true, a
    // null parent fails at addView.
    View root = inflater.inflate(LayoutIds.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding3 bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ResourceIds.recycler_view;
      RecyclerView recycler_view = ViewBindings.findChildViewById(rootView, id);
      if (recycler_view == null) {
        break missingId;
      }

      id = ResourceIds.empty_text;
      TextView empty_text = ViewBindings.findChildViewById(rootView, id);
      if (empty_text == null) {
        break missingId;
      }

      // The lookups run with the RecyclerView first, but the constructor takes the TextView first,
      // so the arguments are reordered here. The two have distinct types, so a swapped pair would
      // not compile.
      return new RecyclerListBinding3((LinearLayout) rootView, empty_text, recycler_view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
