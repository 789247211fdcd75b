/*
 * Binds the stickyListPanel layout, a FrameLayout root holding two StickyRecyclerViews, a
 * BottomPanel, progress bars, text views and several nested containers. inflate builds the tree
 * and passes its root to bind, which makes sixteen child lookups in a fixed order and aliases the
 * root itself as frameLayout2. A binding is returned only when every lookup succeeds. The first
 * null ends bind with an exception naming that ID, so later views are never searched.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView;

import ru.mibetec.base.ui.bottom_panel.BottomPanel;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind because the constructor is private; each of the seventeen public
 * fields is final and non-null once bind returns.
 */
public final class StickyListPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomPanel bottomPanel;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * This is the same object as rootView, not a child found by ID, so getRoot() and frameLayout2
   * return one instance.
   */
  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final StickyRecyclerView stickyRecyclerView;

  @NonNull
  public final StickyRecyclerView stickyRecyclerView2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Parameter order is the lookup order in bind, with frameLayout2 placed after frameLayout, not
   * the field order. The root is passed separately as rootView and again as frameLayout2.
   */
  private StickyListPanelBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull View view,
      @NonNull StickyRecyclerView stickyRecyclerView, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2,
      @NonNull Button button, @NonNull ProgressBar progressBar2,
      @NonNull ConstraintLayout constraintLayout, @NonNull BottomPanel bottomPanel,
      @NonNull StickyRecyclerView stickyRecyclerView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull FrameLayout frameLayout3, @NonNull View view2) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.button = button;
    this.constraintLayout = constraintLayout;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.stickyRecyclerView = stickyRecyclerView;
    this.stickyRecyclerView2 = stickyRecyclerView2;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickyListPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the panel's own FrameLayout, which bind needs,
    // while the parent still supplies layout params. The root is added to parent only when
    // attachToParent is true, and parent must then not be null.
    View root = inflater.inflate(LayoutIds.stickyListPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickyListPanelBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup and left unchanged by a break, so the error names
    // exactly the view that was not found. For example, a layout lacking secondStickyList fails
    // after eleven successful lookups and reports that ID.
    missingId: {
      id = ResourceIds.panelLinearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.panelView;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is not among the views findChildViewById searches; frameLayout2 is obtained from
      // it by the cast further down.
      id = ResourceIds.firstStickyList;
      StickyRecyclerView stickyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stickyRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.panelFirstText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.panelSecondText;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIds.panelProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.panelFrameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root view is exposed as frameLayout2 as well.
      FrameLayout frameLayout2 = (FrameLayout) rootView;

      // The cast above runs before any later lookup, so a root that is not a FrameLayout throws
      // ClassCastException there even if the remaining views exist.
      id = ResourceIds.panelButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.panelSecondProgressBar;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = ResourceIds.panelConstraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // A view with this ID but of another type fails with ClassCastException at the assignment,
      // rather than with the missing-ID exception.
      id = ResourceIds.bottomPanel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = ResourceIds.secondStickyList;
      StickyRecyclerView stickyRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (stickyRecyclerView2 == null) {
        break missingId;
      }

      id = ResourceIds.panelThirdText;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ResourceIds.panelFourthText;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ResourceIds.panelSecondFrameLayout;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = ResourceIds.panelSecondView;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // frameLayout2 is passed as the root and is the same object as rootView. The argument list
      // must stay in the constructor's parameter order, which differs from the field order.
      return new StickyListPanelBinding(frameLayout2, linearLayout, view, stickyRecyclerView,
          textView, textView2, progressBar, frameLayout, frameLayout2, button, progressBar2,
          constraintLayout, bottomPanel, stickyRecyclerView2, textView3, textView4, frameLayout3,
          view2);
    }
    // Reached only through a break, so id is the first ID in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
