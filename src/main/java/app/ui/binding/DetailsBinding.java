/*
 * Binds the details layout: a LinearLayout root holding eighteen named child views, which are
 * fourteen TextViews, two LinearLayout sections, an ImageView and a divider View. inflate builds
 * the view tree under the parent without attaching it, optionally adds it, then hands it to bind.
 * bind resolves every child by resource id and either returns a fully populated binding or throws.
 * Each public field is final and set once in the private constructor, so callers read the views
 * from the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class DetailsBinding implements ViewBinding {
  private final LinearLayout root;

  public final TextView addressNumberTextView;

  public final TextView addressTextView;

  public final TextView buyoutAmountTextView;

  public final TextView contactPersonNameTextView;

  public final LinearLayout contactlessDeliveryContainer;

  public final TextView contactlessDeliveryLabel;

  public final ImageView icon;

  public final TextView deliveryTimeTextView;

  public final View divider;

  public final TextView insuranceTextView;

  public final TextView invisibleMileNavigationInstructionsView;

  public final TextView orderIdTextView;

  public final TextView orderNoteTextView;

  public final LinearLayout orderPaymentHereLL;

  public final TextView orderPaymentHereNoteTextView;

  public final TextView phoneTextView;

  public final TextView revenueTextView;

  public final TextView weightTextView;

  /**
   * Parameters arrive in bind's lookup order and map to fields by position, so label2 becomes
   * addressTextView and section becomes orderPaymentHereLL. Reordering either the arguments or the
   * assignments swaps views of the same type without any error.
   */
  private DetailsBinding(LinearLayout root, TextView label1, TextView label2, TextView label3,
      TextView label4, LinearLayout row, TextView label5, ImageView icon, TextView label6,
      View divider, TextView label7, TextView label8, TextView label9, TextView label10,
      LinearLayout section, TextView label11, TextView label12, TextView label13, TextView label14) {
    this.root = root;
    this.addressNumberTextView = label1;
    this.addressTextView = label2;
    this.buyoutAmountTextView = label3;
    this.contactPersonNameTextView = label4;
    this.contactlessDeliveryContainer = row;
    this.contactlessDeliveryLabel = label5;
    this.icon = icon;
    this.deliveryTimeTextView = label6;
    this.divider = divider;
    this.insuranceTextView = label7;
    this.invisibleMileNavigationInstructionsView = label8;
    this.orderIdTextView = label9;
    this.orderNoteTextView = label10;
    this.orderPaymentHereLL = section;
    this.orderPaymentHereNoteTextView = label11;
    this.phoneTextView = label12;
    this.revenueTextView = label13;
    this.weightTextView = label14;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Resolves the eighteen children in a fixed order inside the missingId block. Each lookup first
   * stores its id in id, so when a lookup returns null the break leaves id pointing at that view.
   * For example, if the first six are found and ResourceIds.detailsIcon is absent, the exception
   * message names detailsIcon and no later id is tried.
   */
  public static DetailsBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      // The view stored as addressTextView is found under ResourceIds.heading; a change to that id
      // in the layout must be matched here.
      id = ResourceIds.heading;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = ResourceIds.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = ResourceIds.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = ResourceIds.row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = ResourceIds.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = ResourceIds.detailsIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.label6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.label7;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = ResourceIds.label8;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = ResourceIds.label9;
      TextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = ResourceIds.label10;
      TextView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = ResourceIds.section;
      LinearLayout section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = ResourceIds.label11;
      TextView label11 = ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = ResourceIds.label12;
      TextView label12 = ViewBindings.findChildViewById(rootView, id);
      if (label12 == null) {
        break missingId;
      }

      id = ResourceIds.label13;
      TextView label13 = ViewBindings.findChildViewById(rootView, id);
      if (label13 == null) {
        break missingId;
      }

      id = ResourceIds.label14;
      TextView label14 = ViewBindings.findChildViewById(rootView, id);
      if (label14 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails with
      // ClassCastException even when every child was found.
      return new DetailsBinding((LinearLayout) rootView, label1, label2, label3, label4, row, label5, icon, label6, divider, label7, label8, label9, label10, section, label11, label12, label13, label14);
    }
    // Reached only through a break, so id always holds the id of the first missing child;
    // getResourceName turns it into a readable name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static DetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters. Attaching
    // is done separately by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
