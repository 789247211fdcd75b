/*
 * Binds the fragment_app_report_submit layout: a LinearLayout root with a single required
 * ProgressBar. inflate creates the layout and passes it to bind, which throws a
 * NullPointerException naming submitProgress if that view is absent.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_app_report_submit layout.
 */
public final class FragmentAppReportSubmitBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The only child bound. FragmentAppReportBinding also looks up R.id.submitProgress, but each
   * binding searches only under its own root.
   */
  public final ProgressBar submitProgress;

  private FragmentAppReportSubmitBinding(LinearLayout rootView, ProgressBar submitProgress) {
    this.rootView = rootView;
    this.submitProgress = submitProgress;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAppReportSubmitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAppReportSubmitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_report_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAppReportSubmitBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.submitProgress;
      ProgressBar submitProgress = ViewBindings.findChildViewById(rootView, id);
      if (submitProgress == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after the lookup succeeds; a root of another class
      // throws a ClassCastException here.
      return new FragmentAppReportSubmitBinding((LinearLayout) rootView, submitProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
