/*
 * Binds a view tree from the zenre_rix_promo_code_fragment layout to a holder with a
 * ConstraintLayout root and four child views. The children are a CustomTextInputLayout, a
 * FocusAwareEditText, a TextView and a ProgressBar. inflate creates the tree and delegates to
 * bind. bind checks each child in order and either builds a fully populated holder or throws a
 * NullPointerException naming the first id it could not find.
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
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/** View binding of layout/zenre_rix_promo_code_fragment.xml. */
public final class ZenreRixPromoCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextInputLayout inputLayout;

  @NonNull
  public final FocusAwareEditText editText;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progress;

  private ZenreRixPromoCodeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextInputLayout inputLayout, @NonNull FocusAwareEditText editText, @NonNull TextView message, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.editText = editText;
    this.message = message;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixPromoCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenreRixPromoCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching happens afterwards by hand, so bind
    // always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.zenre_rix_promo_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixPromoCodeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are checked in the order inputLayout, editText, message, progress. If both message
      // and progress are missing, only message is named.
      id = R.id.inputLayout;
      CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      id = R.id.editText;
      // The lookup is typed by this assignment. A view with this id that is not a
      // FocusAwareEditText throws ClassCastException here rather than being reported as missing.
      FocusAwareEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // This line runs only when all four children were found. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ZenreRixPromoCodeFragmentBinding((ConstraintLayout) rootView, inputLayout, editText, message, progress);
    }
    // The failing id is converted to its full resource name, so the exception names the view
    // instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
