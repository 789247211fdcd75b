/*
 * Binds the fragment_payment_method_flow layout: a FrameLayout root holding another FrameLayout, a
 * progress bar and its caption. inflate feeds bind, which requires all three children and throws a
 * NullPointerException naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_payment_method_flow layout.
 */
public final class FragmentPaymentMethodFlowBinding implements ViewBinding {
  /**
   * The outer view returned by getRoot. It is the view passed to bind, not the child with id
   * root_view, which is kept separately in rootView.
   */
  private final FrameLayout root_;

  /**
   * Looked up by R.id.root_view among the bound view's children and stored apart from root_. Code
   * that wants the outer view must call getRoot instead of reading this field.
   */
  public final FrameLayout rootView;
  public final ProgressBar progressBar;
  public final TextView progressViewCaption;

  private FragmentPaymentMethodFlowBinding(FrameLayout root_, FrameLayout rootView, ProgressBar progressBar, TextView progressViewCaption) {
    this.root_ = root_;
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressViewCaption = progressViewCaption;
  }

  @Override
  public FrameLayout getRoot() {
    return root_;
  }

  public static FragmentPaymentMethodFlowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPaymentMethodFlowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_method_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaymentMethodFlowBinding bind(View view_) {
    int id;
    missingId: {
      // Lookups run in this order. If root_view is present but both progress_bar and
      // progress_view_caption are missing, the exception names progress_bar.
      id = R.id.root_view;
      FrameLayout rootView = ViewBindings.findChildViewById(view_, id);
      if (rootView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(view_, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_view_caption;
      TextView progressViewCaption = ViewBindings.findChildViewById(view_, id);
      if (progressViewCaption == null) {
        break missingId;
      }

      return new FragmentPaymentMethodFlowBinding((FrameLayout) view_, rootView, progressBar, progressViewCaption);
    }
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
