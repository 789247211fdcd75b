/*
 * Binds a view tree from the zenre_rix_matter_fragment layout to a holder with a LinearLayout root
 * and five child views. The children are a CustomTextInputLayout, a FocusAwareEditText, a
 * TextView, a HorizontalScrollView and an inner LinearLayout. The inflate overloads create the
 * tree and delegate to bind. bind resolves each child by id in a fixed order and builds the holder
 * only when none is missing.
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
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/** View binding of layout/zenre_rix_matter_fragment.xml. */
public final class ZenreRixMatterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextInputLayout inputLayout;

  @NonNull
  public final FocusAwareEditText inputText;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * This is a second LinearLayout, found by its own id. It is separate from the LinearLayout root
   * that is held privately and returned by getRoot.
   */
  @NonNull
  public final LinearLayout suggestionContainerLinearLayout;

  private ZenreRixMatterFragmentBinding(@NonNull LinearLayout rootView, @NonNull CustomTextInputLayout inputLayout, @NonNull FocusAwareEditText inputText, @NonNull TextView errorView, @NonNull HorizontalScrollView scrollView, @NonNull LinearLayout suggestionContainerLinearLayout) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.inputText = inputText;
    this.errorView = errorView;
    this.scrollView = scrollView;
    this.suggestionContainerLinearLayout = suggestionContainerLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixMatterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenreRixMatterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zenre_rix_matter_fragment, parent, false);
    // The manual addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixMatterFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order inputLayout, inputText, errorView, scrollView,
      // suggestionContainerLinearLayout. The first absent view is the only one reported, so if
      // both input views are missing the message names only inputLayout.
      id = R.id.inputLayout;
      CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      id = R.id.inputText;
      // The generic lookup takes its type from this assignment. A view with this id that is not a
      // FocusAwareEditText fails here with ClassCastException rather than with the missing-view
      // exception.
      FocusAwareEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }
      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.suggestionContainerLinearLayout;
      LinearLayout suggestionContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestionContainerLinearLayout == null) {
        break missingId;
      }
      return new ZenreRixMatterFragmentBinding((LinearLayout) rootView, inputLayout, inputText, errorView, scrollView, suggestionContainerLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
