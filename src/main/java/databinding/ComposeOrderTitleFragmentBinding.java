/*
 * Wraps compose_order_title_fragment, whose whole layout is a single TextView root, so the binding
 * holds only that root and has no child lookups or missing-view error path.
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
import android.widget.TextView;

/** View binding of layout/compose_order_title_fragment.xml. */
public final class ComposeOrderTitleFragmentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ComposeOrderTitleFragmentBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeOrderTitleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeOrderTitleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off only shapes the root's layout parameters; attaching
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.compose_order_title_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeOrderTitleFragmentBinding bind(@NonNull View rootView) {
    // Nothing is looked up; the cast throws ClassCastException if the root view is not a TextView.
    return new ComposeOrderTitleFragmentBinding((TextView) rootView);
  }
}
