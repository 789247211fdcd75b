/*
 * Binds the fragment_app_report_success layout: a title, a text and one action button under a
 * LinearLayout root. bind looks up the three views by ID in that order and builds the binding, or
 * throws a NullPointerException naming the first absent view. inflate only creates the layout and
 * delegates to bind.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_app_report_success layout.
 */
public final class FragmentAppReportSuccessBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * titleView and textView are both plain TextViews, so only their names and IDs tell them apart.
   */
  public final TextView titleView;
  public final TextView textView;
  public final Button actionButton;

  private FragmentAppReportSuccessBinding(LinearLayout rootView, TextView titleView, TextView textView, Button actionButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.textView = textView;
    this.actionButton = actionButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAppReportSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so bind receives the layout root itself; with attachToParent
   * true, parent must be non-null or addView throws.
   */
  public static FragmentAppReportSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_report_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAppReportSuccessBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      return new FragmentAppReportSuccessBinding((LinearLayout) rootView, titleView, textView, actionButton);
    }
    // Reached only through a break, when id holds the ID of the missing view, which is turned into
    // its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
