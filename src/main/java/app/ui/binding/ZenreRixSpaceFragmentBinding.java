/*
 * Binds the compose_order_space_fragment layout, whose root is a LinearLayout, to four plain view
 * fields, each of which bind requires, so callers can reach them directly. inflate creates the
 * tree and passes it to bind, which checks each id in order and throws NullPointerException naming
 * the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ZenreRixSpaceFragmentBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final View topDivider;
   public final View bottomDivider;
   /** The coloured strip that fills the block. */
   public final View color;
   /** The optional coloured bar at the start of the block. */
   public final View marginStart;

   private ZenreRixSpaceFragmentBinding(LinearLayout rootView, View topDivider, View bottomDivider,
                                        View color, View marginStart) {
      this.rootView = rootView;
      this.topDivider = topDivider;
      this.bottomDivider = bottomDivider;
      this.color = color;
      this.marginStart = marginStart;
   }

   /**
    * None of the four lookups casts, so any widget under these ids is accepted. The only type
    * check is the root cast to LinearLayout in the return statement, which runs after all four
    * views are found and throws ClassCastException for any other root class.
    */
   public static ZenreRixSpaceFragmentBinding bind(View rootView) {
      // Each lookup updates id so that the failing view can be reported below
      int id = ResourceIds.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider != null) {
         id = ResourceIds.bottom_divider;
         View bottomDivider = ViewBindings.findChildViewById(rootView, id);
         if (bottomDivider != null) {
            id = ResourceIds.space_color;
            View color = ViewBindings.findChildViewById(rootView, id);
            if (color != null) {
               id = ResourceIds.space_margin_start;
               View marginStart = ViewBindings.findChildViewById(rootView, id);
               if (marginStart != null) {
                  return new ZenreRixSpaceFragmentBinding((LinearLayout) rootView, topDivider, bottomDivider,
                          color, marginStart);
               }
            }
         }
      }
      // id still holds the lookup that failed.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ZenreRixSpaceFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // parent only supplies layout parameters here, and attaching is done by addView below. A
      // missing view therefore throws only after the root is already attached.
      View root = inflater.inflate(LayoutIds.compose_order_space_fragment, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
