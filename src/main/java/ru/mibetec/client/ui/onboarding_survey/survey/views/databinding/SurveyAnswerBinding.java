/*
 * Wraps a survey answer layout whose root is itself a SurveyAnswerView, so the binding only
 * carries that root and exposes no child fields.
 */
package ru.mibetec.client.ui.onboarding_survey.survey.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;
import ru.mibetec.client.ui.onboarding_survey.survey.views.SurveyAnswerView;

/**
 * Views of the view_onboarding_survey_answer layout (the root is the only view).
 */
public final class SurveyAnswerBinding implements ViewBinding {
  private final SurveyAnswerView rootView;

  private SurveyAnswerBinding(SurveyAnswerView rootView) {
    this.rootView = rootView;
  }

  @Override
  public SurveyAnswerView getRoot() {
    return rootView;
  }

  public static SurveyAnswerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root by hand when asked; a true flag with a null
   * parent fails in addView.
   */
  public static SurveyAnswerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_onboarding_survey_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SurveyAnswerBinding bind(View rootView) {
    // Null input is rejected explicitly with the parameter name; a non-null root of another type
    // fails on the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SurveyAnswerBinding((SurveyAnswerView) rootView);
  }
}
