/*
 * Binds a layout whose root is a FragmentContainerView with no other views to look up; inflate
 * creates it, and bind checks for null, casts once and stores the same object as both root and
 * fragmentContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

public final class FragmentContainerBinding implements ViewBinding {
  private final FragmentContainerView root;

  public final FragmentContainerView fragmentContainer;

  private FragmentContainerBinding(FragmentContainerView root,
      FragmentContainerView fragmentContainer) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public FragmentContainerView getRoot() {
    return root;
  }

  public static FragmentContainerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is another view type; no child lookups follow, so no
    // missing-view error can occur.
    FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;
    return new FragmentContainerBinding(fragmentContainerView, fragmentContainerView);
  }

  public static FragmentContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
