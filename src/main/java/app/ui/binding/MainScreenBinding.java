/*
 * Binds the main screen layout, whose root is a ConstraintLayout, exposing seventeen child views
 * as final fields: buttons, images, spacers, a fragment container, a bottom panel, a shadow and a
 * divider. inflate creates the tree and passes its root to bind. bind runs seventeen lookups in a
 * fixed order and either builds the binding with every view present or throws for the first one
 * missing. Nothing is cached between calls, so each bind call repeats all lookups on the given
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import ru.mibetec.base.ui.base.BaseConstraintLayout;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import ru.mibetec.base.ui.views.ShadowView;
import app.resources.ResourceIds;
import app.resources.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final BaseConstraintLayout baseLayout;

  @NonNull
  public final BottomPanel bottomPanel;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final Space topSpacer;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final ShadowView shadowView;

  @NonNull
  public final Space bottomSpacer;

  @NonNull
  public final View divider;

  private MainScreenBinding(@NonNull ConstraintLayout root, @NonNull ImageButton closeButton,
      @NonNull FrameLayout headerFrame, @NonNull BaseConstraintLayout baseLayout,
      @NonNull BottomPanel bottomPanel, @NonNull ImageView logoImage,
      @NonNull ConstraintLayout bodyLayout, @NonNull ImageButton menuButton,
      @NonNull ImageView badgeImage, @NonNull Space topSpacer, @NonNull TextView counterText,
      @NonNull FragmentContainerView fragmentContainer, @NonNull Button submitButton,
      @NonNull ImageView iconImage, @NonNull ImageButton searchButton,
      @NonNull ShadowView shadowView, @NonNull Space bottomSpacer, @NonNull View divider) {
    this.root = root;
    this.closeButton = closeButton;
    this.headerFrame = headerFrame;
    this.baseLayout = baseLayout;
    this.bottomPanel = bottomPanel;
    this.logoImage = logoImage;
    this.bodyLayout = bodyLayout;
    this.menuButton = menuButton;
    this.badgeImage = badgeImage;
    this.topSpacer = topSpacer;
    this.counterText = counterText;
    this.fragmentContainer = fragmentContainer;
    this.submitButton = submitButton;
    this.iconImage = iconImage;
    this.searchButton = searchButton;
    this.shadowView = shadowView;
    this.bottomSpacer = bottomSpacer;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from parent's layout
    // params without adding it. The add happens here instead, and fails with NullPointerException
    // if attachToParent is true but parent is null.
    View root = inflater.inflate(LayoutIds.mainScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // Last id attempted. Because each assignment comes before its lookup, the exception below
    // names exactly the view that broke out: for example ResourceIds.counter when the counter
    // TextView is absent, even though the nine lookups before it succeeded.
    int id;
    missingId: {
      // closeButton is bound to the view whose id is backButton.
      id = ResourceIds.backButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.headerFrame;
      FrameLayout headerFrame = ViewBindings.findChildViewById(rootView, id);
      if (headerFrame == null) {
        break missingId;
      }

      // Typed as the library's BaseConstraintLayout, so the view under this id must be that class
      // or a subclass, or the assignment fails with ClassCastException.
      id = ResourceIds.baseLayout;
      BaseConstraintLayout baseLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }

      id = ResourceIds.bottomPanel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = ResourceIds.logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // bodyLayout is a nested ConstraintLayout found by id, separate from the root returned by
      // getRoot().
      id = ResourceIds.body;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ResourceIds.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = ResourceIds.badge;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ResourceIds.topSpace;
      Space topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      id = ResourceIds.counter;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      // Only the reference is held; this class adds no fragments to the container.
      id = ResourceIds.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ResourceIds.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.searchButton;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = ResourceIds.shadow;
      ShadowView shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = ResourceIds.bottomSpace;
      Space bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      // divider is typed as a plain View, so a view of any class under this id satisfies the
      // lookup.
      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Every local here is non-null, since each null result broke out earlier. The root cast to
      // ConstraintLayout is the only check left and throws ClassCastException on a different root
      // type.
      return new MainScreenBinding((ConstraintLayout) rootView, closeButton, headerFrame, baseLayout, bottomPanel, logoImage, bodyLayout, menuButton, badgeImage, topSpacer, counterText, fragmentContainer, submitButton, iconImage, searchButton, shadowView, bottomSpacer, divider);
    }
    // Only reached through a break. getResourceName turns the int id into its full resource name
    // for the message, and throws Resources.NotFoundException itself if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
