/*
 * Binds a form laid out in a LinearLayout: a title, a text input with its layout, a chip layout
 * and a horizontal scroll view. inflate builds the tree and bind finds each of the five children
 * by id. A missing child throws a NullPointerException that names the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

public final class ScrollableFormBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FocusAwareEditText inputText;

  public final CustomTextInputLayout inputLayout;

  public final LinearLayout chipLayout;

  public final HorizontalScrollView scrollView;

  public final TextView titleText;

  private ScrollableFormBinding(LinearLayout rootView,
      FocusAwareEditText inputText, CustomTextInputLayout inputLayout,
      LinearLayout chipLayout, HorizontalScrollView scrollView,
      TextView titleText) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.inputLayout = inputLayout;
    this.chipLayout = chipLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent lends layout params only. The root is added by hand when attachToParent is true, so
   * parent must then be non-null.
   */
  public static ScrollableFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.scrollable_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollableFormBinding bind(View rootView) {
    int id;
    // Each search first stores its id, so a break carries the missing view's id out of the block.
    // title_text is checked first and chip_scroll_view last.
    missingId: {
      id = ResourceIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.form_input_text;
      FocusAwareEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = ResourceIds.form_input_layout;
      CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.chip_layout;
      LinearLayout chipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipLayout == null) {
        break missingId;
      }

      id = ResourceIds.chip_scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeds; a root that is not a LinearLayout
      // throws ClassCastException.
      return new ScrollableFormBinding((LinearLayout) rootView, inputText, inputLayout, chipLayout, scrollView, titleText);
    }
    // For example, with no form_input_layout child, id still holds that constant and the message
    // ends with its package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
