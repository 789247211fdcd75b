/*
 * Binds the new-password prompt: a ConstraintLayout holding a toolbar, a title and subtitle, a
 * text input with its wrapping layout, a close button, and a progress frame with an image and a
 * progress bar. bind resolves the nine children in declaration order and constructs the binding
 * only when every lookup succeeds. The first absent id is reported in a NullPointerException.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/**
 * Holds the views of the fragment_new_password_prompt layout.
 */
public final class FragmentNewPasswordPromptBinding implements ViewBinding {
  /**
   * Returned by getRoot as ConstraintLayout, narrowing the ViewBinding interface's View type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The layout must declare a FocusAwareEditText for this id, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FocusAwareEditText inputField;

  /**
   * Bound separately from inputField; the binding does not check that the field sits inside this
   * layout.
   */
  @NonNull
  public final CustomTextInputLayout inputLayout;

  @NonNull
  public final ImageView closeButton;

  /**
   * Looked up on its own, like fabImageView and fabProgressBar. Lookups search the whole subtree,
   * so all three are direct fields regardless of how they are nested in the layout.
   */
  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final ImageView fabImageView;

  @NonNull
  public final ProgressBar fabProgressBar;

  /**
   * Private: the only caller is bind, which passes views it has already checked.
   */
  private FragmentNewPasswordPromptBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull FocusAwareEditText inputField, @NonNull CustomTextInputLayout inputLayout, @NonNull ImageView closeButton, @NonNull FrameLayout progressFrame, @NonNull ImageView fabImageView, @NonNull ProgressBar fabProgressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.closeButton = closeButton;
    this.progressFrame = progressFrame;
    this.fabImageView = fabImageView;
    this.fabProgressBar = fabProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPasswordPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached, so parent only contributes layout params.
    View root = inflater.inflate(LayoutIds.fragment_new_password_prompt, parent, false);
    // Manual attach; with attachToParent true and a null parent, this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPasswordPromptBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    // The labelled block serves as a single exit: any null lookup breaks to the throw, while the
    // full path ends in the return.
    missingId: {
      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.inputField;
      FocusAwareEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds.inputLayout;
      CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.progressFrame;
      FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      id = ResourceIds.fabImageView;
      ImageView fabImageView = ViewBindings.findChildViewById(rootView, id);
      if (fabImageView == null) {
        break missingId;
      }

      id = ResourceIds.fabProgressBar;
      ProgressBar fabProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fabProgressBar == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; another type throws
      // ClassCastException.
      return new FragmentNewPasswordPromptBinding((ConstraintLayout) rootView, toolbar, titleText, subtitleText, inputField, inputLayout, closeButton, progressFrame, fabImageView, fabProgressBar);
    }
    // Example: if the first four views exist but inputLayout does not, id is
    // ResourceIds.inputLayout, and the message ends in :id/inputLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
