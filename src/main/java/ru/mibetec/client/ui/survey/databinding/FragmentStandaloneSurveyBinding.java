/*
 * Holds typed references to the views of fragment_standalone_survey, so the survey screen needs no
 * findViewById calls. inflate creates the layout and passes it to bind, which resolves every
 * required view once and fails with the missing ID's resource name. The outer FrameLayout stays
 * private and is reached through getRoot.
 */
package ru.mibetec.client.ui.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseFrameLayout;

/**
 * Views of the fragment_standalone_survey layout.
 */
public final class FragmentStandaloneSurveyBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the bound view to FrameLayout, so binding any other root type
   * throws ClassCastException.
   */
  private final FrameLayout rootView;

  public final BaseFrameLayout touchBlocker;
  public final ImageView closeButton;
  public final LinearLayout surveyContainer;
  public final LinearLayout errorContainer;
  public final TextView errorMessage;
  public final Button retryButton;
  public final Button submitButton;
  public final ProgressBar loadingView;

  private FragmentStandaloneSurveyBinding(FrameLayout _root, BaseFrameLayout touchBlocker, ImageView closeButton, LinearLayout surveyContainer, LinearLayout errorContainer, TextView errorMessage, Button retryButton, Button submitButton, ProgressBar loadingView) {
    this.rootView = _root;
    this.touchBlocker = touchBlocker;
    this.closeButton = closeButton;
    this.surveyContainer = surveyContainer;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.retryButton = retryButton;
    this.submitButton = submitButton;
    this.loadingView = loadingView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached.
   */
  public static FragmentStandaloneSurveyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and then added by hand, so the binding
   * is built from the layout's own root rather than from parent. parent supplies layout params and
   * must be non-null when attachToParent is true.
   */
  public static FragmentStandaloneSurveyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_standalone_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view in a fixed order and sets id before each lookup. When a lookup returns
   * null, the labelled block breaks and the error reports exactly that ID. Example: if
   * errorMessage is missing, touchBlocker through errorContainer resolve, id holds
   * R.id.errorMessage, and the NullPointerException names that resource.
   */
  public static FragmentStandaloneSurveyBinding bind(View _bound) {
    int id;
    missingId: {
      id = R.id.touchBlocker;
      BaseFrameLayout touchBlocker = ViewBindings.findChildViewById(_bound, id);
      if (touchBlocker == null) {
        break missingId;
      }
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(_bound, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.surveyContainer;
      LinearLayout surveyContainer = ViewBindings.findChildViewById(_bound, id);
      if (surveyContainer == null) {
        break missingId;
      }
      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(_bound, id);
      if (errorContainer == null) {
        break missingId;
      }
      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(_bound, id);
      if (errorMessage == null) {
        break missingId;
      }
      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(_bound, id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(_bound, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(_bound, id);
      if (loadingView == null) {
        break missingId;
      }
      return new FragmentStandaloneSurveyBinding((FrameLayout) _bound, touchBlocker, closeButton, surveyContainer, errorContainer, errorMessage, retryButton, submitButton, loadingView);
    }
    // Reached only through a break; the message uses the resource name, not the raw integer.
    String missingId = _bound.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
