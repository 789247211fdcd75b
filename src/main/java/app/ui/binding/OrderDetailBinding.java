/*
 * Gives typed, final references to the views of the order_detail layout, whose root is a
 * SupportScrollView. inflate builds the tree detached, attaches it to parent only when asked, and
 * passes it to bind. bind searches for fifty required children in a fixed order and fills
 * scrollView by casting the root. It stops at the first child it cannot find and throws an
 * exception naming that id. The private constructor is called only from bind, after every lookup
 * has returned a view, so no field of a returned binding is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zenberel.delivery.client.ui.orders.detailv2.views.CenteredButton;
import com.zenberel.delivery.client.ui.utils.expandable.ExpandableLayout;

import ru.mibetec.base.ui.views.SupportScrollView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class OrderDetailBinding implements ViewBinding {
   @NonNull
   private final SupportScrollView rootView;

   /**
    * findChildViewById returns a generic type. If the view with this id is not a CenteredButton,
    * the assignment in bind throws ClassCastException rather than breaking out with the missing-id
    * message.
    */
   @NonNull
   public final CenteredButton actionButton;

   /**
    * bind only locates this list and attaches no adapter, so whatever it shows must be supplied by
    * the caller.
    */
   @NonNull
   public final RecyclerView itemsList;

   @NonNull
   public final FlexboxLayout tagsContainer;

   /**
    * Space views are required like any other view: a layout without this id fails bind just as a
    * missing button would.
    */
   @NonNull
   public final Space spacerTop;

   @NonNull
   public final Space spacerMiddle;

   @NonNull
   public final Space spacerBottom;

   @NonNull
   public final CenteredButton secondaryButton;

   /**
    * Typed as ImageButton, so the view with close_button must be an ImageButton or a subclass, or
    * bind throws ClassCastException.
    */
   @NonNull
   public final ImageButton closeButton;

   @NonNull
   public final ImageView statusIcon;

   @NonNull
   public final ImageView avatarImage;

   @NonNull
   public final LinearLayout footerLayout;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView subtitleText;

   /**
    * Declared as plain View, so any view class with this id is accepted and only its presence is
    * checked.
    */
   @NonNull
   public final View dividerTop;

   @NonNull
   public final ImageView arrowImage;

   @NonNull
   public final ImageView logoImage;

   @NonNull
   public final ConstraintLayout headerLayout;

   @NonNull
   public final TextView priceText;

   @NonNull
   public final TextView dateText;

   @NonNull
   public final TextView addressText;

   @NonNull
   public final TextView phoneText;

   @NonNull
   public final ConstraintLayout contactLayout;

   @NonNull
   public final TextView commentText;

   @NonNull
   public final View dividerMiddle;

   @NonNull
   public final ConstraintLayout detailsLayout;

   @NonNull
   public final SupportScrollView scrollView;

   /**
    * bind changes neither the visibility nor the progress of this bar or of any other view. Their
    * starting state comes from the layout.
    */
   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final Space spacerEnd;

   @NonNull
   public final CenteredButton cancelButton;

   @NonNull
   public final CenteredButton confirmButton;

   @NonNull
   public final ImageView mapImage;

   @NonNull
   public final ConstraintLayout mapLayout;

   @NonNull
   public final ExpandableLayout expandableSection;

   @NonNull
   public final TextView etaText;

   @NonNull
   public final ImageView routeImage;

   @NonNull
   public final TextView distanceText;

   @NonNull
   public final TextView durationText;

   @NonNull
   public final ConstraintLayout statusLayout;

   @NonNull
   public final TextView statusText;

   @NonNull
   public final View dividerBottom;

   @NonNull
   public final TextView noteText;

   @NonNull
   public final RecyclerView photosList;

   @NonNull
   public final TextView hintText;

   @NonNull
   public final TextView labelText;

   @NonNull
   public final CenteredButton retryButton;

   /**
    * Eight fields share the CenteredButton type, and each is told apart only by its id. A layout
    * that swaps two of these ids still binds without error.
    */
   @NonNull
   public final CenteredButton reportButton;

   @NonNull
   public final TextView errorText;

   @NonNull
   public final CenteredButton shareButton;

   @NonNull
   public final View overlayView;

   @NonNull
   public final CenteredButton helpButton;

   @NonNull
   public final TextView footerText;

   /**
    * Private, and reached only from bind. Many parameters share a type, such as the TextViews, so
    * swapping two arguments still compiles but binds a field to the wrong view. The argument list
    * in bind must follow this order.
    */
   private OrderDetailBinding(@NonNull SupportScrollView rootView, @NonNull CenteredButton actionButton,
       @NonNull RecyclerView itemsList, @NonNull FlexboxLayout tagsContainer, @NonNull Space spacerTop,
       @NonNull Space spacerMiddle, @NonNull Space spacerBottom, @NonNull CenteredButton secondaryButton,
       @NonNull ImageButton closeButton, @NonNull ImageView statusIcon, @NonNull ImageView avatarImage,
       @NonNull LinearLayout footerLayout, @NonNull TextView titleText, @NonNull TextView subtitleText,
       @NonNull View dividerTop, @NonNull ImageView arrowImage, @NonNull ImageView logoImage,
       @NonNull ConstraintLayout headerLayout, @NonNull TextView priceText, @NonNull TextView dateText,
       @NonNull TextView addressText, @NonNull TextView phoneText, @NonNull ConstraintLayout contactLayout,
       @NonNull TextView commentText, @NonNull View dividerMiddle, @NonNull ConstraintLayout detailsLayout,
       @NonNull SupportScrollView scrollView, @NonNull ProgressBar progressBar, @NonNull Space spacerEnd,
       @NonNull CenteredButton cancelButton, @NonNull CenteredButton confirmButton, @NonNull ImageView mapImage,
       @NonNull ConstraintLayout mapLayout, @NonNull ExpandableLayout expandableSection, @NonNull TextView etaText,
       @NonNull ImageView routeImage, @NonNull TextView distanceText, @NonNull TextView durationText,
       @NonNull ConstraintLayout statusLayout, @NonNull TextView statusText, @NonNull View dividerBottom,
       @NonNull TextView noteText, @NonNull RecyclerView photosList, @NonNull TextView hintText,
       @NonNull TextView labelText, @NonNull CenteredButton retryButton, @NonNull CenteredButton reportButton,
       @NonNull TextView errorText, @NonNull CenteredButton shareButton, @NonNull View overlayView,
       @NonNull CenteredButton helpButton, @NonNull TextView footerText) {
     // The constructor only assigns and checks nothing, relying on bind having rejected nulls.
     // rootView and scrollView receive the same object.
     this.rootView = rootView;
     this.actionButton = actionButton;
     this.itemsList = itemsList;
     this.tagsContainer = tagsContainer;
     this.spacerTop = spacerTop;
     this.spacerMiddle = spacerMiddle;
     this.spacerBottom = spacerBottom;
     this.secondaryButton = secondaryButton;
     this.closeButton = closeButton;
     this.statusIcon = statusIcon;
     this.avatarImage = avatarImage;
     this.footerLayout = footerLayout;
     this.titleText = titleText;
     this.subtitleText = subtitleText;
     this.dividerTop = dividerTop;
     this.arrowImage = arrowImage;
     this.logoImage = logoImage;
     this.headerLayout = headerLayout;
     this.priceText = priceText;
     this.dateText = dateText;
     this.addressText = addressText;
     this.phoneText = phoneText;
     this.contactLayout = contactLayout;
     this.commentText = commentText;
     this.dividerMiddle = dividerMiddle;
     this.detailsLayout = detailsLayout;
     this.scrollView = scrollView;
     this.progressBar = progressBar;
     this.spacerEnd = spacerEnd;
     this.cancelButton = cancelButton;
     this.confirmButton = confirmButton;
     this.mapImage = mapImage;
     this.mapLayout = mapLayout;
     this.expandableSection = expandableSection;
     this.etaText = etaText;
     this.routeImage = routeImage;
     this.distanceText = distanceText;
     this.durationText = durationText;
     this.statusLayout = statusLayout;
     this.statusText = statusText;
     this.dividerBottom = dividerBottom;
     this.noteText = noteText;
     this.photosList = photosList;
     this.hintText = hintText;
     this.labelText = labelText;
     this.retryButton = retryButton;
     this.reportButton = reportButton;
     this.errorText = errorText;
     this.shareButton = shareButton;
     this.overlayView = overlayView;
     this.helpButton = helpButton;
     this.footerText = footerText;
   }

   @Override
   @NonNull
   public SupportScrollView getRoot() {
     // Returns the same object as scrollView. Nothing is looked up here, so the call is cheap to
     // repeat.
     return rootView;
   }

   @NonNull
   public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
     // When a parent is given, it only shapes the layout params here; attaching is done below.
     // With attachToParent true and a null parent, the call fails at addView.
     View root = inflater.inflate(LayoutIds.order_detail, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     // If bind throws, a view already added to parent stays attached.
     return bind(root);
   }

   @NonNull
   public static OrderDetailBinding bind(@NonNull View rootView) {
     // Declared outside the labeled block so that the id of the failed lookup is still in scope
     // after a break.
     int id;
     // Leaves the block with the id of the first required view that is not found.
     missingId: {
       // Each id is assigned before its lookup, so after a break it names the missing view. The
       // order decides what the message reports: with both closeButton and footerText absent,
       // close_button is named.
       id = ResourceIds.action_button;
       CenteredButton actionButton = ViewBindings.findChildViewById(rootView, id);
       if (actionButton == null) {
         break missingId;
       }

       // findChildViewById searches the whole tree below rootView, not only its direct children.
       // Views at any depth are therefore found with a single call.
       id = ResourceIds.items_list;
       RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
       if (itemsList == null) {
         break missingId;
       }

       id = ResourceIds.tags_container;
       FlexboxLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
       if (tagsContainer == null) {
         break missingId;
       }

       id = ResourceIds.spacer_top;
       Space spacerTop = ViewBindings.findChildViewById(rootView, id);
       if (spacerTop == null) {
         break missingId;
       }

       // The three spacers are checked one after another, so a layout that has only spacer_top
       // fails at spacer_middle.
       id = ResourceIds.spacer_middle;
       Space spacerMiddle = ViewBindings.findChildViewById(rootView, id);
       if (spacerMiddle == null) {
         break missingId;
       }

       id = ResourceIds.spacer_bottom;
       Space spacerBottom = ViewBindings.findChildViewById(rootView, id);
       if (spacerBottom == null) {
         break missingId;
       }

       id = ResourceIds.secondary_button;
       CenteredButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
       if (secondaryButton == null) {
         break missingId;
       }

       id = ResourceIds.close_button;
       ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
       if (closeButton == null) {
         break missingId;
       }

       id = ResourceIds.status_icon;
       ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
       if (statusIcon == null) {
         break missingId;
       }

       id = ResourceIds.avatar_image;
       ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
       if (avatarImage == null) {
         break missingId;
       }

       // footer_layout and footer_text are separate lookups far apart in the sequence. A missing
       // footer_text is noticed only after forty-nine other lookups have succeeded.
       id = ResourceIds.footer_layout;
       LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
       if (footerLayout == null) {
         break missingId;
       }

       id = ResourceIds.title_text;
       TextView titleText = ViewBindings.findChildViewById(rootView, id);
       if (titleText == null) {
         break missingId;
       }

       id = ResourceIds.subtitle_text;
       TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
       if (subtitleText == null) {
         break missingId;
       }

       id = ResourceIds.divider_top;
       View dividerTop = ViewBindings.findChildViewById(rootView, id);
       if (dividerTop == null) {
         break missingId;
       }

       id = ResourceIds.arrow_image;
       ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
       if (arrowImage == null) {
         break missingId;
       }

       id = ResourceIds.logo_image;
       ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
       if (logoImage == null) {
         break missingId;
       }

       id = ResourceIds.header_layout;
       ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
       if (headerLayout == null) {
         break missingId;
       }

       id = ResourceIds.price_text;
       TextView priceText = ViewBindings.findChildViewById(rootView, id);
       if (priceText == null) {
         break missingId;
       }

       id = ResourceIds.date_text;
       TextView dateText = ViewBindings.findChildViewById(rootView, id);
       if (dateText == null) {
         break missingId;
       }

       id = ResourceIds.address_text;
       TextView addressText = ViewBindings.findChildViewById(rootView, id);
       if (addressText == null) {
         break missingId;
       }

       id = ResourceIds.phone_text;
       TextView phoneText = ViewBindings.findChildViewById(rootView, id);
       if (phoneText == null) {
         break missingId;
       }

       id = ResourceIds.contact_layout;
       ConstraintLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
       if (contactLayout == null) {
         break missingId;
       }

       id = ResourceIds.comment_text;
       TextView commentText = ViewBindings.findChildViewById(rootView, id);
       if (commentText == null) {
         break missingId;
       }

       id = ResourceIds.divider_middle;
       View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
       if (dividerMiddle == null) {
         break missingId;
       }

       // This is the twenty-fifth lookup, and every lookup before it must succeed for the root
       // cast below to run.
       id = ResourceIds.details_layout;
       ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
       if (detailsLayout == null) {
         break missingId;
       }

       // A root that is not a SupportScrollView throws ClassCastException here, but only after the
       // twenty-five lookups above have succeeded. A missing child among them is reported first.
       SupportScrollView scrollView = (SupportScrollView) rootView;

       // Lookups resume after the cast, and the remaining twenty-five follow the same
       // break-on-null rule.
       id = ResourceIds.progress_bar;
       ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
       if (progressBar == null) {
         break missingId;
       }

       id = ResourceIds.spacer_end;
       Space spacerEnd = ViewBindings.findChildViewById(rootView, id);
       if (spacerEnd == null) {
         break missingId;
       }

       id = ResourceIds.cancel_button;
       CenteredButton cancelButton = ViewBindings.findChildViewById(rootView, id);
       if (cancelButton == null) {
         break missingId;
       }

       id = ResourceIds.confirm_button;
       CenteredButton confirmButton = ViewBindings.findChildViewById(rootView, id);
       if (confirmButton == null) {
         break missingId;
       }

       id = ResourceIds.map_image;
       ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
       if (mapImage == null) {
         break missingId;
       }

       id = ResourceIds.map_layout;
       ConstraintLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
       if (mapLayout == null) {
         break missingId;
       }

       // ExpandableLayout is only located here; bind neither reads nor changes its state.
       id = ResourceIds.expandable_section;
       ExpandableLayout expandableSection = ViewBindings.findChildViewById(rootView, id);
       if (expandableSection == null) {
         break missingId;
       }

       id = ResourceIds.eta_text;
       TextView etaText = ViewBindings.findChildViewById(rootView, id);
       if (etaText == null) {
         break missingId;
       }

       id = ResourceIds.route_image;
       ImageView routeImage = ViewBindings.findChildViewById(rootView, id);
       if (routeImage == null) {
         break missingId;
       }

       id = ResourceIds.distance_text;
       TextView distanceText = ViewBindings.findChildViewById(rootView, id);
       if (distanceText == null) {
         break missingId;
       }

       id = ResourceIds.duration_text;
       TextView durationText = ViewBindings.findChildViewById(rootView, id);
       if (durationText == null) {
         break missingId;
       }

       id = ResourceIds.status_layout;
       ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
       if (statusLayout == null) {
         break missingId;
       }

       id = ResourceIds.status_text;
       TextView statusText = ViewBindings.findChildViewById(rootView, id);
       if (statusText == null) {
         break missingId;
       }

       id = ResourceIds.divider_bottom;
       View dividerBottom = ViewBindings.findChildViewById(rootView, id);
       if (dividerBottom == null) {
         break missingId;
       }

       id = ResourceIds.note_text;
       TextView noteText = ViewBindings.findChildViewById(rootView, id);
       if (noteText == null) {
         break missingId;
       }

       // Like itemsList, this RecyclerView is only located here, and bind attaches no adapter.
       id = ResourceIds.photos_list;
       RecyclerView photosList = ViewBindings.findChildViewById(rootView, id);
       if (photosList == null) {
         break missingId;
       }

       id = ResourceIds.hint_text;
       TextView hintText = ViewBindings.findChildViewById(rootView, id);
       if (hintText == null) {
         break missingId;
       }

       id = ResourceIds.label_text;
       TextView labelText = ViewBindings.findChildViewById(rootView, id);
       if (labelText == null) {
         break missingId;
       }

       id = ResourceIds.retry_button;
       CenteredButton retryButton = ViewBindings.findChildViewById(rootView, id);
       if (retryButton == null) {
         break missingId;
       }

       id = ResourceIds.report_button;
       CenteredButton reportButton = ViewBindings.findChildViewById(rootView, id);
       if (reportButton == null) {
         break missingId;
       }

       id = ResourceIds.error_text;
       TextView errorText = ViewBindings.findChildViewById(rootView, id);
       if (errorText == null) {
         break missingId;
       }

       id = ResourceIds.share_button;
       CenteredButton shareButton = ViewBindings.findChildViewById(rootView, id);
       if (shareButton == null) {
         break missingId;
       }

       // Declared as View, so this lookup fails only when no view has the id and never because of
       // the view's class.
       id = ResourceIds.overlay_view;
       View overlayView = ViewBindings.findChildViewById(rootView, id);
       if (overlayView == null) {
         break missingId;
       }

       id = ResourceIds.help_button;
       CenteredButton helpButton = ViewBindings.findChildViewById(rootView, id);
       if (helpButton == null) {
         break missingId;
       }

       // This is the last lookup; getting past it means all fifty children were found.
       id = ResourceIds.footer_text;
       TextView footerText = ViewBindings.findChildViewById(rootView, id);
       if (footerText == null) {
         break missingId;
       }

       // The root is cast again here, and since the earlier cast succeeded, this one cannot fail.
       // The arguments follow the constructor's parameter order exactly.
       return new OrderDetailBinding((SupportScrollView) rootView, actionButton, itemsList, tagsContainer,
           spacerTop, spacerMiddle, spacerBottom, secondaryButton, closeButton, statusIcon, avatarImage,
           footerLayout, titleText, subtitleText, dividerTop, arrowImage, logoImage, headerLayout,
           priceText, dateText, addressText, phoneText, contactLayout, commentText, dividerMiddle,
           detailsLayout, scrollView, progressBar, spacerEnd, cancelButton, confirmButton, mapImage,
           mapLayout, expandableSection, etaText, routeImage, distanceText, durationText, statusLayout,
           statusText, dividerBottom, noteText, photosList, hintText, labelText, retryButton, reportButton,
           errorText, shareButton, overlayView, helpButton, footerText);
     }
     // getResourceName resolves the int id to the package:type/entry form. It runs only on the
     // failure path, so a successful bind does no name lookups.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
