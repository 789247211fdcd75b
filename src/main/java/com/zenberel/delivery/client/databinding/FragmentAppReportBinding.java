/*
 * Binds the views of the fragment_app_report layout: a header with a back button and title, a
 * scrolling form with topic and comment fields each paired with an error text, a screenshot area
 * with a cancel image, a footer, and a submit button with its progress bar. inflate creates the
 * layout and passes its root to bind. bind finds each child by ID in field order and builds the
 * instance only when all seventeen are present. Otherwise it throws a NullPointerException naming
 * the first missing ID. Fields are final and set once in the private constructor.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_app_report layout.
 */
public final class FragmentAppReportBinding implements ViewBinding {
  /**
   * Returned by getRoot. This view is not looked up by ID; it is the view passed to bind, cast to
   * LinearLayout when the instance is built.
   */
  private final LinearLayout rootView;

  public final FrameLayout headerContainer;
  public final LinearLayout header;
  public final ImageView backButton;
  public final TextView titleText;
  public final NestedScrollView scrollView;
  /**
   * topicView is bound as a plain TextView, while commentView is the only EditText in this
   * binding.
   */
  public final TextView topicView;
  public final TextView topicError;
  public final EditText commentView;
  public final TextView commentError;
  public final TextView commentText;
  public final TextView screenshotButtonTextView;
  public final FrameLayout screenshotContainer;
  public final ImageView screenshotImageView;
  /**
   * cancelButton and backButton are ImageViews, not Buttons, so click listeners are set on them as
   * on any other view.
   */
  public final ImageView cancelButton;
  public final TextView footerText;
  public final Button submitButton;
  public final ProgressBar submitProgress;

  private FragmentAppReportBinding(LinearLayout rootView, FrameLayout headerContainer, LinearLayout header, ImageView backButton, TextView titleText, NestedScrollView scrollView, TextView topicView, TextView topicError, EditText commentView, TextView commentError, TextView commentText, TextView screenshotButtonTextView, FrameLayout screenshotContainer, ImageView screenshotImageView, ImageView cancelButton, TextView footerText, Button submitButton, ProgressBar submitProgress) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.header = header;
    this.backButton = backButton;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.topicView = topicView;
    this.topicError = topicError;
    this.commentView = commentView;
    this.commentError = commentError;
    this.commentText = commentText;
    this.screenshotButtonTextView = screenshotButtonTextView;
    this.screenshotContainer = screenshotContainer;
    this.screenshotImageView = screenshotImageView;
    this.cancelButton = cancelButton;
    this.footerText = footerText;
    this.submitButton = submitButton;
    this.submitProgress = submitProgress;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAppReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAppReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand afterwards, so bind always receives the
    // layout root; with true the inflater would return the parent. attachToParent true needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_app_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches run in field order, and the first absent view stops the search, so only one missing
   * ID is ever reported even when several are absent.
   */
  public static FragmentAppReportBinding bind(View rootView) {
    int id;
    missingId: {
      // id is updated before every search so the error path below can name the view that failed.
      id = R.id.headerContainer;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.topicView;
      TextView topicView = ViewBindings.findChildViewById(rootView, id);
      if (topicView == null) {
        break missingId;
      }
      id = R.id.topicError;
      TextView topicError = ViewBindings.findChildViewById(rootView, id);
      if (topicError == null) {
        break missingId;
      }
      id = R.id.commentView;
      EditText commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }
      id = R.id.commentError;
      TextView commentError = ViewBindings.findChildViewById(rootView, id);
      if (commentError == null) {
        break missingId;
      }
      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }
      id = R.id.screenshotButtonTextView;
      TextView screenshotButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (screenshotButtonTextView == null) {
        break missingId;
      }
      id = R.id.screenshotContainer;
      FrameLayout screenshotContainer = ViewBindings.findChildViewById(rootView, id);
      if (screenshotContainer == null) {
        break missingId;
      }
      id = R.id.screenshotImageView;
      ImageView screenshotImageView = ViewBindings.findChildViewById(rootView, id);
      if (screenshotImageView == null) {
        break missingId;
      }
      id = R.id.cancelButton;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.submitProgress;
      ProgressBar submitProgress = ViewBindings.findChildViewById(rootView, id);
      if (submitProgress == null) {
        break missingId;
      }
      // The root is cast only here, after all lookups, so a root of the wrong class shows up as a
      // ClassCastException only once every child was found.
      return new FragmentAppReportBinding((LinearLayout) rootView, headerContainer, header, backButton, titleText, scrollView, topicView, topicError, commentView, commentError, commentText, screenshotButtonTextView, screenshotContainer, screenshotImageView, cancelButton, footerText, submitButton, submitProgress);
    }
    // Reached only through a break; getResourceName converts the stored numeric id into the
    // resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
