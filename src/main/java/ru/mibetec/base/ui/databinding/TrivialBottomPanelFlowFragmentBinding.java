/*
 * Binds the views of one inflated layout to typed fields, looked up by id, so callers skip
 * repeated findViewById calls. inflate builds the view tree and hands it to bind. bind looks up
 * each required child in a fixed order and fails on the first one that is absent, naming its
 * resource. The resulting object holds the root and five children for as long as that view tree is
 * used.
 */
package ru.mibetec.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;

/**
 * Views of the trivial_bottom_panel_flow_fragment layout.
 */
public final class TrivialBottomPanelFlowFragmentBinding implements ViewBinding {
  /**
   * Holds the root that bind cast to FrameLayout; getRoot returns it unchanged.
   */
  private final FrameLayout rootView;

  public final BottomPanel bottomPanel;
  public final LinearLayout bottomPanelContent;
  public final View dragIndicator;
  public final ImageView trivialBottomPanelFlowFragmentClose;
  public final FrameLayout fragmentContainer;

  private TrivialBottomPanelFlowFragmentBinding(FrameLayout rootView, BottomPanel bottomPanel, LinearLayout bottomPanelContent, View dragIndicator, ImageView trivialBottomPanelFlowFragmentClose, FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.bottomPanelContent = bottomPanelContent;
    this.dragIndicator = dragIndicator;
    this.trivialBottomPanelFlowFragmentClose = trivialBottomPanelFlowFragmentClose;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into layout params.
   */
  public static TrivialBottomPanelFlowFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so parent only supplies the layout params and addView
   * does the attaching. attachToParent true needs a non-null parent.
   */
  public static TrivialBottomPanelFlowFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trivial_bottom_panel_flow_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches below rootView, not rootView itself.
   */
  public static TrivialBottomPanelFlowFragmentBinding bind(View rootView) {
    int id;
    // Before each lookup, id is set to the id being searched for. A break skips the return, so id
    // still names the missing view, e.g. drag_indicator when that view is absent.
    missingId: {
      id = R.id.bottom_panel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.bottom_panel_content;
      LinearLayout bottomPanelContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanelContent == null) {
        break missingId;
      }

      id = R.id.drag_indicator;
      View dragIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dragIndicator == null) {
        break missingId;
      }

      id = R.id.trivial_bottom_panel_flow_fragment_close;
      ImageView trivialBottomPanelFlowFragmentClose = ViewBindings.findChildViewById(rootView, id);
      if (trivialBottomPanelFlowFragmentClose == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a FrameLayout.
      return new TrivialBottomPanelFlowFragmentBinding((FrameLayout) rootView, bottomPanel, bottomPanelContent, dragIndicator, trivialBottomPanelFlowFragmentClose, fragmentContainer);
    }
    // getResourceName turns the int id into its "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
