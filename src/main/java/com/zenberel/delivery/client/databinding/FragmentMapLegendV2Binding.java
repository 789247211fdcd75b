/*
 * Binds the fragment_map_legend_v2 layout, whose root is a LinearLayout, to five typed view
 * fields. inflate builds the tree and passes its root to bind. bind resolves the close button,
 * price, description, list and title in that fixed order. It either returns a fully populated
 * instance or throws naming the first id it could not find.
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
 * Views of the fragment_map_legend_v2 layout.
 */
public final class FragmentMapLegendV2Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton closeButton;
  public final TextView priceText;
  public final TextView descriptionText;
  public final RecyclerView list;
  public final TextView titleText;

  private FragmentMapLegendV2Binding(LinearLayout rootView, ImageButton closeButton, TextView priceText, TextView descriptionText, RecyclerView list, TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.list = list;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached.
   */
  public static FragmentMapLegendV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMapLegendV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_legend_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMapLegendV2Binding bind(View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the error path below and skips construction,
    // so reaching the return means all five views are non-null.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The cast requires the view given to bind to be a LinearLayout; that same object becomes
      // getRoot's value.
      return new FragmentMapLegendV2Binding((LinearLayout) rootView, closeButton, priceText, descriptionText, list, titleText);
    }
    // The NullPointerException reports a missing view, not a null argument; resolving the name
    // needs the bound view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
