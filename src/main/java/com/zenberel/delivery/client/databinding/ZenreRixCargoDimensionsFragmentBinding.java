/*
 * Binds zenre_rix_cargo_dimensions_fragment, which has a ConstraintLayout root with a
 * CustomTextInputLayout and a FocusAwareEditText. The inflate overloads feed bind, which requires
 * both views and a ConstraintLayout root before creating the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/** View binding of layout/zenre_rix_cargo_dimensions_fragment.xml. */
public final class ZenreRixCargoDimensionsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id textInputLayout must be a CustomTextInputLayout or a subclass of it, or bind
   * fails when assigning it.
   */
  @NonNull
  public final CustomTextInputLayout textInputLayout;

  /**
   * Likewise, the editText view must be a FocusAwareEditText; a plain EditText there fails at run
   * time.
   */
  @NonNull
  public final FocusAwareEditText editText;

  private ZenreRixCargoDimensionsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextInputLayout textInputLayout, @NonNull FocusAwareEditText editText) {
    this.rootView = rootView;
    this.textInputLayout = textInputLayout;
    this.editText = editText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixCargoDimensionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenreRixCargoDimensionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following lines, which need a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.zenre_rix_cargo_dimensions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixCargoDimensionsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textInputLayout;
      CustomTextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }
      id = R.id.editText;
      FocusAwareEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      // A ClassCastException is thrown if the root is not a ConstraintLayout.
      return new ZenreRixCargoDimensionsFragmentBinding((ConstraintLayout) rootView, textInputLayout, editText);
    }
    // This is reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
