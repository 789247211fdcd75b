/*
 * Gives typed, final references to the views of the input_form2 layout, whose root is a
 * LinearLayout. inflate builds the tree without attaching it, adds it to parent only when asked,
 * and hands it to bind. bind searches for eleven required children in a fixed order and either
 * returns the binding or throws an exception naming the first id it could not find. The private
 * constructor is called only from bind, after every lookup has returned a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import ru.mibetec.base.ui.views.CustomTextInputLayout;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class InputFormBinding3 implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final RelativeLayout nameRow;

   /**
    * findChildViewById returns a generic type. If the view with this id is of another class, the
    * assignment in bind throws ClassCastException instead of breaking out with the missing-id
    * message.
    */
   @NonNull
   public final FocusAwareEditText inputField;

   @NonNull
   public final CustomTextInputLayout inputLayout;

   @NonNull
   public final TextView hintText;

   @NonNull
   public final TextView errorText;

   @NonNull
   public final RelativeLayout passwordRow;

   @NonNull
   public final TextView labelText;

   @NonNull
   public final TextView helperText;

   @NonNull
   public final RelativeLayout termsRow;

   @NonNull
   public final TextView linkText;

   @NonNull
   public final TextView submitText;

   private InputFormBinding3(@NonNull LinearLayout rootView, @NonNull RelativeLayout nameRow,
       @NonNull FocusAwareEditText inputField, @NonNull CustomTextInputLayout inputLayout,
       @NonNull TextView hintText, @NonNull TextView errorText, @NonNull RelativeLayout passwordRow,
       @NonNull TextView labelText, @NonNull TextView helperText, @NonNull RelativeLayout termsRow,
       @NonNull TextView linkText, @NonNull TextView submitText) {
     this.rootView = rootView;
     this.nameRow = nameRow;
     this.inputField = inputField;
     this.inputLayout = inputLayout;
     this.hintText = hintText;
     this.errorText = errorText;
     this.passwordRow = passwordRow;
     this.labelText = labelText;
     this.helperText = helperText;
     this.termsRow = termsRow;
     this.linkText = linkText;
     this.submitText = submitText;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static InputFormBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
     // The parent is passed only so it can shape the layout params; attaching happens below. With
     // attachToParent true and a null parent, the call fails at addView.
     View root = inflater.inflate(LayoutIds.input_form2, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static InputFormBinding3 bind(@NonNull View rootView) {
     // Declared outside the labeled block so that its last value can still be read after a break.
     int id;
     // Leaves the block with the id of the first required view that is not found.
     missingId: {
       // The lookup order decides which id is reported. If both passwordRow and submitText are
       // missing, the message names password_row.
       id = ResourceIds.name_row;
       RelativeLayout nameRow = ViewBindings.findChildViewById(rootView, id);
       if (nameRow == null) {
         break missingId;
       }

       id = ResourceIds.input_field;
       FocusAwareEditText inputField = ViewBindings.findChildViewById(rootView, id);
       if (inputField == null) {
         break missingId;
       }

       id = ResourceIds.input_layout;
       CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
       if (inputLayout == null) {
         break missingId;
       }

       id = ResourceIds.input_form_hint_text;
       TextView hintText = ViewBindings.findChildViewById(rootView, id);
       if (hintText == null) {
         break missingId;
       }

       id = ResourceIds.input_form_error_text;
       TextView errorText = ViewBindings.findChildViewById(rootView, id);
       if (errorText == null) {
         break missingId;
       }

       id = ResourceIds.password_row;
       RelativeLayout passwordRow = ViewBindings.findChildViewById(rootView, id);
       if (passwordRow == null) {
         break missingId;
       }

       id = ResourceIds.input_form_label_text;
       TextView labelText = ViewBindings.findChildViewById(rootView, id);
       if (labelText == null) {
         break missingId;
       }

       id = ResourceIds.helper_text;
       TextView helperText = ViewBindings.findChildViewById(rootView, id);
       if (helperText == null) {
         break missingId;
       }

       id = ResourceIds.terms_row;
       RelativeLayout termsRow = ViewBindings.findChildViewById(rootView, id);
       if (termsRow == null) {
         break missingId;
       }

       id = ResourceIds.link_text;
       TextView linkText = ViewBindings.findChildViewById(rootView, id);
       if (linkText == null) {
         break missingId;
       }

       id = ResourceIds.submit_text;
       TextView submitText = ViewBindings.findChildViewById(rootView, id);
       if (submitText == null) {
         break missingId;
       }

       // The root is cast to LinearLayout only after all eleven lookups succeed. A root of the
       // wrong type that is also missing a child therefore reports the missing child, not a
       // ClassCastException.
       return new InputFormBinding3((LinearLayout) rootView, nameRow, inputField, inputLayout,
           hintText, errorText, passwordRow, labelText, helperText, termsRow, linkText, submitText);
     }
     // getResourceName turns the stored int id into a name of the form package:type/entry for the
     // message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
