/*
 * Wraps a layout whose root is itself a TextView, so no child lookups are needed: bind checks for
 * null and casts the root, and inflate feeds the new view into bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

public final class SimpleTextBinding implements ViewBinding {
   @NonNull
   private final TextView rootView;

   private SimpleTextBinding(@NonNull TextView rootView) {
     this.rootView = rootView;
   }

   @Override
   @NonNull
   public TextView getRoot() {
     return rootView;
   }

   @NonNull
   public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
     View root = inflater.inflate(LayoutIds.simple_text, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static SimpleTextBinding bind(@NonNull View rootView) {
     // This explicit check throws an exception named rootView before the cast is reached. A
     // non-null root that is not a TextView throws ClassCastException instead.
     if (rootView == null) {
       throw new NullPointerException("rootView");
     }

     return new SimpleTextBinding((TextView) rootView);
   }
}
