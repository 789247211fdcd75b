/*
 * Wraps the inflated onboarding survey screen so callers reach its thirteen child views through
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind finds each child by id in a fixed order and calls the private constructor only
 * when all of them exist. The binding holds references only and does nothing to the views after
 * construction.
 */
package ru.mibetec.client.ui.onboarding_survey.survey.databinding;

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
import com.google.android.material.tabs.TabLayout;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseFrameLayout;

/**
 * Views of the onboarding_survey_fragment layout.
 */
public final class OnboardingSurveyFragmentBinding implements ViewBinding {
  /**
   * Top of the view tree and the value getRoot returns; bind fills it by casting the view it was
   * given to FrameLayout.
   */
  private final FrameLayout rootView;

  /**
   * Every public field is set once in the constructor from a lookup that bind has already checked,
   * so none of them is ever null.
   */
  public final BaseFrameLayout touchBlocker;
  public final ImageView previousButtonImageView;
  public final ImageView illustrationView;
  public final TextView titleView;
  public final TextView descriptionView;
  public final LinearLayout questionModeContainer;
  public final FrameLayout questionContainer;
  public final LinearLayout descriptionModeContainer;
  public final TabLayout answersTabLayout;
  public final TextView subtitleView;
  public final TextView descriptionHtmlView;
  public final Button nextButton;
  public final ProgressBar actionProgress;

  /**
   * Private, so bind is the only way to build an instance, which keeps the non-null rule for every
   * field.
   */
  private OnboardingSurveyFragmentBinding(FrameLayout rootView, BaseFrameLayout touchBlocker, ImageView previousButtonImageView, ImageView illustrationView, TextView titleView, TextView descriptionView, LinearLayout questionModeContainer, FrameLayout questionContainer, LinearLayout descriptionModeContainer, TabLayout answersTabLayout, TextView subtitleView, TextView descriptionHtmlView, Button nextButton, ProgressBar actionProgress) {
    this.rootView = rootView;
    this.touchBlocker = touchBlocker;
    this.previousButtonImageView = previousButtonImageView;
    this.illustrationView = illustrationView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.questionModeContainer = questionModeContainer;
    this.questionContainer = questionContainer;
    this.descriptionModeContainer = descriptionModeContainer;
    this.answersTabLayout = answersTabLayout;
    this.subtitleView = subtitleView;
    this.descriptionHtmlView = descriptionHtmlView;
    this.nextButton = nextButton;
    this.actionProgress = actionProgress;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the returned root gets no layout params from a container and is
   * left for the caller to add.
   */
  public static OnboardingSurveyFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OnboardingSurveyFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still used to create the root's layout params, and attaching happens on the next line by
    // hand. If attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.onboarding_survey_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view beneath rootView in declaration order. id is assigned before each
   * lookup, so when a lookup returns null the break leaves the labeled block with id still naming
   * that view. Only the first missing view is reported: a layout lacking both nextButton and
   * actionProgress fails on nextButton.
   */
  public static OnboardingSurveyFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.touchBlocker;
      BaseFrameLayout touchBlocker = ViewBindings.findChildViewById(rootView, id);
      if (touchBlocker == null) {
        break missingId;
      }
      id = R.id.previousButtonImageView;
      ImageView previousButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (previousButtonImageView == null) {
        break missingId;
      }
      id = R.id.illustrationView;
      ImageView illustrationView = ViewBindings.findChildViewById(rootView, id);
      if (illustrationView == null) {
        break missingId;
      }
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }
      id = R.id.questionModeContainer;
      LinearLayout questionModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionModeContainer == null) {
        break missingId;
      }
      id = R.id.questionContainer;
      FrameLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }
      id = R.id.descriptionModeContainer;
      LinearLayout descriptionModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionModeContainer == null) {
        break missingId;
      }
      id = R.id.answersTabLayout;
      TabLayout answersTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (answersTabLayout == null) {
        break missingId;
      }
      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.descriptionHtmlView;
      TextView descriptionHtmlView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHtmlView == null) {
        break missingId;
      }
      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.actionProgress;
      ProgressBar actionProgress = ViewBindings.findChildViewById(rootView, id);
      if (actionProgress == null) {
        break missingId;
      }
      // Reached only when all thirteen lookups succeed; a root that is not a FrameLayout fails
      // here with ClassCastException rather than the missing-view exception.
      return new OnboardingSurveyFragmentBinding((FrameLayout) rootView, touchBlocker, previousButtonImageView, illustrationView, titleView, descriptionView, questionModeContainer, questionContainer, descriptionModeContainer, answersTabLayout, subtitleView, descriptionHtmlView, nextButton, actionProgress);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and the
    // failure surfaces as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
