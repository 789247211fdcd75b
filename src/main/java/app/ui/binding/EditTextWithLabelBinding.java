/*
 * Gives typed access to the editTextWithLabel layout's ConstraintLayout root, its
 * FocusAwareEditText and its CustomTextInputLayout. inflate builds the tree and delegates to bind,
 * which resolves the two children in that order and throws on the first one absent.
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

public final class EditTextWithLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FocusAwareEditText editText;

  @NonNull
  public final CustomTextInputLayout textInputLayout;

  private EditTextWithLabelBinding(@NonNull ConstraintLayout rootView,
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
  public static EditTextWithLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root. When
    // attachToParent is true the root is added to parent afterwards, and parent must then not be
    // null.
    View root = inflater.inflate(LayoutIds.editTextWithLabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextWithLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.labeledEditText;
      FocusAwareEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ResourceIds.labeledTextInputLayout;
      CustomTextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Reached only after both lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new EditTextWithLabelBinding((ConstraintLayout) rootView, editText, textInputLayout);
    }
    // id still holds the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
