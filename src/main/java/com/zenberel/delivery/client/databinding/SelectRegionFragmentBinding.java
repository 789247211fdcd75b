/*
 * Gives typed access to the views of select_region_fragment: an ImageView button, subtitle and
 * title text, and a RecyclerView list under a LinearLayout root. The inflate overloads produce the
 * tree and pass it to bind, which alone builds instances after confirming that each view exists.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the select_region_fragment layout.
 */
public final class SelectRegionFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView button;
  public final TextView subtitle;
  public final TextView title;
  public final RecyclerView list;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private SelectRegionFragmentBinding(LinearLayout rootView, ImageView button, TextView subtitle, TextView title, RecyclerView list) {
    this.rootView = rootView;
    this.button = button;
    this.subtitle = subtitle;
    this.title = title;
    this.list = list;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SelectRegionFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while attachToRoot is false lets the inflater use the parent for layout params
   * without attaching. When attaching is requested, addView does it, and parent must then be
   * non-null.
   */
  public static SelectRegionFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_region_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order matters for the error report. subtitle is checked before title, so if both are
   * missing the message names id/subtitle and title is never looked up.
   */
  public static SelectRegionFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // A ClassCastException is thrown here if the root is not a LinearLayout.
      return new SelectRegionFragmentBinding((LinearLayout) rootView, button, subtitle, title, list);
    }
    // This runs only after a failed lookup and names that lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
