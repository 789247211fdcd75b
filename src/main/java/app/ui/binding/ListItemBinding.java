/*
 * Binds a LinearLayout-rooted row holding a nested RecyclerView, time and title texts, a type icon
 * and a name text. bind resolves the five children in a fixed order, recording each id before its
 * lookup so the first absent one is named in the thrown NullPointerException; inflate builds
 * LayoutIds.listItem and delegates to bind. The nested list is only exposed as a field; no adapter
 * or layout manager is set here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView logisticsList;

  public final TextView logisticsTime;

  public final TextView logisticsTitle;

  public final ImageView logisticsTypeIcon;

  /**
   * Filled from the view with id tvTitle; no id named name is looked up.
   */
  public final TextView name;

  private ListItemBinding(LinearLayout rootView, RecyclerView logisticsList, TextView logisticsTime,
      TextView logisticsTitle, ImageView logisticsTypeIcon, TextView name) {
    this.rootView = rootView;
    this.logisticsList = logisticsList;
    this.logisticsTime = logisticsTime;
    this.logisticsTitle = logisticsTitle;
    this.logisticsTypeIcon = logisticsTypeIcon;
    this.name = name;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemBinding bind(View rootView) {
    // The id of the first required view that is not found is reported below.
    int id;
    // Lookups run logisticsList, logisticsTime, logisticsTitle, logisticsTypeIcon, then tvTitle;
    // with both the icon and tvTitle absent, the error names the icon.
    missingId: {
      id = ResourceIds.logisticsList;
      RecyclerView logisticsList = ViewBindings.findChildViewById(rootView, id);
      if (logisticsList == null) {
        break missingId;
      }

      id = ResourceIds.logisticsTime;
      TextView logisticsTime = ViewBindings.findChildViewById(rootView, id);
      if (logisticsTime == null) {
        break missingId;
      }

      id = ResourceIds.logisticsTitle;
      TextView logisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (logisticsTitle == null) {
        break missingId;
      }

      id = ResourceIds.logisticsTypeIcon;
      ImageView logisticsTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (logisticsTypeIcon == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, so it runs only after every child was found.
      return new ListItemBinding((LinearLayout) rootView, logisticsList, logisticsTime,
          logisticsTitle, logisticsTypeIcon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching is done below by
    // addView.
    View root = inflater.inflate(LayoutIds.listItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
