/*
 * Wraps an inflated fragment_courier_instructions_bottom_sheet layout, whose root must be a
 * FrameLayout, and exposes 23 required child views as final fields. inflate inflates the layout,
 * optionally adds it to a parent, then delegates to bind, the only place an instance is built.
 * bind checks every id in a fixed order and throws on the first one it cannot find, so a returned
 * binding never has a null field. The binding holds no other state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import ru.mibetec.base.ui.base.BaseEditText;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/**
 * Holds the views of the fragment_courier_instructions_bottom_sheet layout.
 */
public final class FragmentCourierInstructionsBottomSheetBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it is the object passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout root_;

  /**
   * bottomPanel is the first lookup in bind, so a layout missing every id reports bottomPanel.
   */
  @NonNull
  public final BottomPanel bottomPanel;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView titleText;

  /**
   * NestedScrollView comes from AndroidX core. A different view class at this id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout specialWarningContainer;

  @NonNull
  public final TextView specialWarningText;

  @NonNull
  public final CustomTextInputLayout instructionsInputLayout;

  @NonNull
  public final BaseEditText instructionsEditText;

  /**
   * Each option group is a LinearLayout container paired with a CheckBox. Both ids in each pair
   * are required separately, in the order taking, buyout, then cod.
   */
  @NonNull
  public final LinearLayout takingContainer;

  @NonNull
  public final CheckBox takingCheckBox;

  @NonNull
  public final LinearLayout buyoutContainer;

  @NonNull
  public final CheckBox buyoutCheckBox;

  @NonNull
  public final LinearLayout codContainer;

  @NonNull
  public final CheckBox codCheckBox;

  @NonNull
  public final LinearLayout codFeeContainer;

  @NonNull
  public final TextView codFeeText;

  /**
   * The money-amount and card-number BaseEditText fields are each paired with their own
   * CustomTextInputLayout, and all four ids are required.
   */
  @NonNull
  public final CustomTextInputLayout moneyAmountInputLayout;

  @NonNull
  public final BaseEditText moneyAmountEditText;

  @NonNull
  public final CustomTextInputLayout cardNumberInputLayout;

  @NonNull
  public final BaseEditText cardNumberEditText;

  @NonNull
  public final Button submitButton;

  /**
   * snackbarAnchor is the last lookup in bind, so it is reported only when every earlier id is
   * present.
   */
  @NonNull
  public final FrameLayout snackbarAnchor;

  /**
   * Private so that instances come only from bind; it stores the 24 references without checking
   * them again.
   */
  private FragmentCourierInstructionsBottomSheetBinding(@NonNull FrameLayout root_, @NonNull BottomPanel bottomPanel, @NonNull LinearLayout header, @NonNull LinearLayout titleContainer, @NonNull TextView titleText, @NonNull NestedScrollView scrollView, @NonNull LinearLayout specialWarningContainer, @NonNull TextView specialWarningText, @NonNull CustomTextInputLayout instructionsInputLayout, @NonNull BaseEditText instructionsEditText, @NonNull LinearLayout takingContainer, @NonNull CheckBox takingCheckBox, @NonNull LinearLayout buyoutContainer, @NonNull CheckBox buyoutCheckBox, @NonNull LinearLayout codContainer, @NonNull CheckBox codCheckBox, @NonNull LinearLayout codFeeContainer, @NonNull TextView codFeeText, @NonNull CustomTextInputLayout moneyAmountInputLayout, @NonNull BaseEditText moneyAmountEditText, @NonNull CustomTextInputLayout cardNumberInputLayout, @NonNull BaseEditText cardNumberEditText, @NonNull Button submitButton, @NonNull FrameLayout snackbarAnchor) {
    this.root_ = root_;
    this.bottomPanel = bottomPanel;
    this.header = header;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.specialWarningContainer = specialWarningContainer;
    this.specialWarningText = specialWarningText;
    this.instructionsInputLayout = instructionsInputLayout;
    this.instructionsEditText = instructionsEditText;
    this.takingContainer = takingContainer;
    this.takingCheckBox = takingCheckBox;
    this.buyoutContainer = buyoutContainer;
    this.buyoutCheckBox = buyoutCheckBox;
    this.codContainer = codContainer;
    this.codCheckBox = codCheckBox;
    this.codFeeContainer = codFeeContainer;
    this.codFeeText = codFeeText;
    this.moneyAmountInputLayout = moneyAmountInputLayout;
    this.moneyAmountEditText = moneyAmountEditText;
    this.cardNumberInputLayout = cardNumberInputLayout;
    this.cardNumberEditText = cardNumberEditText;
    this.submitButton = submitButton;
    this.snackbarAnchor = snackbarAnchor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root_;
  }

  @NonNull
  public static FragmentCourierInstructionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the root, and the tree is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourierInstructionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters during inflation. When attachToParent is
    // true, addView attaches the root afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_courier_instructions_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is attached before bind runs, so if bind throws, the root stays in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCourierInstructionsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomPanel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // A view found here but not of type NestedScrollView throws ClassCastException at this
      // assignment rather than the missing-view error.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.specialWarningContainer;
      LinearLayout specialWarningContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialWarningContainer == null) {
        break missingId;
      }

      id = R.id.specialWarningText;
      TextView specialWarningText = ViewBindings.findChildViewById(rootView, id);
      if (specialWarningText == null) {
        break missingId;
      }

      id = R.id.instructionsInputLayout;
      CustomTextInputLayout instructionsInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructionsInputLayout == null) {
        break missingId;
      }

      id = R.id.instructionsEditText;
      BaseEditText instructionsEditText = ViewBindings.findChildViewById(rootView, id);
      if (instructionsEditText == null) {
        break missingId;
      }

      id = R.id.takingContainer;
      LinearLayout takingContainer = ViewBindings.findChildViewById(rootView, id);
      if (takingContainer == null) {
        break missingId;
      }

      id = R.id.takingCheckBox;
      CheckBox takingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (takingCheckBox == null) {
        break missingId;
      }

      id = R.id.buyoutContainer;
      LinearLayout buyoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyoutContainer == null) {
        break missingId;
      }

      id = R.id.buyoutCheckBox;
      CheckBox buyoutCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (buyoutCheckBox == null) {
        break missingId;
      }

      id = R.id.codContainer;
      LinearLayout codContainer = ViewBindings.findChildViewById(rootView, id);
      if (codContainer == null) {
        break missingId;
      }

      id = R.id.codCheckBox;
      // The CheckBox is looked up apart from codContainer; finding the container does not satisfy
      // this check.
      CheckBox codCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (codCheckBox == null) {
        break missingId;
      }

      id = R.id.codFeeContainer;
      LinearLayout codFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codFeeContainer == null) {
        break missingId;
      }

      id = R.id.codFeeText;
      TextView codFeeText = ViewBindings.findChildViewById(rootView, id);
      if (codFeeText == null) {
        break missingId;
      }

      id = R.id.moneyAmountInputLayout;
      CustomTextInputLayout moneyAmountInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyAmountInputLayout == null) {
        break missingId;
      }

      id = R.id.moneyAmountEditText;
      BaseEditText moneyAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (moneyAmountEditText == null) {
        break missingId;
      }

      id = R.id.cardNumberInputLayout;
      CustomTextInputLayout cardNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.cardNumberEditText;
      BaseEditText cardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.snackbarAnchor;
      FrameLayout snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchor == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The root cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new FragmentCourierInstructionsBottomSheetBinding((FrameLayout) rootView, bottomPanel, header, titleContainer, titleText, scrollView, specialWarningContainer, specialWarningText, instructionsInputLayout, instructionsEditText, takingContainer, takingCheckBox, buyoutContainer, buyoutCheckBox, codContainer, codCheckBox, codFeeContainer, codFeeText, moneyAmountInputLayout, moneyAmountEditText, cardNumberInputLayout, cardNumberEditText, submitButton, snackbarAnchor);
    }
    // Converts the last attempted id to its package:type/entry name. For example, a missing
    // submitButton gives a name ending in ":id/submitButton".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at bind time, naming the missing id, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
