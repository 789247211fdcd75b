/*
 * Binds the progress_view layout, whose views are inflated straight into a parent supplied by the
 * caller rather than under a root of their own. inflate attaches the layout to parent and then
 * binds parent itself, so getRoot returns that parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the progress_view layout, merged into its parent.
 */
public final class ProgressViewBinding implements ViewBinding {
  private final View rootView;

  public final ProgressBar progressBar;
  public final TextView messageView;

  private ProgressViewBinding(View rootView, ProgressBar progressBar, TextView messageView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.messageView = messageView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ProgressViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A parent is required because the merged layout has no root of its own to return. A null
    // parent is rejected before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.progress_view, parent);
    return bind(parent);
  }

  /**
   * attachToParent is ignored: the layout is always attached to parent, and a null parent throws
   * as above.
   */
  public static ProgressViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent);
  }

  public static ProgressViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The cast to View has no effect, so unlike the other bindings any view type is accepted as
      // the root.
      return new ProgressViewBinding((View) rootView, progressBar, messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
