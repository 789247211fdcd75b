/*
 * Wraps the trivial_flow_fragment layout, whose only bound view is its FrameLayout root; inflate
 * builds the tree and bind wraps it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/**
 * Views of the trivial_flow_fragment layout.
 */
public final class TrivialFlowFragmentBinding implements ViewBinding {
  private final FrameLayout root_;


  private TrivialFlowFragmentBinding(FrameLayout root_) {
    this.root_ = root_;
  }

  @Override
  public FrameLayout getRoot() {
    return root_;
  }

  public static TrivialFlowFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TrivialFlowFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Never attaches while inflating; attachToParent true adds the view afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.trivial_flow_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrivialFlowFragmentBinding bind(View view_) {
    // No child lookups, so nothing can be missing; only a root that is not a FrameLayout fails,
    // with ClassCastException.
    return new TrivialFlowFragmentBinding((FrameLayout) view_);
  }
}
