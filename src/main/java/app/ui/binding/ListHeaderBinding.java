/*
 * Binds a header block in a ConstraintLayout root: a spacer, title, subtitle and footer texts, and
 * an item list. inflate builds it from the layout resource and passes it to bind. bind finds each
 * child by id and builds the object only if all five exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ListHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView itemList;

  public final TextView footerText;

  public final TextView subtitleText;

  public final Space spacer;

  public final TextView titleText;

  /**
   * Arguments are positional and three are TextViews, so a swapped call still compiles but binds
   * the wrong views.
   */
  private ListHeaderBinding(ConstraintLayout rootView, RecyclerView itemList,
      TextView footerText, TextView subtitleText, Space spacer,
      TextView titleText) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.spacer = spacer;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent supplies layout params only. When attachToParent is true the root is added
   * afterwards, which requires a non-null parent.
   */
  public static ListHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListHeaderBinding bind(View rootView) {
    int id;
    // id always holds the id of the current search, so a break leaves it naming the missing view.
    // The spacer is checked first and the item list last.
    missingId: {
      id = ResourceIds.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ResourceIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The cast happens after all five lookups, so a root that is not a ConstraintLayout fails
      // only once every child is present.
      return new ListHeaderBinding((ConstraintLayout) rootView, itemList, footerText, subtitleText, spacer, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
