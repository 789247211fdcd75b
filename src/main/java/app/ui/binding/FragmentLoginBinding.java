/*
 * Binds the login screen: a toolbar, a tab strip with separate person and store tab text views,
 * and a ViewPager2. bind resolves the five children in that order and throws, naming the first one
 * absent. inflate is a thin wrapper that inflates and then binds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the fragment_login layout.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the appcompat Toolbar class, so the layout must use androidx.appcompat.widget.Toolbar
   * for this id, or the assignment in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Plain TextView references that are independent of tabLayout; the binding does not tie them to
   * any tab.
   */
  @NonNull
  public final TextView tabPersonTextView;

  @NonNull
  public final TextView tabStoreTextView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached only from bind, after every lookup returned a view.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TabLayout tabLayout, @NonNull TextView tabPersonTextView, @NonNull TextView tabStoreTextView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.tabPersonTextView = tabPersonTextView;
    this.tabStoreTextView = tabStoreTextView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets inflation use the parent's layout params without
    // adding the view.
    View root = inflater.inflate(LayoutIds.fragment_login, parent, false);
    // Attaching is manual. parent is dereferenced here, so it must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break, it is the one that was missing.
    int id;
    missingId: {
      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.tabPersonTextView;
      TextView tabPersonTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabPersonTextView == null) {
        break missingId;
      }

      id = ResourceIds.tabStoreTextView;
      TextView tabStoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabStoreTextView == null) {
        break missingId;
      }

      id = ResourceIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout; any other root type throws ClassCastException.
      return new FragmentLoginBinding((LinearLayout) rootView, toolbar, tabLayout, tabPersonTextView, tabStoreTextView, viewPager);
    }
    // Example: with toolbar and tabLayout present but tabPersonTextView absent, the exception
    // names :id/tabPersonTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
