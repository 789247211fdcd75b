/*
 * Gives typed references to the views of a bottom-panel screen: a back button, content layout,
 * scroll view, three text views and an item list. inflate builds the tree from its layout resource
 * and passes it to bind. bind finds each required child by id and throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import ru.mibetec.base.ui.base.BaseConstraintLayout;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;

public final class BottomPanelScreenBinding implements ViewBinding {
  /**
   * Same object as bottomPanel; both come from the view passed to bind.
   */
  private final BottomPanel rootView;

  public final ImageButton backButton;

  public final BaseConstraintLayout contentLayout;

  public final RecyclerView itemList;

  public final BottomPanel bottomPanel;

  public final TextView footerText;

  public final TextView subtitleText;

  public final TextView titleText;

  public final NestedScrollView scrollView;

  /**
   * Arguments are positional and three are TextViews, so swapping them at the call still compiles
   * but wires the wrong views.
   */
  private BottomPanelScreenBinding(BottomPanel rootView, ImageButton backButton,
      BaseConstraintLayout contentLayout, NestedScrollView scrollView,
      TextView titleText, TextView subtitleText, TextView footerText,
      RecyclerView itemList, BottomPanel bottomPanel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.itemList = itemList;
    this.bottomPanel = bottomPanel;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.scrollView = scrollView;
  }

  @Override
  public BottomPanel getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached so the parent only supplies layout params, then adds the root by hand.
   * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
   */
  public static BottomPanelScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.bottom_panel_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomPanelScreenBinding bind(View rootView) {
    int id;
    // id is set before each lookup so that a break still names the missing view. Lookups run in
    // this order, so the first absent one is the one reported.
    missingId: {
      id = ResourceIds.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.panel_content_layout;
      BaseConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.panel_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.panel_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.panel_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.panel_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.panel_item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another type throws ClassCastException only
      // once every child was found.
      BottomPanel bottomPanel = (BottomPanel) rootView;

      return new BottomPanelScreenBinding((BottomPanel) rootView, backButton, contentLayout,
          scrollView, titleText, subtitleText, footerText, itemList, bottomPanel);
    }
    // If panel_title_text is absent, id holds that constant here and the message ends with its
    // resource name in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
