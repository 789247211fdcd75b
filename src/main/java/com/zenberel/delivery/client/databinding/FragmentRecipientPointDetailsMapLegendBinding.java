/*
 * Binds the five views of the fragment_recipient_point_details_map_legend layout, a back button,
 * subtitle and title texts, a RecyclerView and a footer text, to final fields. Both inflate
 * overloads inflate the layout and call bind. bind resolves each id in order and throws at the
 * first view it cannot find. Because instances are built only from checked views, no field of a
 * returned binding is null.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_recipient_point_details_map_legend layout.
 */
public final class FragmentRecipientPointDetailsMapLegendBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it is the view handed to bind, cast to LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageButton backButton;
  public final TextView subtitleText;
  public final TextView titleText;
  public final RecyclerView itemList;
  public final TextView footerText;

  private FragmentRecipientPointDetailsMapLegendBinding(LinearLayout rootView, ImageButton backButton, TextView subtitleText, TextView titleText, RecyclerView itemList, TextView footerText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.itemList = itemList;
    this.footerText = footerText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRecipientPointDetailsMapLegendBinding inflate(LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * The view is attached with addView only after inflation; attachToParent true with a null parent
   * throws at that call.
   */
  public static FragmentRecipientPointDetailsMapLegendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recipient_point_details_map_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRecipientPointDetailsMapLegendBinding bind(View rootView) {
    int id;
    // A failed search breaks out of this block with id still holding that search's id, which the
    // error code below reports.
    missingId: {
      // The layout uses snake_case ids such as back_button, while the fields are camelCase;
      // renaming an id in the layout means changing the R.id constant here.
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // The subtitle is looked up before the title, so if both are missing the error names
      // subtitle_text.
      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }
      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new FragmentRecipientPointDetailsMapLegendBinding((LinearLayout) rootView, backButton, subtitleText, titleText, itemList, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
