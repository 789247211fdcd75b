/*
 * Binds the entry layout's icon row and text to typed fields. inflate builds the layout and calls
 * bind. bind finds iconsLayout and then textView below the root, and throws with the first one
 * that is absent, so a returned binding always holds both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Holds the views of the syve_via_entry layout (one tariff details entry: icons row and text).
 */
public final class SyveViaEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout iconsLayout;

  @NonNull
  public final TextView textView;

  private SyveViaEntryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout iconsLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconsLayout = iconsLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyveViaEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.syve_via_entry, parent, false);
    // attachToParent true needs a non-null parent, because the inflated root is then added to it
    // with addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyveViaEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so the throw below reports the view that was not found.
      id = ResourceIds.iconsLayout;
      LinearLayout iconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconsLayout == null) {
        break missingId;
      }

      id = ResourceIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new SyveViaEntryBinding((LinearLayout) rootView, iconsLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
