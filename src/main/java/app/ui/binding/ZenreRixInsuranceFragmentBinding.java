/*
 * Binds the six views of this layout: an input layout with its edit text, the conditions text, a
 * warning row with its text, and a bottom padding view. inflate builds the layout and hands the
 * root to bind. bind looks the views up in a fixed order and throws with the first missing id, so
 * a returned binding holds every view non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import com.google.android.material.textfield.TextInputLayout;
import ru.mibetec.base.ui.base.BaseEditText;

/**
 * Holds the views of the zenre_rix_insurance_fragment layout.
 */
public final class ZenreRixInsuranceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The edit text is found under its own id rather than through this layout, so each of the two is
   * checked separately.
   */
  @NonNull
  public final TextInputLayout insuranceLayout;

  @NonNull
  public final BaseEditText insuranceEditText;

  @NonNull
  public final TextView conditionsTextView;

  /**
   * The warning text is looked up from the root like every other view, not from inside this row.
   * The binding therefore does not depend on how the two are nested.
   */
  @NonNull
  public final LinearLayout insuranceWarningLinearLayout;

  @NonNull
  public final TextView insuranceWarningTextView;

  @NonNull
  public final View bottomPadding;

  private ZenreRixInsuranceFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout insuranceLayout, @NonNull BaseEditText insuranceEditText, @NonNull TextView conditionsTextView, @NonNull LinearLayout insuranceWarningLinearLayout, @NonNull TextView insuranceWarningTextView, @NonNull View bottomPadding) {
    this.rootView = rootView;
    this.insuranceLayout = insuranceLayout;
    this.insuranceEditText = insuranceEditText;
    this.conditionsTextView = conditionsTextView;
    this.insuranceWarningLinearLayout = insuranceWarningLinearLayout;
    this.insuranceWarningTextView = insuranceWarningTextView;
    this.bottomPadding = bottomPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixInsuranceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so parent only supplies the root's layout params. Attaching, if asked
    // for, is done with addView below.
    View root = inflater.inflate(LayoutIds.zenre_rix_insurance_fragment, parent, false);
    // attachToParent true needs a non-null parent, because the inflated root is then added to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixInsuranceFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the view being looked up, so after any break it holds the missing view's id.
      id = ResourceIds.insuranceLayout;
      TextInputLayout insuranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceLayout == null) {
        break missingId;
      }

      id = ResourceIds.insuranceEditText;
      // The found view is assigned as BaseEditText, so a view of another class under this id fails
      // here with ClassCastException.
      BaseEditText insuranceEditText = ViewBindings.findChildViewById(rootView, id);
      if (insuranceEditText == null) {
        break missingId;
      }

      id = ResourceIds.conditionsTextView;
      TextView conditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (conditionsTextView == null) {
        break missingId;
      }

      id = ResourceIds.insuranceWarningLinearLayout;
      LinearLayout insuranceWarningLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceWarningLinearLayout == null) {
        break missingId;
      }

      id = ResourceIds.insuranceWarningTextView;
      TextView insuranceWarningTextView = ViewBindings.findChildViewById(rootView, id);
      if (insuranceWarningTextView == null) {
        break missingId;
      }

      id = ResourceIds.bottomPadding;
      View bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ZenreRixInsuranceFragmentBinding((LinearLayout) rootView, insuranceLayout, insuranceEditText, conditionsTextView, insuranceWarningLinearLayout, insuranceWarningTextView, bottomPadding);
    }
    // Reached only through a break. The resource name makes the message show which id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
