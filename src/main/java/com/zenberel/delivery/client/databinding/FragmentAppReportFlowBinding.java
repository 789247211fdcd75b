/*
 * Binds the fragment_app_report_flow layout: a FrameLayout root that holds one required child
 * container, appReportContainer. bind checks that this child exists and builds the binding, or
 * throws a NullPointerException naming its ID.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_app_report_flow layout.
 */
public final class FragmentAppReportFlowBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * A separate FrameLayout from rootView, found among the root's descendants; the root's own ID is
   * never matched.
   */
  public final FrameLayout appReportContainer;

  private FragmentAppReportFlowBinding(FrameLayout rootView, FrameLayout appReportContainer) {
    this.rootView = rootView;
    this.appReportContainer = appReportContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentAppReportFlowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then attaches by hand when asked, so bind gets the layout root;
   * a null parent with attachToParent true fails in addView.
   */
  public static FragmentAppReportFlowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_report_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAppReportFlowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appReportContainer;
      FrameLayout appReportContainer = ViewBindings.findChildViewById(rootView, id);
      if (appReportContainer == null) {
        break missingId;
      }
      return new FragmentAppReportFlowBinding((FrameLayout) rootView, appReportContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
