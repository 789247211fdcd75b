/*
 * Gives typed, final references to the views of the list_item layout. inflate builds the tree
 * detached, attaches it to parent only when asked, and passes it to bind. bind looks up six
 * children in a fixed order and then reuses the root itself as the container field. A missing
 * child aborts with an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ListItemBinding2 implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final ImageView leftIcon;

   @NonNull
   public final ImageView rightIcon;

   @NonNull
   public final TextView valueText;

   @NonNull
   public final LinearLayout buttonRow;

   @NonNull
   public final TextView captionText;

   @NonNull
   public final ConstraintLayout container;

   private ListItemBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
       @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView valueText,
       @NonNull LinearLayout buttonRow, @NonNull TextView captionText,
       @NonNull ConstraintLayout container) {
     this.rootView = rootView;
     this.titleText = titleText;
     this.leftIcon = leftIcon;
     this.rightIcon = rightIcon;
     this.valueText = valueText;
     this.buttonRow = buttonRow;
     this.captionText = captionText;
     this.container = container;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
     // With attachToParent false the parent may be null. With true it must be non-null, because
     // addView is called on it.
     View root = inflater.inflate(LayoutIds.list_item, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ListItemBinding2 bind(@NonNull View rootView) {
     int id;
     // Leaves the block with the id of the first required view that is not found.
     missingId: {
       // Each id is written before its lookup, so a break leaves it naming the view that was not
       // found. If both icons are missing, left_icon is reported.
       id = ResourceIds.list_item_title_text;
       TextView titleText = ViewBindings.findChildViewById(rootView, id);
       if (titleText == null) {
         break missingId;
       }

       id = ResourceIds.left_icon;
       ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
       if (leftIcon == null) {
         break missingId;
       }

       id = ResourceIds.right_icon;
       ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
       if (rightIcon == null) {
         break missingId;
       }

       id = ResourceIds.value_text;
       TextView valueText = ViewBindings.findChildViewById(rootView, id);
       if (valueText == null) {
         break missingId;
       }

       id = ResourceIds.button_row;
       LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
       if (buttonRow == null) {
         break missingId;
       }

       id = ResourceIds.caption_text;
       TextView captionText = ViewBindings.findChildViewById(rootView, id);
       if (captionText == null) {
         break missingId;
       }

       // The cast comes after all six lookups, so a root that is not a ConstraintLayout throws
       // ClassCastException only when every child was found.
       ConstraintLayout container = (ConstraintLayout) rootView;

       return new ListItemBinding2((ConstraintLayout) rootView, titleText, leftIcon, rightIcon,
           valueText, buttonRow, captionText, container);
     }
     // Turns the int id into its resource name for the message. The exception type is
     // NullPointerException even though the cause is a missing view.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
