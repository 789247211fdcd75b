/*
 * Binds a row view tree inflated from the volume_discount_row layout and exposes its two TextView
 * children. The short inflate overload delegates with no parent and no attach. The long overload
 * inflates and then calls bind. bind requires both children and a LinearLayout root.
 */
package daltatra;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.injection.LayoutResources;
import app.ui.injection.ViewIdResources;

public final class DaltaTraRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private DaltaTraRowBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaltaTraRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent. Passing attachToParent
    // false keeps addView from being called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaltaTraRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.volume_discount_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaltaTraRowBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing id is reported.
    int id;
    missingId: {
      id = ViewIdResources.row_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // titleText is found under the content_text id, the same id DaltaTraBinding uses for
      // contentText.
      id = ViewIdResources.content_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after both children
      // have been found.
      return new DaltaTraRowBinding((LinearLayout) rootView, subtitleText, titleText);
    }
    // id holds whichever lookup failed. row_subtitle_text is tried first, so it is the one named
    // when both children are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
