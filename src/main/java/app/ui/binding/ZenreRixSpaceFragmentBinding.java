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

   private ZenreRixSpaceFragmentBinding(LinearLayout rootView, View topDivider, View bottomDivider) {
      this.rootView = rootView;
      this.topDivider = topDivider;
      this.bottomDivider = bottomDivider;
   }

   public static ZenreRixSpaceFragmentBinding bind(View rootView) {
      // Each lookup updates id so that the failing view can be reported below
      int id = ResourceIds.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider != null) {
         id = ResourceIds.bottom_divider;
         View bottomDivider = ViewBindings.findChildViewById(rootView, id);
         if (bottomDivider != null) {
            // The root is cast only after both dividers are found, so a root that is not a
            // LinearLayout throws ClassCastException rather than the missing-id message.
            return new ZenreRixSpaceFragmentBinding((LinearLayout) rootView, topDivider, bottomDivider);
         }
      }
      // id still holds the lookup that failed; when both dividers are missing, top_divider is
      // named.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ZenreRixSpaceFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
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
