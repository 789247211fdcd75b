/*
 * Binds the twenty-three views of the fragment_recipient_point_details layout, covering order,
 * status and courier details, call and WhatsApp buttons, and an expandable order-info list, to
 * public final fields. The inflate overloads inflate the layout and delegate to bind, which is
 * also the entry point for a view tree that has already been inflated. bind looks up each view by
 * id in field order and throws on the first one that is missing. Every view is required; there are
 * no optional lookups. Because the constructor is private and receives only checked views, no
 * field of a returned binding is null.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import com.zenberel.delivery.client.ui.utils.expandable.ExpandableLayout;

/**
 * Views of the fragment_recipient_point_details layout.
 */
public final class FragmentRecipientPointDetailsBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it is the LinearLayout passed to bind, not a lookup result.
   */
  private final LinearLayout rootView;

  /**
   * Field order matches both the constructor parameters and the lookup order in bind.
   */
  public final View topBlockBorder;
  public final TextView orderId;
  public final TextView statusLabel;
  public final ImageView courierImage;
  public final ImageView courierDeafMute;
  public final TextView courierLabel;
  public final TextView courierName;
  public final TextView courierPhone;
  public final ImageView copyCourierPhoneButton;
  public final TextView courierNotAssignedLabel;
  public final TextView foundCouriersLabel;
  public final LinearLayout courierAssignmentPhotosLayout;
  public final TextView willAssignCourierLabel;
  public final TextView courierAssignmentPrecision;
  /**
   * callButton, callAndWhatsappSpace and whatsappButton are three separate required lookups, so
   * hiding one at runtime is fine but removing it from the layout makes bind throw.
   */
  public final Button callButton;
  public final View callAndWhatsappSpace;
  public final Button whatsappButton;
  public final LinearLayout expandDetailsHeader;
  public final TextView expandDetailsTitle;
  public final ImageView expandArrow;
  /**
   * expandableOrderInfo, orderInfoList and the header views are bound independently; bind does not
   * check which of them contains another.
   */
  public final ExpandableLayout expandableOrderInfo;
  public final RecyclerView orderInfoList;
  public final View bottomSheetModeSpace;

  /**
   * Private; the twenty-three arguments are positional, so adding a view means keeping this
   * parameter order, the field list and the call in bind in step.
   */
  private FragmentRecipientPointDetailsBinding(LinearLayout rootView, View topBlockBorder, TextView orderId, TextView statusLabel, ImageView courierImage, ImageView courierDeafMute, TextView courierLabel, TextView courierName, TextView courierPhone, ImageView copyCourierPhoneButton, TextView courierNotAssignedLabel, TextView foundCouriersLabel, LinearLayout courierAssignmentPhotosLayout, TextView willAssignCourierLabel, TextView courierAssignmentPrecision, Button callButton, View callAndWhatsappSpace, Button whatsappButton, LinearLayout expandDetailsHeader, TextView expandDetailsTitle, ImageView expandArrow, ExpandableLayout expandableOrderInfo, RecyclerView orderInfoList, View bottomSheetModeSpace) {
    this.rootView = rootView;
    this.topBlockBorder = topBlockBorder;
    this.orderId = orderId;
    this.statusLabel = statusLabel;
    this.courierImage = courierImage;
    this.courierDeafMute = courierDeafMute;
    this.courierLabel = courierLabel;
    this.courierName = courierName;
    this.courierPhone = courierPhone;
    this.copyCourierPhoneButton = copyCourierPhoneButton;
    this.courierNotAssignedLabel = courierNotAssignedLabel;
    this.foundCouriersLabel = foundCouriersLabel;
    this.courierAssignmentPhotosLayout = courierAssignmentPhotosLayout;
    this.willAssignCourierLabel = willAssignCourierLabel;
    this.courierAssignmentPrecision = courierAssignmentPrecision;
    this.callButton = callButton;
    this.callAndWhatsappSpace = callAndWhatsappSpace;
    this.whatsappButton = whatsappButton;
    this.expandDetailsHeader = expandDetailsHeader;
    this.expandDetailsTitle = expandDetailsTitle;
    this.expandArrow = expandArrow;
    this.expandableOrderInfo = expandableOrderInfo;
    this.orderInfoList = orderInfoList;
    this.bottomSheetModeSpace = bottomSheetModeSpace;
  }

  /**
   * Returns the view that was passed to bind, cast to LinearLayout.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static FragmentRecipientPointDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is kept from the inflater and applied afterward with addView, so the parent
   * still supplies layout params; passing true with a null parent throws NullPointerException at
   * addView.
   */
  public static FragmentRecipientPointDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recipient_point_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRecipientPointDetailsBinding bind(View rootView) {
    int id;
    // Each failed lookup leaves its own id in id and breaks out of this block, so the error below
    // names the first missing view in field order, not every missing view.
    missingId: {
      // If the layout has been changed so that topBlockBorder is gone, nothing after it is
      // searched and the error names topBlockBorder.
      id = R.id.topBlockBorder;
      // The search covers descendants of rootView only, so the root itself can never satisfy one
      // of these ids.
      View topBlockBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBlockBorder == null) {
        break missingId;
      }
      id = R.id.orderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }
      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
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
      // The Button type is inferred from the declared local; if the view with this id is not a
      // Button, the assignment fails with a ClassCastException rather than the missing-view error.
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
      if (whatsappButton == null) {
        break missingId;
      }
      id = R.id.expandDetailsHeader;
      LinearLayout expandDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (expandDetailsHeader == null) {
        break missingId;
      }
      id = R.id.expandDetailsTitle;
      TextView expandDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandDetailsTitle == null) {
        break missingId;
      }
      id = R.id.expandArrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }
      id = R.id.expandableOrderInfo;
      ExpandableLayout expandableOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (expandableOrderInfo == null) {
        break missingId;
      }
      id = R.id.orderInfoList;
      RecyclerView orderInfoList = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoList == null) {
        break missingId;
      }
      // Last required lookup; once it succeeds, all twenty-three views are known to be non-null.
      id = R.id.bottomSheetModeSpace;
      View bottomSheetModeSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetModeSpace == null) {
        break missingId;
      }
      // Throws ClassCastException if the root of the inflated layout is not a LinearLayout.
      return new FragmentRecipientPointDetailsBinding((LinearLayout) rootView, topBlockBorder, orderId, statusLabel, courierImage, courierDeafMute, courierLabel, courierName, courierPhone, copyCourierPhoneButton, courierNotAssignedLabel, foundCouriersLabel, courierAssignmentPhotosLayout, willAssignCourierLabel, courierAssignmentPrecision, callButton, callAndWhatsappSpace, whatsappButton, expandDetailsHeader, expandDetailsTitle, expandArrow, expandableOrderInfo, orderInfoList, bottomSheetModeSpace);
    }
    // Converts the numeric id into its resource name, for example package:id/orderId when orderId
    // is missing, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
