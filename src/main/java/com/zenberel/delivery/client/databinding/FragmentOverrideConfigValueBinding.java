/*
 * Binds fragment_override_config_value, a LinearLayout holding a RecyclerView of fields, a
 * typeIsNotSupported text view and two buttons. Creation always flows through bind, either
 * directly or after inflate. bind yields an instance only when all four children exist.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Views of the fragment_override_config_value layout.
 */
public final class FragmentOverrideConfigValueBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same object that was passed to bind.
   */
  private final LinearLayout rootView;

  public final RecyclerView fields;
  public final TextView typeIsNotSupported;
  public final Button button;
  public final Button secondaryButton;

  private FragmentOverrideConfigValueBinding(LinearLayout rootView, RecyclerView fields, TextView typeIsNotSupported, Button button, Button secondaryButton) {
    this.rootView = rootView;
    this.fields = fields;
    this.typeIsNotSupported = typeIsNotSupported;
    this.button = button;
    this.secondaryButton = secondaryButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentOverrideConfigValueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated view goes to bind before the caller sees it, so a layout missing any of the ids
   * throws here rather than later.
   */
  public static FragmentOverrideConfigValueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_override_config_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOverrideConfigValueBinding bind(View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup so the error path below knows which one failed.
      id = R.id.fields;
      RecyclerView fields = ViewBindings.findChildViewById(rootView, id);
      if (fields == null) {
        break missingId;
      }
      id = R.id.typeIsNotSupported;
      TextView typeIsNotSupported = ViewBindings.findChildViewById(rootView, id);
      if (typeIsNotSupported == null) {
        break missingId;
      }
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      // All four lookups succeeded by this point; the cast assumes the bound view is a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentOverrideConfigValueBinding((LinearLayout) rootView, fields, typeIsNotSupported, button, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
