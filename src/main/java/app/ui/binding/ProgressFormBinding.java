/*
 * Binds a form layout rooted in a ConstraintLayout that combines a title, a progress frame, image
 * and bar, a text input with its input layout, and subtitle and footer texts, exposing each as a
 * typed field. inflate builds the hierarchy and passes its root to bind. bind casts the root,
 * resolves seven children in a fixed order, and throws with the resource name of the first one
 * absent. The progress views use the same resource IDs as FragmentHostBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import ru.mibetec.base.ui.views.CustomTextInputLayout;

public final class ProgressFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root view, separate from the private rootView returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found by its own ID; here the input layout is a child view, whereas InputFieldBinding uses its
   * root as the input layout.
   */
  @NonNull
  public final FocusAwareEditText inputField;

  @NonNull
  public final CustomTextInputLayout inputLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView footerView;

  private ProgressFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView titleView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull FocusAwareEditText inputField,
      @NonNull CustomTextInputLayout inputLayout, @NonNull TextView subtitleView,
      @NonNull TextView footerView) {
    this.rootView = rootView;
    this.container = container;
    this.titleView = titleView;
    this.frameContainer = frameContainer;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(LayoutIds.progressForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-ConstraintLayout root fails with
      // ClassCastException instead of the missing-ID message.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = ResourceIds.titleText;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.progressFrame;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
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

      // The edit text is looked up before its layout, so when both are missing, formInputText is
      // the ID reported.
      id = ResourceIds.formInputText;
      FocusAwareEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds.formInputLayout;
      CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds.footerText;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root and container arguments are the
      // same rootView.
      return new ProgressFormBinding((ConstraintLayout) rootView, container, titleView,
          frameContainer, imageView, progressBar, inputField, inputLayout, subtitleView,
          footerView);
    }
    // getResourceName converts the last attempted ID into a readable name and itself throws if
    // that ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
