/*
 * Binds the dropdown form layout: a LinearLayout root with a title, a ConstraintLayout content
 * area, a barrier, two DropdownView pickers, a filters row with a horizontal scroller, a
 * FocusAwareEditText input and a hint. inflate creates the tree without attaching it, optionally
 * adds it to the parent, and passes it to bind. bind resolves each child by id and either returns
 * a complete binding or throws an exception naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.ui.utils.DropdownView;
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class DropdownFormBinding2 implements ViewBinding {
  private final LinearLayout root;

  public final TextView title;

  public final ConstraintLayout content;

  /**
   * Refers to the same LinearLayout object as root, since bind fills it from the cast rootView and
   * not from a child lookup.
   */
  public final LinearLayout body;

  public final Barrier barrier;

  public final DropdownView dropdownFirst;

  public final LinearLayout filters;

  public final HorizontalScrollView scroller;

  public final DropdownView dropdownSecond;

  public final FocusAwareEditText input;

  public final TextView hint;

  private DropdownFormBinding2(LinearLayout root, TextView title, ConstraintLayout content,
      LinearLayout body, Barrier barrier, DropdownView dropdownFirst, LinearLayout filters,
      HorizontalScrollView scroller, DropdownView dropdownSecond, FocusAwareEditText input,
      TextView hint) {
    this.root = root;
    this.title = title;
    this.content = content;
    this.body = body;
    this.barrier = barrier;
    this.dropdownFirst = dropdownFirst;
    this.filters = filters;
    this.scroller = scroller;
    this.dropdownSecond = dropdownSecond;
    this.input = input;
    this.hint = hint;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Looks up children in the order header, content, barrier, dropdownFirst, filters, scroller,
   * dropdownSecond, input, footnote. id is set before each lookup, so a break carries the first
   * absent id. If both filters and input are missing, only filters is reported.
   */
  public static DropdownFormBinding2 bind(View rootView) {
    int id;
    missingId: {
      // The title field is taken from ResourceIds.header and the hint from ResourceIds.footnote,
      // so the field names and id names differ.
      id = ResourceIds.header;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // No lookup happens here, so body can never be null and no missing view can be reported for
      // it. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout body = (LinearLayout) rootView;

      id = ResourceIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.dropdownFirst;
      DropdownView dropdownFirst = ViewBindings.findChildViewById(rootView, id);
      if (dropdownFirst == null) {
        break missingId;
      }

      id = ResourceIds.filters;
      LinearLayout filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = ResourceIds.scroller;
      HorizontalScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = ResourceIds.dropdownSecond;
      DropdownView dropdownSecond = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSecond == null) {
        break missingId;
      }

      id = ResourceIds.input;
      FocusAwareEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ResourceIds.footnote;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      return new DropdownFormBinding2((LinearLayout) rootView, title, content, body, barrier, dropdownFirst, filters, scroller, dropdownSecond, input, hint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static DropdownFormBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed for layout parameters only; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(LayoutIds.dropdownForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
