/*
 * Binds a host layout whose root is a BaseConstraintLayout holding a progress frame, image and bar
 * plus a FragmentContainerView, and exposes each as a typed field. inflate builds the hierarchy
 * and passes its root to bind. bind casts the root, checks four children in order, and throws with
 * the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import ru.mibetec.base.ui.base.BaseConstraintLayout;

public final class FragmentHostBinding implements ViewBinding {
  @NonNull
  private final BaseConstraintLayout rootView;

  /**
   * Same instance as rootView, exposed publicly while rootView stays private behind getRoot.
   */
  @NonNull
  public final BaseConstraintLayout container;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private FragmentHostBinding(@NonNull BaseConstraintLayout rootView,
      @NonNull BaseConstraintLayout container, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.container = container;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public BaseConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root rather than parent; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.fragmentHost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a BaseConstraintLayout fails with
      // ClassCastException rather than the missing-ID message.
      BaseConstraintLayout container = (BaseConstraintLayout) rootView;
      // Lookup order decides which view is reported when several are absent: with both
      // progressFrame and progressBar gone, only progressFrame is named.
      id = ResourceIds.progressFrame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIds.progressImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root and container arguments are the same rootView object.
      return new FragmentHostBinding((BaseConstraintLayout) rootView, container, frameLayout,
          imageView, progressBar, fragmentContainer);
    }
    // Converts the ID of the failed lookup into its resource name so the exception identifies the
    // layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
