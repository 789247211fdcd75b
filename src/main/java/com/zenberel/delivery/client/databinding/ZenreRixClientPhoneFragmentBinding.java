/*
 * Binds zenre_rix_client_phone_fragment, which has a FrameLayout root with a CustomTextInputLayout
 * and a FocusAwareEditText named phoneEditText. Whether the caller inflates or passes an existing
 * tree, bind is the one place where instances are created, and it does so only after both views
 * are found.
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
import android.widget.FrameLayout;
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/** View binding of layout/zenre_rix_client_phone_fragment.xml. */
public final class ZenreRixClientPhoneFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view with id textInputLayout must be a CustomTextInputLayout or a subclass of it, or the
   * assignment in bind throws.
   */
  @NonNull
  public final CustomTextInputLayout textInputLayout;

  /**
   * The view with id phoneEditText must be a FocusAwareEditText, for the same reason.
   */
  @NonNull
  public final FocusAwareEditText phoneEditText;

  private ZenreRixClientPhoneFragmentBinding(@NonNull FrameLayout rootView, @NonNull CustomTextInputLayout textInputLayout, @NonNull FocusAwareEditText phoneEditText) {
    this.rootView = rootView;
    this.textInputLayout = textInputLayout;
    this.phoneEditText = phoneEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixClientPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenreRixClientPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for inflation. It is attached separately below, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.zenre_rix_client_phone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixClientPhoneFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textInputLayout;
      CustomTextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }
      id = R.id.phoneEditText;
      FocusAwareEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }
      // A ClassCastException is thrown if the root is not a FrameLayout.
      return new ZenreRixClientPhoneFragmentBinding((FrameLayout) rootView, textInputLayout, phoneEditText);
    }
    // This runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
