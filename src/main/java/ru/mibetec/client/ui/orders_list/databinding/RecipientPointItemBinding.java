/*
 * Binds the recipient_point_item layout: a ConstraintLayout root with a guideline, a linear
 * content container and three text views for number, status and address. inflate builds the view
 * tree and passes it to bind. bind resolves each child by id in a fixed order and either returns
 * the filled holder or throws at the first id it cannot find. The public final fields let callers
 * read the views directly once the binding exists.
 */
package ru.mibetec.client.ui.orders_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the recipient_point_item layout.
 */
public final class RecipientPointItemBinding implements ViewBinding {
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  public final androidx.constraintlayout.widget.Guideline paddingGl;

  public final android.widget.LinearLayout contentContainer;

  public final android.widget.TextView numberTextView;

  public final android.widget.TextView statusTextView;

  public final android.widget.TextView addressTextView;

  private RecipientPointItemBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.widget.Guideline paddingGl, android.widget.LinearLayout contentContainer, android.widget.TextView numberTextView, android.widget.TextView statusTextView, android.widget.TextView addressTextView) {
    this.rootView = rootView;
    this.paddingGl = paddingGl;
    this.contentContainer = contentContainer;
    this.numberTextView = numberTextView;
    this.statusTextView = statusTextView;
    this.addressTextView = addressTextView;
  }

  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecipientPointItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecipientPointItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so addView below is the only attach and happens
    // at most once. With attachToParent true and parent null, that addView call fails.
    View root = inflater.inflate(R.layout.recipient_point_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecipientPointItemBinding bind(View rootView) {
    int id;
    // Lookups run in field order, and the block is left at the first miss. If both padding_gl and
    // status_text_view are absent, id still holds padding_gl, so the message names padding_gl.
    missingId: {
      id = R.id.padding_gl;
      androidx.constraintlayout.widget.Guideline paddingGl = ViewBindings.findChildViewById(rootView, id);
      if (paddingGl == null) {
        break missingId;
      }
      id = R.id.content_container;
      android.widget.LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.number_text_view;
      android.widget.TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }
      id = R.id.status_text_view;
      android.widget.TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }
      id = R.id.address_text_view;
      android.widget.TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }
      // The layout's root must be a ConstraintLayout. Any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new RecipientPointItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, paddingGl, contentContainer, numberTextView, statusTextView, addressTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
