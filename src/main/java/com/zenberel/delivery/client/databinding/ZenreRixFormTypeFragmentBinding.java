/*
 * Wraps a view tree from the zenre_rix_form_type_fragment layout in a holder typed to its
 * LinearLayout root, one RecyclerView and one TextView. bind does every lookup and is the single
 * path to the constructor. The two inflate overloads only create the tree and hand it to bind.
 * Because a failed lookup ends in an exception, a returned instance never has a null field.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout/zenre_rix_form_type_fragment.xml. */
public final class ZenreRixFormTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timingDescription;

  private ZenreRixFormTypeFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView timingDescription) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.timingDescription = timingDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixFormTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenreRixFormTypeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zenre_rix_form_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixFormTypeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out of this labeled block while id still holds the id that failed, so the
    // message names the first absent view in lookup order. For example, if recyclerView is found
    // but timingDescription is not, the timingDescription id is reported.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.timingDescription;
      TextView timingDescription = ViewBindings.findChildViewById(rootView, id);
      if (timingDescription == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ZenreRixFormTypeFragmentBinding((LinearLayout) rootView, recyclerView, timingDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
