/*
 * Binds a LinearLayout menu holding five text entries (details, edit, repeat, call courier and
 * cancel) to final fields. Both inflate overloads inflate the layout and call bind. bind resolves
 * the five children in that order and builds the binding only when every one is present; otherwise
 * it throws with the name of the first absent id.
 */
package ru.mibetec.client.ui.orders_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_order_list_menu layout.
 */
public final class FragmentOrderListMenuBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * All five fields are non-null once an instance exists, because the constructor is reachable
   * only through bind after its null checks.
   */
  public final TextView detailsTextView;
  public final TextView editTextView;
  public final TextView repeatTextView;
  public final TextView callCourierTextView;
  public final TextView cancelTextView;

  private FragmentOrderListMenuBinding(LinearLayout rootView, TextView detailsTextView, TextView editTextView, TextView repeatTextView, TextView callCourierTextView, TextView cancelTextView) {
    this.rootView = rootView;
    this.detailsTextView = detailsTextView;
    this.editTextView = editTextView;
    this.repeatTextView = repeatTextView;
    this.callCourierTextView = callCourierTextView;
    this.cancelTextView = cancelTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentOrderListMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps attachment under this method's control: parent still
   * shapes the root's layout params, and addView runs only for a true flag.
   */
  public static FragmentOrderListMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_list_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrderListMenuBinding bind(View rootView) {
    int id;
    // Each step writes id before the lookup. If repeat_text_view is absent, the break leaves id
    // equal to R.id.repeat_text_view, and the message names it even when cancel_text_view is
    // absent too.
    missingId: {
      id = R.id.details_text_view;
      TextView detailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsTextView == null) {
        break missingId;
      }
      id = R.id.edit_text_view;
      TextView editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }
      id = R.id.repeat_text_view;
      TextView repeatTextView = ViewBindings.findChildViewById(rootView, id);
      if (repeatTextView == null) {
        break missingId;
      }
      id = R.id.call_courier_text_view;
      TextView callCourierTextView = ViewBindings.findChildViewById(rootView, id);
      if (callCourierTextView == null) {
        break missingId;
      }
      id = R.id.cancel_text_view;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }
      return new FragmentOrderListMenuBinding((LinearLayout) rootView, detailsTextView, editTextView, repeatTextView, callCourierTextView, cancelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
