/*
 * Binds the fragment_app_report_fail layout: a title, a message text, and retry and close buttons
 * under a LinearLayout root. inflate creates the layout and delegates to bind, which finds the
 * four children by ID and throws a NullPointerException naming the first one that is absent.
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
 * Views of the fragment_app_report_fail layout.
 */
public final class FragmentAppReportFailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvTitle;
  public final TextView tvText;
  public final Button btnRetry;
  public final Button btnClose;

  /**
   * Private, so instances come only from bind after every view was found, and no field is null.
   */
  private FragmentAppReportFailBinding(LinearLayout rootView, TextView tvTitle, TextView tvText, Button btnRetry, Button btnClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvText = tvText;
    this.btnRetry = btnRetry;
    this.btnClose = btnClose;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAppReportFailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so bind receives the layout root; attachToParent true
   * requires a non-null parent for addView.
   */
  public static FragmentAppReportFailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_report_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAppReportFailBinding bind(View rootView) {
    int id;
    // Each break leaves id at the view that was not found. If both buttons are missing, the
    // message names btnRetry, because it is searched first.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }
      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      return new FragmentAppReportFailBinding((LinearLayout) rootView, tvTitle, tvText, btnRetry, btnClose);
    }
    // Reached only after a break; turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
