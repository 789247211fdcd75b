/*
 * Wraps a layout whose root is itself a RecyclerView, exposing it both as root and as list; there
 * are no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

public final class RecyclerBinding implements ViewBinding {
  private final RecyclerView root;

  public final RecyclerView list;

  private RecyclerBinding(RecyclerView root, RecyclerView list) {
    this.root = root;
    this.list = list;
  }

  @Override
  public RecyclerView getRoot() {
    return root;
  }

  /**
   * A null root throws NullPointerException with the message rootView, and a root that is not a
   * RecyclerView fails the cast with ClassCastException. Both fields receive the same object.
   */
  public static RecyclerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    RecyclerView list = (RecyclerView) rootView;

    return new RecyclerBinding((RecyclerView) rootView, list);
  }

  public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent must be non-null for addView when attachToParent is true.
    View root = inflater.inflate(LayoutIds.recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
