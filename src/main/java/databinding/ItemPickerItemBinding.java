/*
 * Binds one row of the item_picker_item layout: a LinearLayout holding a text view and an image.
 * inflate(inflater) inflates without a parent. The three-argument form inflates against parent and
 * adds the row only when asked. Both return bind's result.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the item_picker_item layout.
 */
public final class ItemPickerItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView text;
  public final ImageView image;

  private ItemPickerItemBinding(LinearLayout rootView, TextView text, ImageView image) {
    this.rootView = rootView;
    this.text = text;
    this.image = image;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPickerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPickerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or the addView below throws.
    View root = inflater.inflate(R.layout.item_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPickerItemBinding bind(View rootView) {
    int id;
    missingId: {
      // text is checked before image, so a row lacking both reports text. A root that is not a
      // LinearLayout passes these checks and then fails on the cast.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ItemPickerItemBinding((LinearLayout) rootView, text, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
