/*
 * Holds the seven views of fragment_phone_prompt: a LinearLayout containing a Toolbar, title and
 * caption texts, a BaseEditText for the phone, an overlay FrameLayout, and an image view paired
 * with a progress bar. inflate creates the tree and forwards its root to bind, which looks up each
 * id in sequence. bind either returns a complete binding or throws with the first unresolved id.
 * Fields are final and public, so callers read them directly after binding.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseEditText;

/**
 * Views of the fragment_phone_prompt layout.
 */
public final class FragmentPhonePromptBinding implements ViewBinding {
  /**
   * Private because it is exposed through getRoot with its concrete LinearLayout type.
   */
  private final LinearLayout root_;

  public final Toolbar toolbar;
  public final TextView titleView;
  public final TextView captionView;
  public final BaseEditText phoneEditText;
  public final FrameLayout overlayFrame;
  public final ImageView fabImageView;
  public final ProgressBar fabProgressBar;

  private FragmentPhonePromptBinding(LinearLayout root_, Toolbar toolbar, TextView titleView, TextView captionView, BaseEditText phoneEditText, FrameLayout overlayFrame, ImageView fabImageView, ProgressBar fabProgressBar) {
    this.root_ = root_;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.captionView = captionView;
    this.phoneEditText = phoneEditText;
    this.overlayFrame = overlayFrame;
    this.fabImageView = fabImageView;
    this.fabProgressBar = fabProgressBar;
  }

  @Override
  public LinearLayout getRoot() {
    return root_;
  }

  public static FragmentPhonePromptBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * bind runs on every inflation, so the seven-id check happens on each call, not once per layout.
   */
  public static FragmentPhonePromptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phone_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPhonePromptBinding bind(View view_) {
    int id;
    missingId: {
      // This Toolbar is the androidx.appcompat class; a view with this id of a different Toolbar
      // class would fail the implicit cast here.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view_, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(view_, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.caption_view;
      TextView captionView = ViewBindings.findChildViewById(view_, id);
      if (captionView == null) {
        break missingId;
      }

      id = R.id.phone_edit_text;
      BaseEditText phoneEditText = ViewBindings.findChildViewById(view_, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.overlay_frame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(view_, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.fab_image_view;
      ImageView fabImageView = ViewBindings.findChildViewById(view_, id);
      if (fabImageView == null) {
        break missingId;
      }

      // Last lookup: if every earlier id resolved but this one is absent, the message names
      // fab_progress_bar, since id was just set to it.
      id = R.id.fab_progress_bar;
      ProgressBar fabProgressBar = ViewBindings.findChildViewById(view_, id);
      if (fabProgressBar == null) {
        break missingId;
      }

      return new FragmentPhonePromptBinding((LinearLayout) view_, toolbar, titleView, captionView, phoneEditText, overlayFrame, fabImageView, fabProgressBar);
    }
    String missingId = view_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
