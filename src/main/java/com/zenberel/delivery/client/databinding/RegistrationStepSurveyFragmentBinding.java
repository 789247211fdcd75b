/*
 * Binds the registration_step_survey_fragment layout, whose LinearLayout root contains a
 * FrameLayout, an ImageView and a ProgressBar. Inflate produces the tree and passes it to bind.
 * Bind checks all three ids in order and either returns the binding or throws with the name of the
 * first missing id.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the registration_step_survey_fragment layout.
 */
public final class RegistrationStepSurveyFragmentBinding implements ViewBinding {
  private final LinearLayout root_;

  public final FrameLayout frameLayout;
  public final ImageView imageView;
  public final ProgressBar progressBar;

  private RegistrationStepSurveyFragmentBinding(LinearLayout root_, FrameLayout frameLayout, ImageView imageView, ProgressBar progressBar) {
    this.root_ = root_;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  @Override
  public LinearLayout getRoot() {
    return root_;
  }

  public static RegistrationStepSurveyFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent for layout parameters but never attaches. Attaching is done with
   * addView only when attachToParent is true, which then needs a non-null parent.
   */
  public static RegistrationStepSurveyFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.registration_step_survey_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegistrationStepSurveyFragmentBinding bind(View view_) {
    int id;
    // If frame_layout is absent, the break happens at once with id holding R.id.frame_layout, and
    // image_view and progress_bar are not searched.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(view_, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(view_, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(view_, id);
      if (progressBar == null) {
        break missingId;
      }

      return new RegistrationStepSurveyFragmentBinding((LinearLayout) view_, frameLayout, imageView, progressBar);
    }
    // The message uses the resource name for id, obtained from the root view's Resources.
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
