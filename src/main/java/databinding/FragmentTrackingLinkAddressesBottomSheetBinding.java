/*
 * Binds the fragment_tracking_link_addresses_bottom_sheet layout, whose FrameLayout root holds a
 * content frame, a BottomPanel, title and subtitle text and a RecyclerView. Either inflate
 * overload ends in bind, which must find all five children before it constructs the holder. The
 * first missing child stops the lookup and is reported by name in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;

/**
 * Views of the fragment_tracking_link_addresses_bottom_sheet layout.
 */
public final class FragmentTrackingLinkAddressesBottomSheetBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout contentFrame;
  public final BottomPanel bottomPanel;
  public final TextView titleView;
  public final TextView subtitleView;
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this constructor, and only after checking every argument for null, so each
   * public field is always non-null.
   */
  private FragmentTrackingLinkAddressesBottomSheetBinding(FrameLayout rootView, FrameLayout contentFrame, BottomPanel bottomPanel, TextView titleView, TextView subtitleView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.bottomPanel = bottomPanel;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentTrackingLinkAddressesBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached, so parent only provides layout parameters. addView then
   * attaches it when attachToParent is true, which needs a non-null parent.
   */
  public static FragmentTrackingLinkAddressesBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tracking_link_addresses_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The parameter shares its name with the field, so inside this method rootView means the view
   * being bound. It is cast to FrameLayout only at construction.
   */
  public static FragmentTrackingLinkAddressesBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }
      id = R.id.bottom_panel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }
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
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new FragmentTrackingLinkAddressesBottomSheetBinding((FrameLayout) rootView, contentFrame, bottomPanel, titleView, subtitleView, recyclerView);
    }
    // Reached only through a break, when id holds the last id tried. getResourceName turns that
    // integer into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
