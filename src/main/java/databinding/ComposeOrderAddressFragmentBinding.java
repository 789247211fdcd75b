/*
 * Wraps one inflated compose_order_address_fragment layout, whose root must be a LinearLayout, and
 * exposes its 44 required child views as final fields. Callers reach it through inflate, which
 * inflates the layout and can add it to a parent, or through bind when the view tree already
 * exists. Both paths end in bind, the only place an instance is built. bind resolves every id in a
 * fixed order and either returns a fully populated binding or throws, so no field is ever null
 * afterwards. The object holds no other state and does no work after construction.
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zenberel.delivery.client.ui.utils.expandable.ExpandableContainer;
import ru.mibetec.base.ui.base.BaseEditText;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/**
 * Holds the views of the compose_order_address_fragment layout.
 */
public final class ComposeOrderAddressFragmentBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot. It is the same object that bind
   * received, cast to LinearLayout, and is never looked up by id.
   */
  @NonNull
  private final LinearLayout root_;

  /**
   * pointContainer and additionalDetailsContainer are both ExpandableContainer. The generic lookup
   * in bind is assigned straight to that type, so a different view class at either id throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ExpandableContainer pointContainer;

  @NonNull
  public final TextView pointNumberView;

  @NonNull
  public final TextView pointHeaderTextView;

  /**
   * Each CustomTextInputLayout and its BaseEditText are looked up as two separate ids, so the
   * layout must provide both for bind to succeed.
   */
  @NonNull
  public final CustomTextInputLayout addressInputLayout;

  @NonNull
  public final BaseEditText addressEditText;

  @NonNull
  public final ImageButton currentPositionButton;

  @NonNull
  public final ImageButton chooseOnMapButton;

  /**
   * etaCl is checked before etaTextView, so if both ids are absent the error names etaCl.
   */
  @NonNull
  public final ConstraintLayout etaCl;

  @NonNull
  public final TextView etaTextView;

  /**
   * This container and the entrance, floor and apartment TextViews are four independent required
   * lookups. Removing any one of them from the layout makes every bind call throw.
   */
  @NonNull
  public final LinearLayout entranceFloorApartmentContainer;

  @NonNull
  public final TextView entranceView;

  @NonNull
  public final TextView floorView;

  @NonNull
  public final TextView apartmentView;

  @NonNull
  public final ExpandableContainer additionalDetailsContainer;

  @NonNull
  public final TextView additionalDetailsTitleView;

  /**
   * The invisibleMileNavigationInstructions pair is checked after additionalDetailsTitleView and
   * before the phone fields, and that order decides which id is reported when several are missing.
   */
  @NonNull
  public final CustomTextInputLayout invisibleMileNavigationInstructionsInputLayout;

  @NonNull
  public final BaseEditText invisibleMileNavigationInstructionsEditText;

  @NonNull
  public final CustomTextInputLayout phoneInputLayout;

  @NonNull
  public final BaseEditText phoneEditText;

  @NonNull
  public final ImageButton selectPhoneFromContactsButton;

  @NonNull
  public final CustomTextInputLayout contactPersonInputLayout;

  @NonNull
  public final BaseEditText contactPersonEditText;

  @NonNull
  public final CustomTextInputLayout clientOrderIdInputLayout;

  @NonNull
  public final BaseEditText clientOrderIdEditText;

  @NonNull
  public final LinearLayout contactlessDeliveryContainer;

  @NonNull
  public final TextView contactlessDeliveryTextView;

  /**
   * The switch is declared as SwitchCompat, so the layout must place that class, or a subclass of
   * it, at this id for the typed assignment in bind to pass.
   */
  @NonNull
  public final SwitchCompat contactlessDeliverySwitch;

  /**
   * The courier-instruction views run from this header through courierInstructionsDeleteClickArea.
   * All ten are required, none is optional.
   */
  @NonNull
  public final ConstraintLayout courierInstructionsHeader;

  @NonNull
  public final TextView courierInstructionsTitleView;

  @NonNull
  public final TextView courierInstructionErrorView;

  @NonNull
  public final LinearLayout courierInstructionsDetails;

  @NonNull
  public final TextView courierInstructionsDescription;

  @NonNull
  public final TextView courierInstructionMoneyAmountView;

  @NonNull
  public final TextView courierInstructionCardNumberView;

  @NonNull
  public final TextView courierInstructionCommentView;

  @NonNull
  public final TextView courierInstructionDeleteView;

  /**
   * Declared as a plain View, so any view class at this id satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View courierInstructionsDeleteClickArea;

  /**
   * The date and time group spans from this container to timeErrorView. All five must exist even
   * when the screen does not show them.
   */
  @NonNull
  public final ConstraintLayout dateTimeContainer;

  @NonNull
  public final ImageView dateTimeIcon;

  @NonNull
  public final TextView dateTimeHintView;

  @NonNull
  public final TextView dateTimeView;

  @NonNull
  public final TextView timeErrorView;

  /**
   * removeAddressFl and removeAddressButton are the last lookups in bind, so a layout missing
   * every id reports pointContainer, never these.
   */
  @NonNull
  public final FrameLayout removeAddressFl;

  @NonNull
  public final Button removeAddressButton;

  /**
   * Private so that instances come only from bind, after every view was found. It stores the
   * references exactly as given, without checking them again.
   */
  private ComposeOrderAddressFragmentBinding(@NonNull LinearLayout root_, @NonNull ExpandableContainer pointContainer, @NonNull TextView pointNumberView, @NonNull TextView pointHeaderTextView, @NonNull CustomTextInputLayout addressInputLayout, @NonNull BaseEditText addressEditText, @NonNull ImageButton currentPositionButton, @NonNull ImageButton chooseOnMapButton, @NonNull ConstraintLayout etaCl, @NonNull TextView etaTextView, @NonNull LinearLayout entranceFloorApartmentContainer, @NonNull TextView entranceView, @NonNull TextView floorView, @NonNull TextView apartmentView, @NonNull ExpandableContainer additionalDetailsContainer, @NonNull TextView additionalDetailsTitleView, @NonNull CustomTextInputLayout invisibleMileNavigationInstructionsInputLayout, @NonNull BaseEditText invisibleMileNavigationInstructionsEditText, @NonNull CustomTextInputLayout phoneInputLayout, @NonNull BaseEditText phoneEditText, @NonNull ImageButton selectPhoneFromContactsButton, @NonNull CustomTextInputLayout contactPersonInputLayout, @NonNull BaseEditText contactPersonEditText, @NonNull CustomTextInputLayout clientOrderIdInputLayout, @NonNull BaseEditText clientOrderIdEditText, @NonNull LinearLayout contactlessDeliveryContainer, @NonNull TextView contactlessDeliveryTextView, @NonNull SwitchCompat contactlessDeliverySwitch, @NonNull ConstraintLayout courierInstructionsHeader, @NonNull TextView courierInstructionsTitleView, @NonNull TextView courierInstructionErrorView, @NonNull LinearLayout courierInstructionsDetails, @NonNull TextView courierInstructionsDescription, @NonNull TextView courierInstructionMoneyAmountView, @NonNull TextView courierInstructionCardNumberView, @NonNull TextView courierInstructionCommentView, @NonNull TextView courierInstructionDeleteView, @NonNull View courierInstructionsDeleteClickArea, @NonNull ConstraintLayout dateTimeContainer, @NonNull ImageView dateTimeIcon, @NonNull TextView dateTimeHintView, @NonNull TextView dateTimeView, @NonNull TextView timeErrorView, @NonNull FrameLayout removeAddressFl, @NonNull Button removeAddressButton) {
    this.root_ = root_;
    this.pointContainer = pointContainer;
    this.pointNumberView = pointNumberView;
    this.pointHeaderTextView = pointHeaderTextView;
    this.addressInputLayout = addressInputLayout;
    this.addressEditText = addressEditText;
    this.currentPositionButton = currentPositionButton;
    this.chooseOnMapButton = chooseOnMapButton;
    this.etaCl = etaCl;
    this.etaTextView = etaTextView;
    this.entranceFloorApartmentContainer = entranceFloorApartmentContainer;
    this.entranceView = entranceView;
    this.floorView = floorView;
    this.apartmentView = apartmentView;
    this.additionalDetailsContainer = additionalDetailsContainer;
    this.additionalDetailsTitleView = additionalDetailsTitleView;
    this.invisibleMileNavigationInstructionsInputLayout = invisibleMileNavigationInstructionsInputLayout;
    this.invisibleMileNavigationInstructionsEditText = invisibleMileNavigationInstructionsEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneEditText = phoneEditText;
    this.selectPhoneFromContactsButton = selectPhoneFromContactsButton;
    this.contactPersonInputLayout = contactPersonInputLayout;
    this.contactPersonEditText = contactPersonEditText;
    this.clientOrderIdInputLayout = clientOrderIdInputLayout;
    this.clientOrderIdEditText = clientOrderIdEditText;
    this.contactlessDeliveryContainer = contactlessDeliveryContainer;
    this.contactlessDeliveryTextView = contactlessDeliveryTextView;
    this.contactlessDeliverySwitch = contactlessDeliverySwitch;
    this.courierInstructionsHeader = courierInstructionsHeader;
    this.courierInstructionsTitleView = courierInstructionsTitleView;
    this.courierInstructionErrorView = courierInstructionErrorView;
    this.courierInstructionsDetails = courierInstructionsDetails;
    this.courierInstructionsDescription = courierInstructionsDescription;
    this.courierInstructionMoneyAmountView = courierInstructionMoneyAmountView;
    this.courierInstructionCardNumberView = courierInstructionCardNumberView;
    this.courierInstructionCommentView = courierInstructionCommentView;
    this.courierInstructionDeleteView = courierInstructionDeleteView;
    this.courierInstructionsDeleteClickArea = courierInstructionsDeleteClickArea;
    this.dateTimeContainer = dateTimeContainer;
    this.dateTimeIcon = dateTimeIcon;
    this.dateTimeHintView = dateTimeHintView;
    this.dateTimeView = dateTimeView;
    this.timeErrorView = timeErrorView;
    this.removeAddressFl = removeAddressFl;
    this.removeAddressButton = removeAddressButton;
  }

  /**
   * Returns the LinearLayout handed to bind; the binding never creates or replaces it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root_;
  }

  /**
   * Passes no parent, so the inflater has no container from which to build layout parameters for
   * the root. The result is never attached anywhere.
   */
  @NonNull
  public static ComposeOrderAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachment off, so it only shapes the root's layout
   * parameters during inflation. When attachToParent is true, the root is then added with addView,
   * which needs parent to be non-null.
   */
  @NonNull
  public static ComposeOrderAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.compose_order_address_fragment, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if bind throws, the inflated tree has already been
      // added to parent.
      parent.addView(root);
    }
    // Both inflate paths end here, giving the same all-or-nothing result as binding an existing
    // tree.
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order inside the labeled block. Any null result breaks out to
   * the error path, and reaching the end returns a new binding. The local id always holds the id
   * currently being looked up, so after a break it names the first missing view.
   */
  @NonNull
  public static ComposeOrderAddressFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value is still readable after a break.
    int id;
    // The label and the String missingId below share a name, but labels and variables live in
    // separate namespaces, so the two do not clash.
    missingId: {
      id = R.id.pointContainer;
      // findChildViewById searches the views under rootView, and its generic result is assigned to
      // the declared type without an explicit cast.
      ExpandableContainer pointContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointContainer == null) {
        // A break skips all later lookups. For example, if pointNumberView is missing, nothing
        // after it is examined, and the error names pointNumberView even when other ids are also
        // absent.
        break missingId;
      }

      id = R.id.pointNumberView;
      TextView pointNumberView = ViewBindings.findChildViewById(rootView, id);
      if (pointNumberView == null) {
        break missingId;
      }

      id = R.id.pointHeaderTextView;
      TextView pointHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointHeaderTextView == null) {
        break missingId;
      }

      id = R.id.addressInputLayout;
      CustomTextInputLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInputLayout == null) {
        break missingId;
      }

      id = R.id.addressEditText;
      // addressEditText is required on its own, even though addressInputLayout was already found.
      BaseEditText addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.currentPositionButton;
      ImageButton currentPositionButton = ViewBindings.findChildViewById(rootView, id);
      if (currentPositionButton == null) {
        break missingId;
      }

      id = R.id.chooseOnMapButton;
      ImageButton chooseOnMapButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseOnMapButton == null) {
        break missingId;
      }

      id = R.id.etaCl;
      ConstraintLayout etaCl = ViewBindings.findChildViewById(rootView, id);
      if (etaCl == null) {
        break missingId;
      }

      id = R.id.etaTextView;
      TextView etaTextView = ViewBindings.findChildViewById(rootView, id);
      if (etaTextView == null) {
        break missingId;
      }

      id = R.id.entranceFloorApartmentContainer;
      // Finding the container does not imply its children exist; entranceView, floorView and
      // apartmentView are each looked up and checked separately below.
      LinearLayout entranceFloorApartmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (entranceFloorApartmentContainer == null) {
        break missingId;
      }

      id = R.id.entranceView;
      TextView entranceView = ViewBindings.findChildViewById(rootView, id);
      if (entranceView == null) {
        break missingId;
      }

      id = R.id.floorView;
      TextView floorView = ViewBindings.findChildViewById(rootView, id);
      if (floorView == null) {
        break missingId;
      }

      id = R.id.apartmentView;
      TextView apartmentView = ViewBindings.findChildViewById(rootView, id);
      if (apartmentView == null) {
        break missingId;
      }

      id = R.id.additionalDetailsContainer;
      ExpandableContainer additionalDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetailsContainer == null) {
        break missingId;
      }

      id = R.id.additionalDetailsTitleView;
      TextView additionalDetailsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetailsTitleView == null) {
        break missingId;
      }

      id = R.id.invisibleMileNavigationInstructionsInputLayout;
      // Same pattern as above: a null result leaves id set to
      // invisibleMileNavigationInstructionsInputLayout for the error message.
      CustomTextInputLayout invisibleMileNavigationInstructionsInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (invisibleMileNavigationInstructionsInputLayout == null) {
        break missingId;
      }

      id = R.id.invisibleMileNavigationInstructionsEditText;
      BaseEditText invisibleMileNavigationInstructionsEditText = ViewBindings.findChildViewById(rootView, id);
      if (invisibleMileNavigationInstructionsEditText == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      CustomTextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      BaseEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.selectPhoneFromContactsButton;
      ImageButton selectPhoneFromContactsButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoneFromContactsButton == null) {
        break missingId;
      }

      id = R.id.contactPersonInputLayout;
      CustomTextInputLayout contactPersonInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonInputLayout == null) {
        break missingId;
      }

      id = R.id.contactPersonEditText;
      BaseEditText contactPersonEditText = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonEditText == null) {
        break missingId;
      }

      id = R.id.clientOrderIdInputLayout;
      CustomTextInputLayout clientOrderIdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientOrderIdInputLayout == null) {
        break missingId;
      }

      id = R.id.clientOrderIdEditText;
      BaseEditText clientOrderIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (clientOrderIdEditText == null) {
        break missingId;
      }

      id = R.id.contactlessDeliveryContainer;
      LinearLayout contactlessDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactlessDeliveryContainer == null) {
        break missingId;
      }

      id = R.id.contactlessDeliveryTextView;
      TextView contactlessDeliveryTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactlessDeliveryTextView == null) {
        break missingId;
      }

      id = R.id.contactlessDeliverySwitch;
      // A view found here but not of type SwitchCompat throws ClassCastException at this
      // assignment, not the NullPointerException below.
      SwitchCompat contactlessDeliverySwitch = ViewBindings.findChildViewById(rootView, id);
      if (contactlessDeliverySwitch == null) {
        break missingId;
      }

      id = R.id.courierInstructionsHeader;
      ConstraintLayout courierInstructionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (courierInstructionsHeader == null) {
        break missingId;
      }

      id = R.id.courierInstructionsTitleView;
      TextView courierInstructionsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courierInstructionsTitleView == null) {
        break missingId;
      }

      id = R.id.courierInstructionErrorView;
      TextView courierInstructionErrorView = ViewBindings.findChildViewById(rootView, id);
      if (courierInstructionErrorView == null) {
        break missingId;
      }

      id = R.id.courierInstructionsDetails;
      LinearLayout courierInstructionsDetails = ViewBindings.findChildViewById(rootView, id);
      if (courierInstructionsDetails == null) {
        break missingId;
      }

      id = R.id.courierInstructionsDescription;
      TextView courierInstructionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (courierInstructionsDescription == null) {
        break missingId;
      }

      id = R.id.courierInstructionMoneyAmountView;
      TextView courierInstructionMoneyAmountView = ViewBindings.findChildViewById(rootView, id);
      if (courierInstructionMoneyAmountView == null) {
        break missingId;
      }

      id = R.id.courierInstructionCardNumberView;
      TextView courierInstructionCardNumberView = ViewBindings.findChildViewById(rootView, id);
      if (courierInstructionCardNumberView == null) {
        break missingId;
      }

      id = R.id.courierInstructionCommentView;
      TextView courierInstructionCommentView = ViewBindings.findChildViewById(rootView, id);
      if (courierInstructionCommentView == null) {
        break missingId;
      }

      id = R.id.courierInstructionDeleteView;
      TextView courierInstructionDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (courierInstructionDeleteView == null) {
        break missingId;
      }

      id = R.id.courierInstructionsDeleteClickArea;
      // Any View subclass passes this lookup, because the local is typed as View.
      View courierInstructionsDeleteClickArea = ViewBindings.findChildViewById(rootView, id);
      if (courierInstructionsDeleteClickArea == null) {
        break missingId;
      }

      id = R.id.dateTimeContainer;
      ConstraintLayout dateTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeContainer == null) {
        break missingId;
      }

      id = R.id.dateTimeIcon;
      ImageView dateTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeIcon == null) {
        break missingId;
      }

      id = R.id.dateTimeHintView;
      TextView dateTimeHintView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeHintView == null) {
        break missingId;
      }

      id = R.id.dateTimeView;
      TextView dateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeView == null) {
        break missingId;
      }

      id = R.id.timeErrorView;
      TextView timeErrorView = ViewBindings.findChildViewById(rootView, id);
      if (timeErrorView == null) {
        break missingId;
      }

      id = R.id.removeAddressFl;
      FrameLayout removeAddressFl = ViewBindings.findChildViewById(rootView, id);
      if (removeAddressFl == null) {
        break missingId;
      }

      id = R.id.removeAddressButton;
      // This is the last check; after it, every local is non-null.
      Button removeAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAddressButton == null) {
        break missingId;
      }

      // Reached only when all 44 lookups returned non-null. A root that is not a LinearLayout
      // throws ClassCastException here, after all the lookups have run.
      return new ComposeOrderAddressFragmentBinding((LinearLayout) rootView, pointContainer, pointNumberView, pointHeaderTextView, addressInputLayout, addressEditText, currentPositionButton, chooseOnMapButton, etaCl, etaTextView, entranceFloorApartmentContainer, entranceView, floorView, apartmentView, additionalDetailsContainer, additionalDetailsTitleView, invisibleMileNavigationInstructionsInputLayout, invisibleMileNavigationInstructionsEditText, phoneInputLayout, phoneEditText, selectPhoneFromContactsButton, contactPersonInputLayout, contactPersonEditText, clientOrderIdInputLayout, clientOrderIdEditText, contactlessDeliveryContainer, contactlessDeliveryTextView, contactlessDeliverySwitch, courierInstructionsHeader, courierInstructionsTitleView, courierInstructionErrorView, courierInstructionsDetails, courierInstructionsDescription, courierInstructionMoneyAmountView, courierInstructionCardNumberView, courierInstructionCommentView, courierInstructionDeleteView, courierInstructionsDeleteClickArea, dateTimeContainer, dateTimeIcon, dateTimeHintView, dateTimeView, timeErrorView, removeAddressFl, removeAddressButton);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:type/entry. For example, a missing etaTextView gives a name ending in
    // ":id/etaTextView", and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces right away, naming the id the layout lacks, rather than as a null
    // dereference later in a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
