/*
 * Typed view references for the fragment_top_up_email layout, built the same way. inflate hands
 * the new root to bind, and bind looks up eight required children in the order they are declared.
 * It then either constructs the binding or throws for the first id it could not find.
 */
package ru.mibetec.client.ui.top_up.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseEditText;

/**
 * Views of the fragment_top_up_email layout.
 */
public final class FragmentTopUpEmailBinding implements ViewBinding {
  private final LinearLayout root_;

  /**
   * Every view field is non-null once the object exists, because bind constructs it only after all
   * lookups have succeeded.
   */
  public final ImageView backBtn;
  public final TextView title;
  public final TextView subtitle;
  public final TextInputLayout emailInputLayout;
  public final BaseEditText emailEditText;
  public final FrameLayout fab;
  public final ImageView fabIcon;
  public final ProgressBar progressIndicator;

  private FragmentTopUpEmailBinding(LinearLayout root_, ImageView backBtn, TextView title, TextView subtitle, TextInputLayout emailInputLayout, BaseEditText emailEditText, FrameLayout fab, ImageView fabIcon, ProgressBar progressIndicator) {
    this.root_ = root_;
    this.backBtn = backBtn;
    this.title = title;
    this.subtitle = subtitle;
    this.emailInputLayout = emailInputLayout;
    this.emailEditText = emailEditText;
    this.fab = fab;
    this.fabIcon = fabIcon;
    this.progressIndicator = progressIndicator;
  }

  @Override
  public LinearLayout getRoot() {
    return root_;
  }

  /**
   * No parent is given, so the root gets no layout params from a parent and stays detached until
   * the caller adds it to a hierarchy.
   */
  public static FragmentTopUpEmailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTopUpEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attaching is requested, addView below does it, and
    // that call fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_top_up_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * view_ must be the inflated LinearLayout root. The search order is back_btn, title, subtitle,
   * email_input_layout, email_edit_text, fab, fab_icon, progress_indicator, and the first id that
   * is absent stops the search.
   */
  public static FragmentTopUpEmailBinding bind(View view_) {
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(view_, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(view_, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(view_, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(view_, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      BaseEditText emailEditText = ViewBindings.findChildViewById(view_, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.fab;
      FrameLayout fab = ViewBindings.findChildViewById(view_, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_icon;
      ImageView fabIcon = ViewBindings.findChildViewById(view_, id);
      if (fabIcon == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(view_, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a LinearLayout throws
      // ClassCastException even when every child was found.
      return new FragmentTopUpEmailBinding((LinearLayout) view_, backBtn, title, subtitle, emailInputLayout, emailEditText, fab, fabIcon, progressIndicator);
    }
    String missingId = view_.getResources().getResourceName(id);
    // Callers see a NullPointerException, not an IllegalStateException, when the layout lacks one
    // of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
