/*
 * Binds the order detail map screen: twelve children under a FrameLayout root, including a
 * fragment container, back and close buttons, a popup with its tail view, a bottom panel, a
 * messages frame and text, and a courier route button. bind resolves them in declaration order and
 * builds the binding only when all are found; otherwise it throws, naming the first missing id.
 * inflate inflates detached and then binds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import ru.mibetec.base.ui.views.ShadowView;

/**
 * Holds the views of the fragment_order_detail_map_v2 layout.
 */
public final class FragmentOrderDetailMapV2Binding implements ViewBinding {
  /**
   * Exposed by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding only holds this reference; filling the container is left to the caller.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout helloPopup;

  @NonNull
  public final TextView mapRefreshedInfoButton;

  /**
   * BottomPanel comes from the base UI package; the id must map to that class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final BottomPanel detailsBottomPanel;

  @NonNull
  public final FrameLayout messagesFrame;

  @NonNull
  public final TextView messagesView;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View popupTail;

  @NonNull
  public final ImageView routeCourierButton;

  @NonNull
  public final ShadowView shadowView;

  /**
   * Thirteen arguments in fixed order. bind must pass them in field order, because the types alone
   * would not catch a swap between views of the same class, such as the two ImageView buttons.
   */
  private FragmentOrderDetailMapV2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull ImageView backButton, @NonNull ImageView closeButton, @NonNull LinearLayout helloPopup, @NonNull TextView mapRefreshedInfoButton, @NonNull BottomPanel detailsBottomPanel, @NonNull FrameLayout messagesFrame, @NonNull TextView messagesView, @NonNull TextView titleText, @NonNull View popupTail, @NonNull ImageView routeCourierButton, @NonNull ShadowView shadowView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.helloPopup = helloPopup;
    this.mapRefreshedInfoButton = mapRefreshedInfoButton;
    this.detailsBottomPanel = detailsBottomPanel;
    this.messagesFrame = messagesFrame;
    this.messagesView = messagesView;
    this.titleText = titleText;
    this.popupTail = popupTail;
    this.routeCourierButton = routeCourierButton;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailMapV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent supplies layout params only.
    View root = inflater.inflate(LayoutIds.fragment_order_detail_map_v2, parent, false);
    // Attaching is done here instead; a null parent with attachToParent true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailMapV2Binding bind(@NonNull View rootView) {
    // Carries the id under lookup; after a break, it identifies the missing view.
    int id;
    missingId: {
      id = ResourceIds.fragmentContainer;
      // Lookups search the root's whole subtree, so each view is found however deeply it is
      // nested.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ResourceIds.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.helloPopup;
      LinearLayout helloPopup = ViewBindings.findChildViewById(rootView, id);
      if (helloPopup == null) {
        break missingId;
      }

      id = ResourceIds.mapRefreshedInfoButton;
      TextView mapRefreshedInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (mapRefreshedInfoButton == null) {
        break missingId;
      }

      id = ResourceIds.detailsBottomPanel;
      BottomPanel detailsBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (detailsBottomPanel == null) {
        break missingId;
      }

      id = ResourceIds.messagesFrame;
      FrameLayout messagesFrame = ViewBindings.findChildViewById(rootView, id);
      if (messagesFrame == null) {
        break missingId;
      }

      id = ResourceIds.messagesView;
      TextView messagesView = ViewBindings.findChildViewById(rootView, id);
      if (messagesView == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.popupTail;
      View popupTail = ViewBindings.findChildViewById(rootView, id);
      if (popupTail == null) {
        break missingId;
      }

      id = ResourceIds.routeCourierButton;
      ImageView routeCourierButton = ViewBindings.findChildViewById(rootView, id);
      if (routeCourierButton == null) {
        break missingId;
      }

      id = ResourceIds.shadowView;
      ShadowView shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // Casting throws ClassCastException unless the root passed in is a FrameLayout.
      return new FragmentOrderDetailMapV2Binding((FrameLayout) rootView, fragmentContainer, backButton, closeButton, helloPopup, mapRefreshedInfoButton, detailsBottomPanel, messagesFrame, messagesView, titleText, popupTail, routeCourierButton, shadowView);
    }
    // Example: if every view up to detailsBottomPanel exists but messagesFrame does not, the
    // message names :id/messagesFrame, and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
