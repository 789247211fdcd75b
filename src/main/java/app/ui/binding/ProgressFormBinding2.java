/*
 * Binds the progressForm2 layout: a ConstraintLayout root with two Buttons, a constraint Group, a
 * TextView and a ProgressView. inflate builds the tree and hands the root to bind. bind resolves
 * the five children in order and returns a binding only when all are present, otherwise throwing
 * with the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import ru.mibetec.base.ui.views.ProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressFormBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * A ConstraintLayout Group is a helper whose visibility setting applies to the views it
   * references, rather than a container holding them.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final Button secondaryButton;

  private ProgressFormBinding2(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull Group group, @NonNull TextView textView, @NonNull ProgressView progressView,
      @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.button = button;
    this.group = group;
    this.textView = textView;
    this.progressView = progressView;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.progressForm2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressFormBinding2 bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the exception after the block names the view that was
    // missing; for example, with the button and group found but the text missing, it reports
    // progressFormText.
    missingId: {
      id = ResourceIds.progressFormButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.progressFormGroup;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ResourceIds.progressFormText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // formButton is the same ID ImageButtonFormBinding resolves as its button; here it fills
      // secondaryButton.
      id = ResourceIds.formButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, even
      // though every lookup succeeded.
      return new ProgressFormBinding2((ConstraintLayout) rootView, button, group, textView,
          progressView, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
