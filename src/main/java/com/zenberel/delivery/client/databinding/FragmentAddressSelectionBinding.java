/*
 * Binds the views of the fragment_address_selection layout to typed fields, so callers can reach
 * the pin image, the map and close buttons, the bottom panel with the address field and result
 * list, the entrance, floor and apartment fields, and three action buttons without searching the
 * tree themselves. Either inflate overload creates the layout and hands its root to bind. bind
 * looks up every required child by ID in a fixed order and stops at the first one that is absent.
 * All fields are final and set once in the private constructor, so a new layout always needs a new
 * binding. A missing view ends in a NullPointerException that names the resource.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import ru.mibetec.base.ui.base.BaseFrameLayout;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;

/**
 * Holds the views of the fragment_address_selection layout.
 */
public final class FragmentAddressSelectionBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind passes the same ConstraintLayout object for this field and
   * for rootView, so the two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout root_;

  /**
   * Same instance as root_, so a change made through either field reaches the same view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as BaseFrameLayout from the base UI package. The view under R.id.frameLayout must be of
   * that class, or the assignment in bind throws a ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final BaseFrameLayout frameLayout;

  @NonNull
  public final ImageView pinImageView;

  @NonNull
  public final ImageButton mapButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final BottomPanel bottomPanel;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ConstraintLayout bottomPanelConstraintLayout;

  @NonNull
  public final LinearLayout bottomPanelTitleContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  /**
   * A SwitchCompat, not android.widget.Switch, so the view under toggleSwitch must be a
   * SwitchCompat or a subclass of it.
   */
  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final EditText addressEditText;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView middleScrollContainer;

  @NonNull
  public final LinearLayout middleContainerWrapper;

  @NonNull
  public final LinearLayout middleContainer;

  @NonNull
  public final TextView entranceTitleText;

  @NonNull
  public final EditText entranceEditText;

  @NonNull
  public final TextView floorTitleText;

  @NonNull
  public final EditText floorEditText;

  @NonNull
  public final TextView apartmentTitleText;

  @NonNull
  public final EditText apartmentEditText;

  @NonNull
  public final LinearLayout apartmentNumberRequiredGroup;

  @NonNull
  public final TextView detailsErrorText;

  /**
   * Required like every other field. bind sets no visibility on this view or on any other.
   */
  @NonNull
  public final EditText invisibleMileNavigationInstructionsEditText;

  @NonNull
  public final TextView additionalErrorText;

  /**
   * doneButton, submitButton and confirmButton are three separate Buttons, resolved last and in
   * this order, so if several are absent the error names doneButton.
   */
  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button confirmButton;

  private FragmentAddressSelectionBinding(@NonNull ConstraintLayout root_, @NonNull ConstraintLayout rootView, @NonNull BaseFrameLayout frameLayout, @NonNull ImageView pinImageView, @NonNull ImageButton mapButton, @NonNull ImageButton closeButton, @NonNull BottomPanel bottomPanel, @NonNull LinearLayout buttonsLayout, @NonNull ConstraintLayout bottomPanelConstraintLayout, @NonNull LinearLayout bottomPanelTitleContainer, @NonNull TextView titleText, @NonNull TextView hintText, @NonNull SwitchCompat toggleSwitch, @NonNull LinearLayout addressContainer, @NonNull EditText addressEditText, @NonNull ImageButton clearButton, @NonNull ProgressBar progressBar, @NonNull TextView errorText, @NonNull RecyclerView recyclerView, @NonNull NestedScrollView middleScrollContainer, @NonNull LinearLayout middleContainerWrapper, @NonNull LinearLayout middleContainer, @NonNull TextView entranceTitleText, @NonNull EditText entranceEditText, @NonNull TextView floorTitleText, @NonNull EditText floorEditText, @NonNull TextView apartmentTitleText, @NonNull EditText apartmentEditText, @NonNull LinearLayout apartmentNumberRequiredGroup, @NonNull TextView detailsErrorText, @NonNull EditText invisibleMileNavigationInstructionsEditText, @NonNull TextView additionalErrorText, @NonNull Button doneButton, @NonNull Button submitButton, @NonNull Button confirmButton) {
    this.root_ = root_;
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.pinImageView = pinImageView;
    this.mapButton = mapButton;
    this.closeButton = closeButton;
    this.bottomPanel = bottomPanel;
    this.buttonsLayout = buttonsLayout;
    this.bottomPanelConstraintLayout = bottomPanelConstraintLayout;
    this.bottomPanelTitleContainer = bottomPanelTitleContainer;
    this.titleText = titleText;
    this.hintText = hintText;
    this.toggleSwitch = toggleSwitch;
    this.addressContainer = addressContainer;
    this.addressEditText = addressEditText;
    this.clearButton = clearButton;
    this.progressBar = progressBar;
    this.errorText = errorText;
    this.recyclerView = recyclerView;
    this.middleScrollContainer = middleScrollContainer;
    this.middleContainerWrapper = middleContainerWrapper;
    this.middleContainer = middleContainer;
    this.entranceTitleText = entranceTitleText;
    this.entranceEditText = entranceEditText;
    this.floorTitleText = floorTitleText;
    this.floorEditText = floorEditText;
    this.apartmentTitleText = apartmentTitleText;
    this.apartmentEditText = apartmentEditText;
    this.apartmentNumberRequiredGroup = apartmentNumberRequiredGroup;
    this.detailsErrorText = detailsErrorText;
    this.invisibleMileNavigationInstructionsEditText = invisibleMileNavigationInstructionsEditText;
    this.additionalErrorText = additionalErrorText;
    this.doneButton = doneButton;
    this.submitButton = submitButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root_;
  }

  @NonNull
  public static FragmentAddressSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because with true LayoutInflater returns the parent
    // instead of the layout root, and bind would then search the wrong view. The parent still
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_address_selection, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException, so a
    // parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressSelectionBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after the labeled block it is read only when a break
    // left it there.
    int id;
    // Every failed check breaks out of this labeled block to the error path, and the only normal
    // exit is the return at its end, so code after the block runs only when a view was missing.
    missingId: {
      // The cast runs before any lookup, so a root of another class fails at once with a
      // ClassCastException, not with the missing-view error.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // id is set before each search so that, on a break, it names the view that was not found.
      id = R.id.frameLayout;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. The
      // result is cast to the declared type on assignment, so a view of a different class under
      // this ID throws a ClassCastException rather than breaking.
      BaseFrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.pinImageView;
      ImageView pinImageView = ViewBindings.findChildViewById(rootView, id);
      if (pinImageView == null) {
        break missingId;
      }

      id = R.id.mapButton;
      ImageButton mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.bottomPanelConstraintLayout;
      ConstraintLayout bottomPanelConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanelConstraintLayout == null) {
        break missingId;
      }

      id = R.id.bottomPanelTitleContainer;
      LinearLayout bottomPanelTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanelTitleContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.toggleSwitch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.addressContainer;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.addressEditText;
      EditText addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // middleScrollContainer, middleContainerWrapper and middleContainer are three separate
      // lookups by their own IDs; none is reached through another, so each must carry its own ID
      // in the layout.
      id = R.id.middleScrollContainer;
      NestedScrollView middleScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleScrollContainer == null) {
        break missingId;
      }

      id = R.id.middleContainerWrapper;
      LinearLayout middleContainerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (middleContainerWrapper == null) {
        break missingId;
      }

      id = R.id.middleContainer;
      LinearLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.entranceTitleText;
      TextView entranceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (entranceTitleText == null) {
        break missingId;
      }

      id = R.id.entranceEditText;
      EditText entranceEditText = ViewBindings.findChildViewById(rootView, id);
      if (entranceEditText == null) {
        break missingId;
      }

      id = R.id.floorTitleText;
      TextView floorTitleText = ViewBindings.findChildViewById(rootView, id);
      if (floorTitleText == null) {
        break missingId;
      }

      id = R.id.floorEditText;
      EditText floorEditText = ViewBindings.findChildViewById(rootView, id);
      if (floorEditText == null) {
        break missingId;
      }

      id = R.id.apartmentTitleText;
      TextView apartmentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (apartmentTitleText == null) {
        break missingId;
      }

      id = R.id.apartmentEditText;
      EditText apartmentEditText = ViewBindings.findChildViewById(rootView, id);
      if (apartmentEditText == null) {
        break missingId;
      }

      id = R.id.apartmentNumberRequiredGroup;
      LinearLayout apartmentNumberRequiredGroup = ViewBindings.findChildViewById(rootView, id);
      if (apartmentNumberRequiredGroup == null) {
        break missingId;
      }

      id = R.id.detailsErrorText;
      TextView detailsErrorText = ViewBindings.findChildViewById(rootView, id);
      if (detailsErrorText == null) {
        break missingId;
      }

      id = R.id.invisibleMileNavigationInstructionsEditText;
      EditText invisibleMileNavigationInstructionsEditText = ViewBindings.findChildViewById(rootView, id);
      if (invisibleMileNavigationInstructionsEditText == null) {
        break missingId;
      }

      id = R.id.additionalErrorText;
      TextView additionalErrorText = ViewBindings.findChildViewById(rootView, id);
      if (additionalErrorText == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The last required view; once it is found, every local is non-null and the constructor call
      // below can run.
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // rootView is passed twice, once cast again for root_ and once as rootView_, so both root
      // fields hold the same object.
      return new FragmentAddressSelectionBinding((ConstraintLayout) rootView, rootView_, frameLayout, pinImageView, mapButton, closeButton, bottomPanel, buttonsLayout, bottomPanelConstraintLayout, bottomPanelTitleContainer, titleText, hintText, toggleSwitch, addressContainer, addressEditText, clearButton, progressBar, errorText, recyclerView, middleScrollContainer, middleContainerWrapper, middleContainer, entranceTitleText, entranceEditText, floorTitleText, floorEditText, apartmentTitleText, apartmentEditText, apartmentNumberRequiredGroup, detailsErrorText, invisibleMileNavigationInstructionsEditText, additionalErrorText, doneButton, submitButton, confirmButton);
    }
    // getResourceName turns the numeric ID into its full resource name (package, type and entry),
    // which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so callers that want to handle a missing
    // view must catch that type; the message is the fixed prefix plus the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
