/*
 * Binds a list layout rooted at a ConstraintLayout: a RecyclerView, an inner ConstraintLayout
 * container, an action button, a title and a separator, plus the root exposed again as
 * contentLayout. inflate builds the tree and calls bind. bind looks up each id in order and throws
 * NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
import app.resources.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View separator;

  private RecyclerListBinding2(@NonNull ConstraintLayout root,
      @NonNull RecyclerView list, @NonNull ConstraintLayout container,
      @NonNull Button actionButton, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull View separator) {
    this.root = root;
    this.list = list;
    this.container = container;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.recyclerList2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding2 bind(@NonNull View rootView) {
    // Reassigned before each lookup so a break carries the id that failed.
    int id;
    missingId: {
      id = ResourceIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // container is found by id, so it is a descendant and not the root, unlike contentLayout
      // below.
      id = ResourceIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // contentLayout is the root view cast, not a lookup, so it always equals getRoot(). A root
      // that is not a ConstraintLayout throws ClassCastException here, before title and separator
      // are searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // separator is typed as a plain View, so a view of any class with this id is accepted.
      id = ResourceIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The same root object is passed as both root and contentLayout.
      return new RecyclerListBinding2((ConstraintLayout) rootView, list, container, actionButton, contentLayout, titleText, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
