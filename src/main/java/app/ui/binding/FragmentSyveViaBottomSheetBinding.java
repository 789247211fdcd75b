/*
 * Binds a bottom sheet view tree: a bottom panel, cancel and confirm buttons, a tab strip and a
 * ViewPager2 under a FrameLayout root. Unlike the other bindings, it reads layout and view ids
 * from R directly rather than through LayoutIds and ResourceIds. bind resolves the five views in
 * order and throws, naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;

/**
 * Holds the views of the fragment_syve_via_bottom_sheet layout (tariff details pager).
 */
public final class FragmentSyveViaBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * BottomPanel comes from the base UI package; the layout must use that class for this id.
   */
  @NonNull
  public final BottomPanel bottomPanel;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  /**
   * tabLayout and viewPager are separate references; the binding does not link them.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSyveViaBottomSheetBinding(@NonNull FrameLayout rootView, @NonNull BottomPanel bottomPanel,
      @NonNull Button cancelButton, @NonNull Button confirmButton, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyveViaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only contributes layout params. parent must be non-null if
    // attachToParent is true, since addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_syve_via_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyveViaBottomSheetBinding bind(@NonNull View rootView) {
    // Keeps the id being searched so the throw can name it after a break.
    int id;
    missingId: {
      id = R.id.bottomPanel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root passed in is a FrameLayout.
      return new FragmentSyveViaBottomSheetBinding((FrameLayout) rootView, bottomPanel, cancelButton,
          confirmButton, tabLayout, viewPager);
    }
    // Example: if bottomPanel and cancelButton exist but confirmButton does not, the exception
    // text ends with :id/confirmButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
