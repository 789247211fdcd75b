/*
 * Binds the migration popup layout to typed fields. inflate builds the view tree from
 * MigrationPopupLayouts.popupLayout and passes the root to bind. bind finds each required child by
 * its id from MigrationPopupIds and hands them all to the private constructor. A binding exists
 * only once every view has been found, so all public fields are non-null. Callers read the
 * children from the fields and the root from getRoot.
 */
package ru.mibetec.ui.migration_popup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import ru.mibetec.ui.migration_popup.MigrationPopupIds;
import ru.mibetec.ui.migration_popup.MigrationPopupLayouts;

/**
 * Holds the views of the migration_popup_fragment layout.
 */
public final class MigrationPopupFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomPanel bottomPanel;

  @NonNull
  public final View dragIndicator;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get a binding is through bind, which calls this only after every
   * lookup has succeeded.
   */
  private MigrationPopupFragmentBinding(@NonNull FrameLayout rootView, @NonNull BottomPanel bottomPanel,
      @NonNull View dragIndicator, @NonNull ImageView ivPreview, @NonNull TextView tvAction,
      @NonNull TextView tvButton, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.dragIndicator = dragIndicator;
    this.ivPreview = ivPreview;
    this.tvAction = tvAction;
    this.tvButton = tvButton;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MigrationPopupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then added by hand, so the returned root is the inflated view
    // and not the parent. parent must be non-null when attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(MigrationPopupLayouts.popupLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MigrationPopupFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried. A null lookup leaves this labelled block with break, and the
    // code after the block names that id. Views are checked in a fixed order, so only the first
    // missing one is reported.
    missingId: {
      id = MigrationPopupIds.bottomPanel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = MigrationPopupIds.dragIndicator;
      View dragIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dragIndicator == null) {
        break missingId;
      }

      id = MigrationPopupIds.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = MigrationPopupIds.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = MigrationPopupIds.tvButton;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = MigrationPopupIds.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = MigrationPopupIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new MigrationPopupFragmentBinding((FrameLayout) rootView, bottomPanel, dragIndicator,
          ivPreview, tvAction, tvButton, tvDescription, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
