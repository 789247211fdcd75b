/*
 * Binds the ten views of one details page to typed fields. inflate builds the layout and passes
 * its root to bind. bind looks each id up below the root in a fixed order, then either returns a
 * binding holding all the views or throws with the first id it could not find. Every field is
 * final and non-null, so any binding that exists has all of its views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Holds the views of the fragment_syve_via_page layout (one tariff details page).
 */
public final class FragmentSyveViaPageBinding implements ViewBinding {
  /**
   * The layout's root is kept private and handed out only through getRoot. It is typed as
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View formTypeIconIndicator;

  @NonNull
  public final TextView badgePrimaryView;

  @NonNull
  public final TextView badgeSecondaryView;

  @NonNull
  public final TextView primaryAmountView;

  @NonNull
  public final TextView secondaryAmountView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private FragmentSyveViaPageBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull ImageView iconView, @NonNull View formTypeIconIndicator, @NonNull TextView badgePrimaryView, @NonNull TextView badgeSecondaryView, @NonNull TextView primaryAmountView, @NonNull TextView secondaryAmountView, @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.formTypeIconIndicator = formTypeIconIndicator;
    this.badgePrimaryView = badgePrimaryView;
    this.badgeSecondaryView = badgeSecondaryView;
    this.primaryAmountView = primaryAmountView;
    this.secondaryAmountView = secondaryAmountView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated unattached, so parent only supplies the root's layout params.
   * Attaching, when asked for, is done afterwards with addView.
   */
  @NonNull
  public static FragmentSyveViaPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_syve_via_page, parent, false);
    // attachToParent true needs a non-null parent, because the inflated root is then added to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyveViaPageBinding bind(@NonNull View rootView) {
    // id always holds the id about to be looked up, so after a break it names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below. The block itself
    // always ends in a return, so the throw runs only after a break.
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the
      // earliest one. For example, a missing titleView is reported even if scrollView is also
      // gone.
      id = ResourceIds.titleView;
      // findChildViewById searches the descendants of rootView, so an id carried by the root
      // itself is not matched.
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.formTypeIconIndicator;
      View formTypeIconIndicator = ViewBindings.findChildViewById(rootView, id);
      if (formTypeIconIndicator == null) {
        break missingId;
      }

      id = ResourceIds.badgePrimaryView;
      TextView badgePrimaryView = ViewBindings.findChildViewById(rootView, id);
      if (badgePrimaryView == null) {
        break missingId;
      }

      id = ResourceIds.badgeSecondaryView;
      TextView badgeSecondaryView = ViewBindings.findChildViewById(rootView, id);
      if (badgeSecondaryView == null) {
        break missingId;
      }

      id = ResourceIds.primaryAmountView;
      TextView primaryAmountView = ViewBindings.findChildViewById(rootView, id);
      if (primaryAmountView == null) {
        break missingId;
      }

      id = ResourceIds.secondaryAmountView;
      TextView secondaryAmountView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAmountView == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new FragmentSyveViaPageBinding((LinearLayout) rootView, titleView, subtitleView, iconView, formTypeIconIndicator, badgePrimaryView, badgeSecondaryView, primaryAmountView, secondaryAmountView, recyclerView, scrollView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
