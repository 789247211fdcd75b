/*
 * Binds the select_country_fragment tree. It has a LinearLayout root holding an ImageView field
 * named button, a title, a ProgressBar and a RecyclerView list. Inflating and binding an existing
 * tree both go through bind, which either returns an object with every field set or throws.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the select_country_fragment layout.
 */
public final class SelectCountryFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This field is typed as ImageView despite its name, so Button-only members are not available on
   * it.
   */
  public final ImageView button;
  public final TextView title;
  public final ProgressBar progressBar;
  public final RecyclerView list;

  /**
   * Only bind calls this, after all four lookups returned non-null.
   */
  private SelectCountryFragmentBinding(LinearLayout rootView, ImageView button, TextView title, ProgressBar progressBar, RecyclerView list) {
    this.rootView = rootView;
    this.button = button;
    this.title = title;
    this.progressBar = progressBar;
    this.list = list;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the result unattached.
   */
  public static SelectCountryFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, addView is invoked on null and throws a
   * NullPointerException.
   */
  public static SelectCountryFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_country_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup records its id first, so the break leaves id on the missing view, and later views
   * are not checked. For example, with progressBar absent, button and title pass and the exception
   * names id/progressBar.
   */
  public static SelectCountryFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // The root must be a LinearLayout; any other root type throws a ClassCastException here.
      return new SelectCountryFragmentBinding((LinearLayout) rootView, button, title, progressBar, list);
    }
    // This is reached only by a break, with id already naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
