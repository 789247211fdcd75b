/*
 * Binds the notification details sheet's fifteen views below its FrameLayout root, either from a
 * freshly inflated fragment_notification_details tree or from a tree given to bind. inflate always
 * ends in bind. bind searches the ids in declaration order and stops at the first absent one,
 * throwing with its resource name; otherwise it returns a binding whose fields all hold non-null
 * views. A layout that omits any one of these ids, even one a screen never touches, cannot be
 * bound.
 */
package ru.mibetec.client.ui.notification_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;

/**
 * Views of the fragment_notification_details layout (the details bottom sheet).
 */
public final class FragmentNotificationDetailsBinding implements ViewBinding {
  private final FrameLayout root_;

  public final BottomPanel fragmentNotificationDetailsBottomPanel;
  /**
   * One of two close controls; the other is the closeButton Button. bind requires both ids, so a
   * layout cannot drop either one.
   */
  public final ImageView fragmentNotificationDetailsCloseButton;
  public final NestedScrollView scrollView;
  /**
   * If the layout held this id twice, bind would take the first match found in child order.
   */
  public final ImageView imageView;
  public final TextView discountBadge;
  public final TextView fragmentNotificationDetailsTitle;
  public final TextView bodyView;
  public final TextView promocodeTextView;
  public final TextView endDateTextView;
  public final ProgressBar loadingProgressBar;
  public final Button fragmentNotificationDetailsLoadErrorButton;
  public final LinearLayout promoCodeControlsContainer;
  public final Button fragmentNotificationDetailsPromocodeButtonOrder;
  public final ImageView fragmentNotificationDetailsPromocodeButtonCopy;
  public final Button closeButton;

  /**
   * bind is the only caller and passes the views in the order it finds them. Adding a view
   * therefore means extending the field list, this parameter list, the lookup chain and the
   * constructor call in bind, all in matching positions.
   */
  private FragmentNotificationDetailsBinding(FrameLayout root_, BottomPanel fragmentNotificationDetailsBottomPanel, ImageView fragmentNotificationDetailsCloseButton, NestedScrollView scrollView, ImageView imageView, TextView discountBadge, TextView fragmentNotificationDetailsTitle, TextView bodyView, TextView promocodeTextView, TextView endDateTextView, ProgressBar loadingProgressBar, Button fragmentNotificationDetailsLoadErrorButton, LinearLayout promoCodeControlsContainer, Button fragmentNotificationDetailsPromocodeButtonOrder, ImageView fragmentNotificationDetailsPromocodeButtonCopy, Button closeButton) {
    this.root_ = root_;
    this.fragmentNotificationDetailsBottomPanel = fragmentNotificationDetailsBottomPanel;
    this.fragmentNotificationDetailsCloseButton = fragmentNotificationDetailsCloseButton;
    this.scrollView = scrollView;
    this.imageView = imageView;
    this.discountBadge = discountBadge;
    this.fragmentNotificationDetailsTitle = fragmentNotificationDetailsTitle;
    this.bodyView = bodyView;
    this.promocodeTextView = promocodeTextView;
    this.endDateTextView = endDateTextView;
    this.loadingProgressBar = loadingProgressBar;
    this.fragmentNotificationDetailsLoadErrorButton = fragmentNotificationDetailsLoadErrorButton;
    this.promoCodeControlsContainer = promoCodeControlsContainer;
    this.fragmentNotificationDetailsPromocodeButtonOrder = fragmentNotificationDetailsPromocodeButtonOrder;
    this.fragmentNotificationDetailsPromocodeButtonCopy = fragmentNotificationDetailsPromocodeButtonCopy;
    this.closeButton = closeButton;
  }

  @Override
  public FrameLayout getRoot() {
    return root_;
  }

  public static FragmentNotificationDetailsBinding inflate(LayoutInflater inflater) {
    // Inflates without a container, so the root's layout_ attributes get no LayoutParams until it
    // is added to one.
    return inflate(inflater, null, false);
  }

  public static FragmentNotificationDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root, which bind needs, rather than
    // the parent. Attaching happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_notification_details, parent, false);
    // A null parent with attachToParent set to true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNotificationDetailsBinding bind(View view_) {
    int id;
    // The labeled block acts as a jump target. Every lookup records its id first and breaks out on
    // null, leaving id set to the missing view. The code after the block runs only on that failure
    // path, because success returns from inside.
    missingId: {
      id = R.id.fragmentNotificationDetailsBottomPanel;
      // findChildViewById asks each child of the root to findViewById, so it searches everything
      // below the root but not the root itself.
      BottomPanel fragmentNotificationDetailsBottomPanel = ViewBindings.findChildViewById(view_, id);
      if (fragmentNotificationDetailsBottomPanel == null) {
        break missingId;
      }

      id = R.id.fragmentNotificationDetailsCloseButton;
      ImageView fragmentNotificationDetailsCloseButton = ViewBindings.findChildViewById(view_, id);
      if (fragmentNotificationDetailsCloseButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(view_, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(view_, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.discountBadge;
      TextView discountBadge = ViewBindings.findChildViewById(view_, id);
      if (discountBadge == null) {
        break missingId;
      }

      id = R.id.fragmentNotificationDetailsTitle;
      TextView fragmentNotificationDetailsTitle = ViewBindings.findChildViewById(view_, id);
      if (fragmentNotificationDetailsTitle == null) {
        break missingId;
      }

      id = R.id.bodyView;
      TextView bodyView = ViewBindings.findChildViewById(view_, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.promocodeTextView;
      TextView promocodeTextView = ViewBindings.findChildViewById(view_, id);
      if (promocodeTextView == null) {
        break missingId;
      }

      id = R.id.endDateTextView;
      TextView endDateTextView = ViewBindings.findChildViewById(view_, id);
      if (endDateTextView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(view_, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.fragmentNotificationDetailsLoadErrorButton;
      Button fragmentNotificationDetailsLoadErrorButton = ViewBindings.findChildViewById(view_, id);
      if (fragmentNotificationDetailsLoadErrorButton == null) {
        break missingId;
      }

      id = R.id.promoCodeControlsContainer;
      LinearLayout promoCodeControlsContainer = ViewBindings.findChildViewById(view_, id);
      if (promoCodeControlsContainer == null) {
        break missingId;
      }

      id = R.id.fragmentNotificationDetailsPromocodeButtonOrder;
      Button fragmentNotificationDetailsPromocodeButtonOrder = ViewBindings.findChildViewById(view_, id);
      if (fragmentNotificationDetailsPromocodeButtonOrder == null) {
        break missingId;
      }

      id = R.id.fragmentNotificationDetailsPromocodeButtonCopy;
      ImageView fragmentNotificationDetailsPromocodeButtonCopy = ViewBindings.findChildViewById(view_, id);
      if (fragmentNotificationDetailsPromocodeButtonCopy == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(view_, id);
      if (closeButton == null) {
        break missingId;
      }

      // A root that is not a FrameLayout passes all the lookups and only then fails here with a
      // ClassCastException.
      return new FragmentNotificationDetailsBinding((FrameLayout) view_, fragmentNotificationDetailsBottomPanel, fragmentNotificationDetailsCloseButton, scrollView, imageView, discountBadge, fragmentNotificationDetailsTitle, bodyView, promocodeTextView, endDateTextView, loadingProgressBar, fragmentNotificationDetailsLoadErrorButton, promoCodeControlsContainer, fragmentNotificationDetailsPromocodeButtonOrder, fragmentNotificationDetailsPromocodeButtonCopy, closeButton);
    }
    // For example, a layout lacking scrollView passes the first two checks and breaks at the
    // third. The exception message then ends with scrollView's full resource name, and imageView
    // and the later ids are never searched.
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
