/*
 * Binds the twelve views of time_picker_fragment under a FrameLayout root. They are a BottomPanel,
 * a ConstraintLayout, five TextView labels, three StickyRecyclerView instances, a Button and a
 * cancelView TextView. inflate builds the tree and hands it to bind, and bind also accepts a tree
 * inflated elsewhere. The @NonNull annotations on the fields and the constructor match what bind
 * enforces: the constructor runs only after all twelve lookups returned non-null. All fields are
 * final, so the references stay fixed for the life of the binding.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;

/**
 * Holds the views of the time_picker_fragment layout.
 */
public final class TimePickerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root_;

  @NonNull
  public final BottomPanel bottomPanel;

  @NonNull
  public final ConstraintLayout timePickerBottomPanelConstraintLayout;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final StickyRecyclerView dateRecyclerView;

  @NonNull
  public final StickyRecyclerView startTimeRecyclerView;

  @NonNull
  public final StickyRecyclerView endTimeRecyclerView;

  @NonNull
  public final TextView centerLabel;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView cancelView;

  /**
   * The parameter order matches the order in which bind finds the views, with the cast root first.
   */
  private TimePickerFragmentBinding(@NonNull FrameLayout root_, @NonNull BottomPanel bottomPanel, @NonNull ConstraintLayout timePickerBottomPanelConstraintLayout, @NonNull TextView footerLabel, @NonNull TextView leftLabel, @NonNull TextView thirdLabel, @NonNull TextView rightLabel, @NonNull StickyRecyclerView dateRecyclerView, @NonNull StickyRecyclerView startTimeRecyclerView, @NonNull StickyRecyclerView endTimeRecyclerView, @NonNull TextView centerLabel, @NonNull Button button, @NonNull TextView cancelView) {
    this.root_ = root_;
    this.bottomPanel = bottomPanel;
    this.timePickerBottomPanelConstraintLayout = timePickerBottomPanelConstraintLayout;
    this.footerLabel = footerLabel;
    this.leftLabel = leftLabel;
    this.thirdLabel = thirdLabel;
    this.rightLabel = rightLabel;
    this.dateRecyclerView = dateRecyclerView;
    this.startTimeRecyclerView = startTimeRecyclerView;
    this.endTimeRecyclerView = endTimeRecyclerView;
    this.centerLabel = centerLabel;
    this.button = button;
    this.cancelView = cancelView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root_;
  }

  @NonNull
  public static TimePickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done afterwards only when asked, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.time_picker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomPanel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.timePickerBottomPanelConstraintLayout;
      ConstraintLayout timePickerBottomPanelConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (timePickerBottomPanelConstraintLayout == null) {
        break missingId;
      }

      id = R.id.footerLabel;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = R.id.leftLabel;
      TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.thirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.rightLabel;
      TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = R.id.dateRecyclerView;
      StickyRecyclerView dateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dateRecyclerView == null) {
        break missingId;
      }

      id = R.id.startTimeRecyclerView;
      StickyRecyclerView startTimeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeRecyclerView == null) {
        break missingId;
      }

      id = R.id.endTimeRecyclerView;
      StickyRecyclerView endTimeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeRecyclerView == null) {
        break missingId;
      }

      id = R.id.centerLabel;
      TextView centerLabel = ViewBindings.findChildViewById(rootView, id);
      if (centerLabel == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cancelView;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeeded. It throws a ClassCastException if
      // the root is not a FrameLayout.
      return new TimePickerFragmentBinding((FrameLayout) rootView, bottomPanel, timePickerBottomPanelConstraintLayout, footerLabel, leftLabel, thirdLabel, rightLabel, dateRecyclerView, startTimeRecyclerView, endTimeRecyclerView, centerLabel, button, cancelView);
    }
    // The labeled block returns on success, so this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
