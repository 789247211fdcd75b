/*
 * Binds the switchForm layout: a ConstraintLayout root with a SwitchCompat and a TextView. inflate
 * builds the tree and passes its root to bind. bind looks up the switch and then the text, and
 * either throws with the first missing ID or returns a binding holding both.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView textView;

  private SwitchFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchCompat, @NonNull TextView textView) {
    this.rootView = rootView;
    this.switchCompat = switchCompat;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the form's own root is returned for binding; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.switchForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchFormBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID of the lookup in progress, so a missing labelText, found after the switch,
    // is the one named in the exception.
    missingId: {
      id = ResourceIds.switchCompat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      // labelText is shared with ImageTextPairBinding, which binds it as its second TextView.
      id = ResourceIds.labelText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new SwitchFormBinding((ConstraintLayout) rootView, switchCompat, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
