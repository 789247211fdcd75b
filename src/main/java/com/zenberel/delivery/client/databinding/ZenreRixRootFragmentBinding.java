/*
 * Binds a view tree from the zenre_rix_root_fragment layout to a holder with a FrameLayout root
 * and nineteen required children. The children include two ImageView buttons and a text area, a
 * NestedScrollView, a BaseLinearLayout, three ProgressBars, an inner FrameLayout, a BottomPanel,
 * several LinearLayouts and two Buttons. The inflate overloads only produce the tree. bind
 * resolves every child by id in a fixed order and constructs the holder only when none is missing.
 * A caller therefore never checks individual fields for null and reads them directly for as long
 * as the tree is kept.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import ru.mibetec.base.ui.base.BaseLinearLayout;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;

/** View binding of layout/zenre_rix_root_fragment.xml. */
public final class ZenreRixRootFragmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout topToolbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BaseLinearLayout blocksContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final BottomPanel bottomPanel;

  @NonNull
  public final LinearLayout bottomToolbar;

  @NonNull
  public final LinearLayout orderPriceContainer;

  @NonNull
  public final TextView orderPriceTextView;

  @NonNull
  public final ImageView surgedPriceIcon;

  @NonNull
  public final ImageView priceExpandArrow;

  @NonNull
  public final ProgressBar priceProgressBar;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  /**
   * Only bind calls this constructor. Its nineteen child parameters must stay in the same order as
   * the arguments in bind: three are ProgressBars and several are TextViews, LinearLayouts or
   * ImageViews, so a swap still compiles but wires the wrong view to a field.
   */
  private ZenreRixRootFragmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout topToolbar, @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull NestedScrollView scrollView, @NonNull BaseLinearLayout blocksContainer, @NonNull TextView emptyText, @NonNull ProgressBar loadingView, @NonNull ProgressBar progressBar, @NonNull FrameLayout frameContainer, @NonNull BottomPanel bottomPanel, @NonNull LinearLayout bottomToolbar, @NonNull LinearLayout orderPriceContainer, @NonNull TextView orderPriceTextView, @NonNull ImageView surgedPriceIcon, @NonNull ImageView priceExpandArrow, @NonNull ProgressBar priceProgressBar, @NonNull LinearLayout buttonRow, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.topToolbar = topToolbar;
    this.backButton = backButton;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.blocksContainer = blocksContainer;
    this.emptyText = emptyText;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.frameContainer = frameContainer;
    this.bottomPanel = bottomPanel;
    this.bottomToolbar = bottomToolbar;
    this.orderPriceContainer = orderPriceContainer;
    this.orderPriceTextView = orderPriceTextView;
    this.surgedPriceIcon = surgedPriceIcon;
    this.priceExpandArrow = priceExpandArrow;
    this.priceProgressBar = priceProgressBar;
    this.buttonRow = buttonRow;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixRootFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no ViewGroup from which to create layout params for the
    // root. Those params are supplied later, when the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenreRixRootFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately below, so the view
    // handed to bind is the layout's own root rather than the parent that inflate would otherwise
    // return.
    View root = inflater.inflate(R.layout.zenre_rix_root_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixRootFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The nineteen lookups run in the order the fields are declared, and the chain stops at the
      // first miss. For example, if priceExpandArrow and secondaryButton were both absent, the
      // first fourteen lookups succeed, the fifteenth fails, and only priceExpandArrow is
      // reported.
      id = R.id.topToolbar;
      LinearLayout topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.blocksContainer;
      BaseLinearLayout blocksContainer = ViewBindings.findChildViewById(rootView, id);
      if (blocksContainer == null) {
        break missingId;
      }
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // loadingView, progressBar and priceProgressBar are all ProgressBars, distinguished only by
      // their ids. A caller must use the right field, because the types alone do not tell them
      // apart.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }
      id = R.id.bottomPanel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }
      id = R.id.bottomToolbar;
      LinearLayout bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }
      id = R.id.orderPriceContainer;
      LinearLayout orderPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceContainer == null) {
        break missingId;
      }
      id = R.id.orderPriceTextView;
      TextView orderPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceTextView == null) {
        break missingId;
      }
      id = R.id.surgedPriceIcon;
      ImageView surgedPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (surgedPriceIcon == null) {
        break missingId;
      }
      id = R.id.priceExpandArrow;
      ImageView priceExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (priceExpandArrow == null) {
        break missingId;
      }
      id = R.id.priceProgressBar;
      ProgressBar priceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (priceProgressBar == null) {
        break missingId;
      }
      id = R.id.buttonRow;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }
      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      // Reached only when all nineteen children were found. The cast throws ClassCastException if
      // the layout's root is not a FrameLayout.
      return new ZenreRixRootFragmentBinding((FrameLayout) rootView, topToolbar, backButton, titleText, scrollView, blocksContainer, emptyText, loadingView, progressBar, frameContainer, bottomPanel, bottomToolbar, orderPriceContainer, orderPriceTextView, surgedPriceIcon, priceExpandArrow, priceProgressBar, buttonRow, primaryButton, secondaryButton);
    }
    // id still holds the value of the lookup that failed. getResourceName converts it to the
    // package, type and entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
