/*
 * Wraps an input field layout whose root is a CustomTextInputLayout containing a
 * FocusAwareEditText, and exposes both as typed fields. inflate creates the hierarchy and
 * delegates to bind. bind resolves the single edit text child by ID and throws with its resource
 * name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import ru.mibetec.base.ui.views.CustomTextInputLayout;

public final class InputFieldBinding implements ViewBinding {
  @NonNull
  private final CustomTextInputLayout rootView;

  @NonNull
  public final FocusAwareEditText inputText;

  /**
   * Alias of the root view, so this field and getRoot return the same object.
   */
  @NonNull
  public final CustomTextInputLayout inputLayout;

  private InputFieldBinding(@NonNull CustomTextInputLayout rootView,
      @NonNull FocusAwareEditText inputText, @NonNull CustomTextInputLayout inputLayout) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public CustomTextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(LayoutIds.inputField, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The edit text is resolved first; if it is missing, the method throws before the root is
      // ever cast.
      id = ResourceIds.inputText;
      FocusAwareEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // The root view itself is the input layout.
      CustomTextInputLayout inputLayout = (CustomTextInputLayout) rootView;

      return new InputFieldBinding((CustomTextInputLayout) rootView, inputText, inputLayout);
    }
    // Only inputText can be missing here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
