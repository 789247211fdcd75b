/*
 * Gives a survey question view typed access to its question text and its answers container.
 * inflate builds the tree and defers to bind. bind looks up both children by id and casts the root
 * to SurveyQuestionView; if a child is absent, it fails with the first missing id instead.
 */
package ru.mibetec.client.ui.onboarding_survey.survey.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import ru.mibetec.client.ui.onboarding_survey.survey.views.SurveyQuestionView;

/**
 * Views of the view_onboarding_survey_question layout.
 */
public final class SurveyQuestionBinding implements ViewBinding {
  private final SurveyQuestionView rootView;

  public final TextView question;
  public final LinearLayout answers;

  /**
   * Private; bind is the only caller, and it passes question and answers only after checking both
   * are non-null.
   */
  private SurveyQuestionBinding(SurveyQuestionView _root, TextView question, LinearLayout answers) {
    this.rootView = _root;
    this.question = question;
    this.answers = answers;
  }

  @Override
  public SurveyQuestionView getRoot() {
    return rootView;
  }

  public static SurveyQuestionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SurveyQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_onboarding_survey_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SurveyQuestionBinding bind(View _bound) {
    int id;
    // Labeled block: id always holds the id of the lookup being tried, so a break leaves it naming
    // the missing view, with question checked before answers.
    missingId: {
      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(_bound, id);
      if (question == null) {
        break missingId;
      }
      id = R.id.answers;
      LinearLayout answers = ViewBindings.findChildViewById(_bound, id);
      if (answers == null) {
        break missingId;
      }
      return new SurveyQuestionBinding((SurveyQuestionView) _bound, question, answers);
    }
    String missingId = _bound.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
