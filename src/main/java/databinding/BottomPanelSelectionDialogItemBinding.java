/*
 * Holds references to the selection_dialog_item layout: a title, a subtitle and a check image
 * under a BottomPanelSelectionDialogItemView root. inflate creates the tree and passes it to bind,
 * which requires all three children and throws, naming the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.utils.BottomPanelSelectionDialogItemView;

/**
 * Views of the selection_dialog_item layout.
 */
public final class BottomPanelSelectionDialogItemBinding implements ViewBinding {
  /**
   * Typed as the custom item view, so getRoot returns it without a cast at the call site.
   */
  private final BottomPanelSelectionDialogItemView rootView;

  public final TextView titleView;
  public final TextView subtitleView;
  public final ImageView checkView;

  private BottomPanelSelectionDialogItemBinding(BottomPanelSelectionDialogItemView rootView, TextView titleView, TextView subtitleView, ImageView checkView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.checkView = checkView;
  }

  @Override
  public BottomPanelSelectionDialogItemView getRoot() {
    return rootView;
  }

  public static BottomPanelSelectionDialogItemBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the item root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static BottomPanelSelectionDialogItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // This binding inflates selection_dialog_item. The parent only shapes layout params, and
    // attachToParent true with a null parent would fail on addView.
    View root = inflater.inflate(R.layout.selection_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomPanelSelectionDialogItemBinding bind(View rootView) {
    int id;
    // Ids are checked in the order title, subtitle, check. The first one that is absent ends the
    // block with id still set to it.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.check_view;
      ImageView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      // The root is cast to BottomPanelSelectionDialogItemView, so a layout with a different root
      // type throws ClassCastException.
      return new BottomPanelSelectionDialogItemBinding((BottomPanelSelectionDialogItemView) rootView, titleView, subtitleView, checkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view's resource name appears in the thrown message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
