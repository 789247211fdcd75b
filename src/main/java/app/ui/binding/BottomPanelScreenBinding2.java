/*
 * Holds typed references to the views of the bottom-panel screen so callers need no per-view
 * lookups. inflate builds the tree from LayoutIds.bottomPanelScreen, optionally adds it to a
 * parent, and hands it to bind. bind finds each required child by id and fails fast with the
 * resource name of the first one absent. The root FrameLayout is reachable both through getRoot
 * and through the public root field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import ru.mibetec.base.ui.bottom_panel.BottomPanel;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomPanelScreenBinding2 implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root view here and to the public root field.
   */
  private final FrameLayout rootView;

  public final BottomPanel bottomPanel;

  public final RecyclerView list;

  public final FrameLayout root;

  public final TextView tvActionBottom;

  public final TextView tvTitleBottom;

  public final View viewBelowPanel;

  private BottomPanelScreenBinding2(FrameLayout rootView, BottomPanel bottomPanel,
      RecyclerView list, FrameLayout root, TextView tvActionBottom, TextView tvTitleBottom,
      View viewBelowPanel) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.list = list;
    this.root = root;
    this.tvActionBottom = tvActionBottom;
    this.tvTitleBottom = tvTitleBottom;
    this.viewBelowPanel = viewBelowPanel;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BottomPanelScreenBinding2 bind(View rootView) {
    // The id of the first required view that is not found is reported below.
    int id;
    // Each lookup stores its id before searching, so breaking out leaves the failing id for the
    // message below; if both list and tvActionBottom are absent, list is reported because it is
    // checked first.
    missingId: {
      id = ResourceIds.bottomPanel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = ResourceIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is taken by cast rather than lookup, since findChildViewById searches only below
      // the root; a non-FrameLayout root raises ClassCastException here, ahead of any missing
      // tvActionBottom, tvTitle or viewBelowPanel.
      FrameLayout root = (FrameLayout) rootView;

      id = ResourceIds.tvActionBottom;
      TextView tvActionBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBottom == null) {
        break missingId;
      }

      // tvTitleBottom is found under the id tvTitle, so the layout must give that TextView this
      // id.
      id = ResourceIds.tvTitle;
      TextView tvTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottom == null) {
        break missingId;
      }

      id = ResourceIds.viewBelowPanel;
      View viewBelowPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowPanel == null) {
        break missingId;
      }

      return new BottomPanelScreenBinding2((FrameLayout) rootView, bottomPanel, list, root,
          tvActionBottom, tvTitleBottom, viewBelowPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BottomPanelScreenBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.bottomPanelScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
