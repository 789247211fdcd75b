/*
 * Wraps the fragment_maintenance_mode layout so callers reach its image, three text views and
 * action button as typed fields instead of repeated lookups. Both inflate overloads end in bind.
 * bind looks up every required child by id and throws a NullPointerException naming the first one
 * it cannot find. Otherwise it builds one holder whose final fields stay fixed for its lifetime.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_maintenance_mode layout.
 */
public final class FragmentMaintenanceModeBinding implements ViewBinding {
  /**
   * The bound view itself. bind casts it to ConstraintLayout, so binding a root of any other type
   * throws ClassCastException, and only after all five children have been found.
   */
  private final ConstraintLayout rootView;

  public final ImageView imageView;
  public final TextView titleTextView;
  public final TextView subtitleTextView;
  public final TextView optionalTextView;
  public final Button actionButton;

  private FragmentMaintenanceModeBinding(ConstraintLayout _root, ImageView imageView, TextView titleTextView, TextView subtitleTextView, TextView optionalTextView, Button actionButton) {
    this.rootView = _root;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.optionalTextView = optionalTextView;
    this.actionButton = actionButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMaintenanceModeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMaintenanceModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout parameters, and attaching
    // is then done by addView only when asked. With attachToParent true and a null parent, that
    // addView call throws.
    View root = inflater.inflate(R.layout.fragment_maintenance_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMaintenanceModeBinding bind(View _bound) {
    int id;
    // id is reassigned before each lookup, so when the block is left early it holds the id of the
    // missing view. For example, if titleTextView and actionButton are both absent, the message
    // names titleTextView, because it is checked first.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(_bound, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(_bound, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(_bound, id);
      if (subtitleTextView == null) {
        break missingId;
      }
      id = R.id.optionalTextView;
      TextView optionalTextView = ViewBindings.findChildViewById(_bound, id);
      if (optionalTextView == null) {
        break missingId;
      }
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(_bound, id);
      if (actionButton == null) {
        break missingId;
      }
      return new FragmentMaintenanceModeBinding((ConstraintLayout) _bound, imageView, titleTextView, subtitleTextView, optionalTextView, actionButton);
    }
    String missingId = _bound.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
