/*
 * Holds typed references to the question text and answers container of view_survey_question, with
 * a new binding for each inflated layout. Unlike the fragment bindings, its root is a
 * LinearLayout. bind fails with the missing ID's resource name if either view is absent.
 */
package ru.mibetec.client.ui.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the view_survey_question layout.
 */
public final class SurveyQuestionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView questionText;
  public final LinearLayout answersContainer;

  private SurveyQuestionBinding(LinearLayout _root, TextView questionText, LinearLayout answersContainer) {
    this.rootView = _root;
    this.questionText = questionText;
    this.answersContainer = answersContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SurveyQuestionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and added to parent only when attachToParent is true, in which
   * case parent must be non-null.
   */
  public static SurveyQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_survey_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * questionText is checked before answersContainer, so if both are missing the exception names
   * questionText.
   */
  public static SurveyQuestionBinding bind(View _bound) {
    int id;
    missingId: {
      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(_bound, id);
      if (questionText == null) {
        break missingId;
      }
      id = R.id.answersContainer;
      LinearLayout answersContainer = ViewBindings.findChildViewById(_bound, id);
      if (answersContainer == null) {
        break missingId;
      }
      // Casting to LinearLayout means bind works only on this layout's own root.
      return new SurveyQuestionBinding((LinearLayout) _bound, questionText, answersContainer);
    }
    String missingId = _bound.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
