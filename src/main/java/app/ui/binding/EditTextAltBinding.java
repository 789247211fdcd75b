/*
 * Wraps the views of the editTextAlt layout so callers get typed fields instead of repeated ID
 * lookups. inflate creates the view tree and passes its root to bind. bind finds the
 * FocusAwareEditText and then the CustomTextInputLayout, and either returns a binding or throws
 * naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import ru.mibetec.base.ui.views.CustomTextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditTextAltBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FocusAwareEditText editText;

  @NonNull
  public final CustomTextInputLayout textInputLayout;

  private EditTextAltBinding(@NonNull ConstraintLayout rootView,
      @NonNull FocusAwareEditText editText, @NonNull CustomTextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false, so the call returns the new root itself, which is then added separately and bound.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.editTextAlt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextAltBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found; for
    // example, a found edit text with a missing input layout reports altTextInputLayout.
    missingId: {
      id = ResourceIds.altEditText;
      FocusAwareEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ResourceIds.altTextInputLayout;
      CustomTextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      return new EditTextAltBinding((ConstraintLayout) rootView, editText, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
