/*
 * Holds a layout whose root is itself a single TextView. There are no children to look up, and the
 * root is the only view exposed through getRoot.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import android.widget.TextView;

/** View binding of layout/zenre_rix_subtitle_fragment.xml. */
public final class ZenreRixSubtitleFragmentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ZenreRixSubtitleFragmentBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixSubtitleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenreRixSubtitleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zenre_rix_subtitle_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixSubtitleFragmentBinding bind(@NonNull View rootView) {
    // bind never searches for ids and never throws the missing-view error. Its only check is this
    // cast, which throws ClassCastException for any root that is not a TextView; rootView must
    // also be non-null.
    return new ZenreRixSubtitleFragmentBinding((TextView) rootView);
  }
}
