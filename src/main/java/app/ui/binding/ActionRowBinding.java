/*
 * Gives typed, final references to the views of the action_row layout. inflate builds the view
 * tree without attaching it, adds it to the parent only when asked, then passes it to bind. bind
 * looks up each required child by id and either returns a binding or throws an exception naming
 * the first id it could not find. The private constructor is called only from bind, so its fields
 * are set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ActionRowBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final ImageView iconImage;

   @NonNull
   public final ConstraintLayout actionLayout;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final Button actionButton;

   @NonNull
   public final TextView footerText;

   private ActionRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
       @NonNull ImageView iconImage, @NonNull ConstraintLayout actionLayout,
       @NonNull TextView subtitleText, @NonNull Button actionButton, @NonNull TextView footerText) {
     this.rootView = rootView;
     this.titleText = titleText;
     this.iconImage = iconImage;
     this.actionLayout = actionLayout;
     this.subtitleText = subtitleText;
     this.actionButton = actionButton;
     this.footerText = footerText;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActionRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
     // Passing parent with false lets the parent supply layout params without attaching the view.
     // addView then attaches it by hand, so attachToParent true needs a non-null parent, and a
     // view added there stays attached even if bind then throws.
     View root = inflater.inflate(LayoutIds.action_row, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActionRowBinding bind(@NonNull View rootView) {
     int id;
     // Leaves the block with the id of the first required view that is not found.
     missingId: {
       // Each id is stored before its lookup so that, after a break, it still names the missing
       // view. If the title and the button are both absent, the title id is reported.
       id = ResourceIds.action_row_title_text;
       TextView titleText = ViewBindings.findChildViewById(rootView, id);
       if (titleText == null) {
         break missingId;
       }

       id = ResourceIds.icon_image;
       ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
       if (iconImage == null) {
         break missingId;
       }

       // A root that is not a ConstraintLayout throws ClassCastException here, and only after the
       // title and icon checks have passed.
       ConstraintLayout actionLayout = (ConstraintLayout) rootView;

       id = ResourceIds.action_row_subtitle_text;
       TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
       if (subtitleText == null) {
         break missingId;
       }

       id = ResourceIds.action_row_button;
       Button actionButton = ViewBindings.findChildViewById(rootView, id);
       if (actionButton == null) {
         break missingId;
       }

       id = ResourceIds.action_row_footer_text;
       TextView footerText = ViewBindings.findChildViewById(rootView, id);
       if (footerText == null) {
         break missingId;
       }

       return new ActionRowBinding((ConstraintLayout) rootView, titleText, iconImage, actionLayout,
           subtitleText, actionButton, footerText);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
