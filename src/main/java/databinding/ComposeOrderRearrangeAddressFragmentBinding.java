/*
 * Wraps an inflated compose_order_rearrange_address_fragment layout, whose root must be a
 * LinearLayout, and exposes an empty-state TextView and a list LinearLayout. Both inflate paths
 * end in bind, which returns a complete binding or throws.
 */
package databinding;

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

/** View binding of layout/compose_order_rearrange_address_fragment.xml. */
public final class ComposeOrderRearrangeAddressFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout listContainer;

  /**
   * Private; only bind constructs instances, after both children were found.
   */
  private ComposeOrderRearrangeAddressFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText, @NonNull LinearLayout listContainer) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.listContainer = listContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeOrderRearrangeAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeOrderRearrangeAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens afterwards through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.compose_order_rearrange_address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeOrderRearrangeAddressFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      id = R.id.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ComposeOrderRearrangeAddressFragmentBinding((LinearLayout) rootView, emptyText, listContainer);
    }
    // Builds the same "Missing required view with ID:" message from the id left by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
