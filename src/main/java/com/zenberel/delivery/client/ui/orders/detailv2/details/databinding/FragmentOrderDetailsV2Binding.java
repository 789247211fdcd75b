// View binding for res/layout/fragment_order_details_v2.xml, written in the style of the generated bindings.
package com.zenberel.delivery.client.ui.orders.detailv2.details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import com.zenberel.delivery.client.ui.utils.expandable.ExpandableLayout;

/**
 * Holds direct references to the views of the order details layout, looked up once by bind so
 * callers avoid repeated findViewById calls. Every public field is final and non-null, because
 * bind builds an instance only after all forty lookups succeed and otherwise throws before any
 * binding exists. Use inflate to create the views and bind them in one step, or bind when the view
 * tree already exists.
 */
public final class FragmentOrderDetailsV2Binding implements ViewBinding {
  /**
   * The layout's root is not looked up; it is cast from the view passed to bind, so the root
   * element must be a FrameLayout.
   */
  private final FrameLayout rootView;
  /**
   * A plain View: bind only needs the id to exist, so any view class in the layout fits this
   * field.
   */
  public final View topBlockBorder;
  /**
   * The TextView fields accept any TextView subclass. Button is one, so a Button in the layout
   * still binds to a TextView field, but a TextView bound to a Button field throws.
   */
  public final TextView orderId;
  public final TextView labelText;
  public final TextView returnBadge;
  public final TextView orderCourierArrivalTime;
  public final TextView orderAddress;
  public final ImageView nextPointIcon;
  public final ImageView courierImage;
  public final ImageView courierDeafMute;
  public final TextView courierLabel;
  public final TextView courierName;
  public final TextView courierPhone;
  public final ImageView copyCourierPhoneButton;
  public final TextView courierTipsAndRate;
  public final TextView courierNotAssignedLabel;
  public final TextView foundCouriersLabel;
  /**
   * Layout-typed fields such as this LinearLayout give access to the container only; its children
   * are not bound here.
   */
  public final LinearLayout courierAssignmentPhotosLayout;
  public final TextView willAssignCourierLabel;
  public final TextView courierAssignmentPrecision;
  /**
   * callButton, whatsappButton and the other Button fields are typed Button, so the matching
   * layout elements must be Button or a subclass.
   */
  public final Button callButton;
  /**
   * Views named as spaces are bound like all the others, so removing one from the layout makes
   * bind fail.
   */
  public final View callAndWhatsappSpace;
  public final Button whatsappButton;
  public final Button rateCourierButton;
  public final Button repeatButton;
  public final Button editButton;
  /**
   * additionalActionsButton and copyCourierPhoneButton are typed ImageView, not Button, so the
   * layout elements with these ids must be ImageViews.
   */
  public final ImageView additionalActionsButton;
  public final View buttonsBottomSpace;
  public final Button downloadDocumentsButton;
  public final ProgressBar documentsProgressBar;
  public final View downloadAndLinkSpace;
  public final Button shareTrackingLinkButton;
  /**
   * Both RecyclerView fields are found but left without an adapter or layout manager; setting
   * those is up to the code that uses the binding.
   */
  public final RecyclerView addressList;
  public final TextView orderPrice;
  public final LinearLayout expandDetailsHeader;
  public final TextView noteText;
  public final ImageView mapImage;
  /**
   * ExpandableLayout is the app's own class from ui.utils.expandable, so the element with this id
   * must be that class or a subclass.
   */
  public final ExpandableLayout expandableOrderInfo;
  public final RecyclerView photosList;
  public final View bottomSheetModeSpace;
  /**
   * The scroll container is the last lookup in bind, so if several ids are missing, the error
   * names an earlier one and never this.
   */
  public final NestedScrollView scrollView;

  /**
   * Private, so instances come only from bind. The parameter order matches the field list and the
   * argument list at the end of bind.
   */
  private FragmentOrderDetailsV2Binding(FrameLayout rootView, View topBlockBorder, TextView orderId, TextView labelText, TextView returnBadge, TextView orderCourierArrivalTime, TextView orderAddress, ImageView nextPointIcon, ImageView courierImage, ImageView courierDeafMute, TextView courierLabel, TextView courierName, TextView courierPhone, ImageView copyCourierPhoneButton, TextView courierTipsAndRate, TextView courierNotAssignedLabel, TextView foundCouriersLabel, LinearLayout courierAssignmentPhotosLayout, TextView willAssignCourierLabel, TextView courierAssignmentPrecision, Button callButton, View callAndWhatsappSpace, Button whatsappButton, Button rateCourierButton, Button repeatButton, Button editButton, ImageView additionalActionsButton, View buttonsBottomSpace, Button downloadDocumentsButton, ProgressBar documentsProgressBar, View downloadAndLinkSpace, Button shareTrackingLinkButton, RecyclerView addressList, TextView orderPrice, LinearLayout expandDetailsHeader, TextView noteText, ImageView mapImage, ExpandableLayout expandableOrderInfo, RecyclerView photosList, View bottomSheetModeSpace, NestedScrollView scrollView) {
    this.rootView = rootView;
    this.topBlockBorder = topBlockBorder;
    this.orderId = orderId;
    this.labelText = labelText;
    this.returnBadge = returnBadge;
    this.orderCourierArrivalTime = orderCourierArrivalTime;
    this.orderAddress = orderAddress;
    this.nextPointIcon = nextPointIcon;
    this.courierImage = courierImage;
    this.courierDeafMute = courierDeafMute;
    this.courierLabel = courierLabel;
    this.courierName = courierName;
    this.courierPhone = courierPhone;
    this.copyCourierPhoneButton = copyCourierPhoneButton;
    this.courierTipsAndRate = courierTipsAndRate;
    this.courierNotAssignedLabel = courierNotAssignedLabel;
    this.foundCouriersLabel = foundCouriersLabel;
    this.courierAssignmentPhotosLayout = courierAssignmentPhotosLayout;
    this.willAssignCourierLabel = willAssignCourierLabel;
    this.courierAssignmentPrecision = courierAssignmentPrecision;
    this.callButton = callButton;
    this.callAndWhatsappSpace = callAndWhatsappSpace;
    this.whatsappButton = whatsappButton;
    this.rateCourierButton = rateCourierButton;
    this.repeatButton = repeatButton;
    this.editButton = editButton;
    this.additionalActionsButton = additionalActionsButton;
    this.buttonsBottomSpace = buttonsBottomSpace;
    this.downloadDocumentsButton = downloadDocumentsButton;
    this.documentsProgressBar = documentsProgressBar;
    this.downloadAndLinkSpace = downloadAndLinkSpace;
    this.shareTrackingLinkButton = shareTrackingLinkButton;
    this.addressList = addressList;
    this.orderPrice = orderPrice;
    this.expandDetailsHeader = expandDetailsHeader;
    this.noteText = noteText;
    this.mapImage = mapImage;
    this.expandableOrderInfo = expandableOrderInfo;
    this.photosList = photosList;
    this.bottomSheetModeSpace = bottomSheetModeSpace;
    this.scrollView = scrollView;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. With no parent, LayoutInflater has nothing to build
   * layout params from, so the new root gets none.
   */
  public static FragmentOrderDetailsV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent requires a non-null parent, because parent.addView is called on it directly.
   */
  public static FragmentOrderDetailsV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only supplies layout params for the root.
    // The view is added by hand afterwards, which keeps the inflated root, not the parent, as the
    // value passed on.
    View root = inflater.inflate(R.layout.fragment_order_details_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so if an id is missing, the exception is
    // thrown after the root may already be in the parent.
    return bind(root);
  }

  /**
   * Looks up each required id in layout order with ViewBindings.findChildViewById, which searches
   * the children of rootView but not rootView itself. The first id that finds nothing ends the
   * search and makes bind throw; otherwise every view found goes into a new binding.
   */
  public static FragmentOrderDetailsV2Binding bind(View rootView) {
    // Holds the id being looked up and is updated before each lookup, so after a break it names
    // the view that was missing.
    int id;
    // A labeled block: break missingId skips the remaining lookups and the return, and continues
    // at the error report below.
    missingId: {
      id = R.id.topBlockBorder;
      // The generic result is cast to the declared type at this assignment, so a view with the
      // right id but an unrelated class throws ClassCastException here.
      View topBlockBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBlockBorder == null) {
        break missingId;
      }
      id = R.id.orderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }
      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.returnBadge;
      TextView returnBadge = ViewBindings.findChildViewById(rootView, id);
      if (returnBadge == null) {
        break missingId;
      }
      id = R.id.orderCourierArrivalTime;
      TextView orderCourierArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (orderCourierArrivalTime == null) {
        break missingId;
      }
      id = R.id.orderAddress;
      TextView orderAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderAddress == null) {
        break missingId;
      }
      id = R.id.nextPointIcon;
      ImageView nextPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextPointIcon == null) {
        break missingId;
      }
      id = R.id.courierImage;
      ImageView courierImage = ViewBindings.findChildViewById(rootView, id);
      if (courierImage == null) {
        break missingId;
      }
      id = R.id.courierDeafMute;
      ImageView courierDeafMute = ViewBindings.findChildViewById(rootView, id);
      if (courierDeafMute == null) {
        break missingId;
      }
      id = R.id.courierLabel;
      TextView courierLabel = ViewBindings.findChildViewById(rootView, id);
      if (courierLabel == null) {
        break missingId;
      }
      id = R.id.courierName;
      TextView courierName = ViewBindings.findChildViewById(rootView, id);
      if (courierName == null) {
        break missingId;
      }
      id = R.id.courierPhone;
      TextView courierPhone = ViewBindings.findChildViewById(rootView, id);
      if (courierPhone == null) {
        break missingId;
      }
      id = R.id.copyCourierPhoneButton;
      ImageView copyCourierPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (copyCourierPhoneButton == null) {
        break missingId;
      }
      id = R.id.courierTipsAndRate;
      TextView courierTipsAndRate = ViewBindings.findChildViewById(rootView, id);
      if (courierTipsAndRate == null) {
        break missingId;
      }
      id = R.id.courierNotAssignedLabel;
      TextView courierNotAssignedLabel = ViewBindings.findChildViewById(rootView, id);
      if (courierNotAssignedLabel == null) {
        break missingId;
      }
      id = R.id.foundCouriersLabel;
      TextView foundCouriersLabel = ViewBindings.findChildViewById(rootView, id);
      if (foundCouriersLabel == null) {
        break missingId;
      }
      id = R.id.courierAssignmentPhotosLayout;
      LinearLayout courierAssignmentPhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (courierAssignmentPhotosLayout == null) {
        break missingId;
      }
      id = R.id.willAssignCourierLabel;
      TextView willAssignCourierLabel = ViewBindings.findChildViewById(rootView, id);
      if (willAssignCourierLabel == null) {
        break missingId;
      }
      id = R.id.courierAssignmentPrecision;
      TextView courierAssignmentPrecision = ViewBindings.findChildViewById(rootView, id);
      if (courierAssignmentPrecision == null) {
        break missingId;
      }
      id = R.id.callButton;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }
      id = R.id.callAndWhatsappSpace;
      View callAndWhatsappSpace = ViewBindings.findChildViewById(rootView, id);
      if (callAndWhatsappSpace == null) {
        break missingId;
      }
      id = R.id.whatsappButton;
      Button whatsappButton = ViewBindings.findChildViewById(rootView, id);
      // For example, if the layout lacks whatsappButton, the twenty-one lookups before it succeed,
      // id is set to R.id.whatsappButton, this lookup returns null, and the break reports that
      // name.
      if (whatsappButton == null) {
        break missingId;
      }
      id = R.id.rateCourierButton;
      Button rateCourierButton = ViewBindings.findChildViewById(rootView, id);
      if (rateCourierButton == null) {
        break missingId;
      }
      id = R.id.repeatButton;
      Button repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }
      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }
      id = R.id.additionalActionsButton;
      ImageView additionalActionsButton = ViewBindings.findChildViewById(rootView, id);
      if (additionalActionsButton == null) {
        break missingId;
      }
      id = R.id.buttonsBottomSpace;
      View buttonsBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBottomSpace == null) {
        break missingId;
      }
      id = R.id.downloadDocumentsButton;
      Button downloadDocumentsButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadDocumentsButton == null) {
        break missingId;
      }
      id = R.id.documentsProgressBar;
      ProgressBar documentsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (documentsProgressBar == null) {
        break missingId;
      }
      id = R.id.downloadAndLinkSpace;
      View downloadAndLinkSpace = ViewBindings.findChildViewById(rootView, id);
      if (downloadAndLinkSpace == null) {
        break missingId;
      }
      id = R.id.shareTrackingLinkButton;
      Button shareTrackingLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (shareTrackingLinkButton == null) {
        break missingId;
      }
      id = R.id.addressList;
      // Lookups for the lists follow the same rule as the rest, so a layout without addressList
      // makes bind throw at this point.
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }
      id = R.id.orderPrice;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }
      id = R.id.expandDetailsHeader;
      LinearLayout expandDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (expandDetailsHeader == null) {
        break missingId;
      }
      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }
      id = R.id.mapImage;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }
      id = R.id.expandableOrderInfo;
      // The custom ExpandableLayout is found the same way as platform views: findChildViewById
      // matches only the id, and the class is checked at the assignment.
      ExpandableLayout expandableOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (expandableOrderInfo == null) {
        break missingId;
      }
      id = R.id.photosList;
      RecyclerView photosList = ViewBindings.findChildViewById(rootView, id);
      if (photosList == null) {
        break missingId;
      }
      id = R.id.bottomSheetModeSpace;
      View bottomSheetModeSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetModeSpace == null) {
        break missingId;
      }
      // This is the last lookup; after it, no break can occur.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      // Reached only when all forty lookups found a view. The root cast assumes a FrameLayout root
      // and throws ClassCastException otherwise.
      return new FragmentOrderDetailsV2Binding((FrameLayout) rootView, topBlockBorder, orderId, labelText, returnBadge, orderCourierArrivalTime, orderAddress, nextPointIcon, courierImage, courierDeafMute, courierLabel, courierName, courierPhone, copyCourierPhoneButton, courierTipsAndRate, courierNotAssignedLabel, foundCouriersLabel, courierAssignmentPhotosLayout, willAssignCourierLabel, courierAssignmentPrecision, callButton, callAndWhatsappSpace, whatsappButton, rateCourierButton, repeatButton, editButton, additionalActionsButton, buttonsBottomSpace, downloadDocumentsButton, documentsProgressBar, downloadAndLinkSpace, shareTrackingLinkButton, addressList, orderPrice, expandDetailsHeader, noteText, mapImage, expandableOrderInfo, photosList, bottomSheetModeSpace, scrollView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // orderPrice gives a message ending in id/orderPrice.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, and the exception carries the resolved name rather than
    // the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
