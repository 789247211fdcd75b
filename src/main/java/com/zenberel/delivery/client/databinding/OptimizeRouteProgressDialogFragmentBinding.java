/*
 * Wraps the views of the optimize_route_progress_dialog_fragment layout in final fields typed per
 * view. Inflate builds the tree from the layout resource and hands it to bind. Bind looks up six
 * children by id in declaration order, stops at the first one that is absent and throws with its
 * resource name, so an instance always has every field non-null.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout/optimize_route_progress_dialog_fragment.xml. */
public final class OptimizeRouteProgressDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so callers need a cast to use anything beyond View methods.
   */
  @NonNull
  public final View animation;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button tertiaryButton;

  private OptimizeRouteProgressDialogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View animation, @NonNull ImageView icon, @NonNull ImageView closeIcon, @NonNull TextView message, @NonNull Button primaryButton, @NonNull Button tertiaryButton) {
    this.rootView = rootView;
    this.animation = animation;
    this.icon = icon;
    this.closeIcon = closeIcon;
    this.message = message;
    this.primaryButton = primaryButton;
    this.tertiaryButton = tertiaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptimizeRouteProgressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout parameters from a parent and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptimizeRouteProgressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout parameters. Attaching is done by the next
    // step, only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.optimize_route_progress_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptimizeRouteProgressDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom. If message is missing, for example, the break leaves id equal to
    // R.id.message and the exception names it, even if later views are also missing.
    missingId: {
      id = R.id.animation;
      View animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.tertiaryButton;
      Button tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }
      return new OptimizeRouteProgressDialogFragmentBinding((ConstraintLayout) rootView, animation, icon, closeIcon, message, primaryButton, tertiaryButton);
    }
    // getResourceName turns the int id into its full resource name for the message; it throws
    // Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
