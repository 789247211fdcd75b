/*
 * Holds typed references to five views of fragment_survey, so callers skip findViewById. inflate
 * hands the new layout to bind, which resolves each view once and throws with the first missing
 * ID's resource name.
 */
package ru.mibetec.client.ui.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseScrollView;

/**
 * Views of the fragment_survey layout.
 */
public final class FragmentSurveyBinding implements ViewBinding {
  /**
   * The true layout root. The public rootView field is a child LinearLayout with the id rootView,
   * and getRoot returns this FrameLayout, not that child.
   */
  private final FrameLayout _rootView;

  public final BaseScrollView scrollView;
  public final LinearLayout rootView;
  public final TextView titleView;
  public final TextView descriptionView;
  public final LinearLayout questionsContainer;

  private FragmentSurveyBinding(FrameLayout _root, BaseScrollView scrollView, LinearLayout rootView, TextView titleView, TextView descriptionView, LinearLayout questionsContainer) {
    this._rootView = _root;
    this.scrollView = scrollView;
    this.rootView = rootView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.questionsContainer = questionsContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return _rootView;
  }

  public static FragmentSurveyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root to parent only on request. parent must be
   * non-null when attachToParent is true.
   */
  public static FragmentSurveyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its ID, so when one returns null the break leaves id pointing at that
   * view and the exception names it. All five views must exist below the root.
   */
  public static FragmentSurveyBinding bind(View _bound) {
    int id;
    missingId: {
      id = R.id.scrollView;
      BaseScrollView scrollView = ViewBindings.findChildViewById(_bound, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.rootView;
      LinearLayout rootView = ViewBindings.findChildViewById(_bound, id);
      if (rootView == null) {
        break missingId;
      }
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(_bound, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(_bound, id);
      if (descriptionView == null) {
        break missingId;
      }
      id = R.id.questionsContainer;
      LinearLayout questionsContainer = ViewBindings.findChildViewById(_bound, id);
      if (questionsContainer == null) {
        break missingId;
      }
      // The cast assumes the bound view is the FrameLayout root; any other root type throws
      // ClassCastException.
      return new FragmentSurveyBinding((FrameLayout) _bound, scrollView, rootView, titleView, descriptionView, questionsContainer);
    }
    String missingId = _bound.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
