/*
 * Holds typed references to the views of the score survey bottom sheet, so callers need no lookups
 * of their own. Both inflate overloads end in bind. bind resolves eleven child views by ID in a
 * fixed order and builds the binding only when every one is present. The first missing ID stops
 * the lookup and becomes a NullPointerException naming that resource. The root stays private and
 * is reached through getRoot.
 */
package ru.mibetec.client.ui.nps_survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import ru.mibetec.client.ui.nps_survey.ButtonsRowView;

/**
 * Views of the fragment_nps_survey_bottom_sheet layout.
 */
public final class FragmentNpsSurveyBottomSheetBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so a layout whose root is another type fails there
   * with ClassCastException.
   */
  private final FrameLayout rootView;

  /**
   * Every child view field is non-null once the constructor runs, because bind returns only after
   * every lookup succeeded.
   */
  public final BottomPanel bottomPanel;
  public final NestedScrollView scrollView;
  public final ImageButton closeButton;
  public final TextView titleView;
  public final TextView subtitleView;
  public final ButtonsRowView scoreButtonsRow;
  public final TextView previousScoreCaptionView;
  public final TextInputLayout commentInputLayout;
  public final TextInputEditText commentInput;
  public final TextView promocodeHintView;
  public final Button confirmButton;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private FragmentNpsSurveyBottomSheetBinding(FrameLayout rootView, BottomPanel bottomPanel, NestedScrollView scrollView, ImageButton closeButton, TextView titleView, TextView subtitleView, ButtonsRowView scoreButtonsRow, TextView previousScoreCaptionView, TextInputLayout commentInputLayout, TextInputEditText commentInput, TextView promocodeHintView, Button confirmButton) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.scrollView = scrollView;
    this.closeButton = closeButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.scoreButtonsRow = scoreButtonsRow;
    this.previousScoreCaptionView = previousScoreCaptionView;
    this.commentInputLayout = commentInputLayout;
    this.commentInput = commentInput;
    this.promocodeHintView = promocodeHintView;
    this.confirmButton = confirmButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  public static FragmentNpsSurveyBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  public static FragmentNpsSurveyBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return the parent instead of the layout root, so
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_nps_survey_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNpsSurveyBottomSheetBinding bind(View rootView) {
    // Holds the ID tried last, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; falling
    // through to the return means all eleven views were found. Example: if scrollView is absent,
    // id stays at R.id.scrollView and the nine views after it are never looked up.
    missingId: {
      id = R.id.bottomPanel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.scoreButtonsRow;
      ButtonsRowView scoreButtonsRow = ViewBindings.findChildViewById(rootView, id);
      if (scoreButtonsRow == null) {
        break missingId;
      }
      id = R.id.previousScoreCaptionView;
      TextView previousScoreCaptionView = ViewBindings.findChildViewById(rootView, id);
      if (previousScoreCaptionView == null) {
        break missingId;
      }
      id = R.id.commentInputLayout;
      TextInputLayout commentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentInputLayout == null) {
        break missingId;
      }
      id = R.id.commentInput;
      TextInputEditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }
      id = R.id.promocodeHintView;
      TextView promocodeHintView = ViewBindings.findChildViewById(rootView, id);
      if (promocodeHintView == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      return new FragmentNpsSurveyBottomSheetBinding((FrameLayout) rootView, bottomPanel, scrollView, closeButton, titleView, subtitleView, scoreButtonsRow, previousScoreCaptionView, commentInputLayout, commentInput, promocodeHintView, confirmButton);
    }
    // The numeric ID is turned into its resource name only on failure, so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
