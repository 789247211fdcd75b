/*
 * Binds a ConstraintLayout holding a ProgressBar, a title TextView and a FrameLayout. inflate
 * builds the progress layout detached, attaches it when requested and returns bind's result. bind
 * returns a binding only if all three children resolve.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ProgressBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ProgressBar progress;

  public final TextView title;

  public final FrameLayout frame;

  private ProgressBinding(ConstraintLayout root, ProgressBar progress, TextView title,
      FrameLayout frame) {
    this.root = root;
    this.progress = progress;
    this.title = title;
    this.frame = frame;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Looks up progress, then progressText, then frame; the id of the first lookup that returns null
   * is left in id and reported. A missing frame is only detected after the progress bar and text
   * were found.
   */
  public static ProgressBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ResourceIds.progressText;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      return new ProgressBinding((ConstraintLayout) rootView, progress, title, frame);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static ProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation ignores attachToParent, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(LayoutIds.progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
