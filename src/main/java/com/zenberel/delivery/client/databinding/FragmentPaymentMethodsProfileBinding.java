/*
 * Binds fragment_payment_methods_profile to four typed views under a LinearLayout root: a back
 * image, an edit/done text view, a RecyclerView list and a footer text. inflate delegates to bind,
 * which resolves the ids in declaration order and throws with the first missing resource name. A
 * returned instance therefore never holds a null field.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_payment_methods_profile layout.
 */
public final class FragmentPaymentMethodsProfileBinding implements ViewBinding {
  private final LinearLayout root_;

  public final ImageView backButton;
  public final TextView editDoneTextView;
  public final RecyclerView list;
  public final TextView footer;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private FragmentPaymentMethodsProfileBinding(LinearLayout root_, ImageView backButton, TextView editDoneTextView, RecyclerView list, TextView footer) {
    this.root_ = root_;
    this.backButton = backButton;
    this.editDoneTextView = editDoneTextView;
    this.list = list;
    this.footer = footer;
  }

  @Override
  public LinearLayout getRoot() {
    return root_;
  }

  public static FragmentPaymentMethodsProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Example: inflate(inflater, container, true) inflates, adds the root to container and binds;
   * with false the same binding is returned, but the root has no parent yet.
   */
  public static FragmentPaymentMethodsProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_methods_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaymentMethodsProfileBinding bind(View view_) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(view_, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.edit_done_text_view;
      TextView editDoneTextView = ViewBindings.findChildViewById(view_, id);
      if (editDoneTextView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(view_, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(view_, id);
      if (footer == null) {
        break missingId;
      }

      return new FragmentPaymentMethodsProfileBinding((LinearLayout) view_, backButton, editDoneTextView, list, footer);
    }
    // Reached only through a break. getResourceName resolves the id through the bound view's
    // Resources for the exception text, for example a name ending in id/footer when only the
    // footer is absent.
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
