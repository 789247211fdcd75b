/*
 * Binds the eight views of zenre_rix_confirmation_fragment under a ConstraintLayout root. They are
 * a Toolbar, a RecyclerView orderInfoRecyclerView, two TextViews, a LinearLayout bottomToolbar, a
 * retry Button and two ProgressBars, submitProgress and loadingView. Both inflate overloads pass
 * the tree to bind, and bind can also be given a tree inflated elsewhere. bind creates the binding
 * only when every view is found, so the @NonNull fields hold in every instance.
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
import java.lang.NullPointerException;
import java.lang.String;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout/zenre_rix_confirmation_fragment.xml. */
public final class ZenreRixConfirmationFragmentBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is an androidx.appcompat Toolbar, so the view with id toolbar must be that class and not
   * the platform Toolbar, or bind fails when assigning it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView orderInfoRecyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView agreementTextView;

  @NonNull
  public final LinearLayout bottomToolbar;

  @NonNull
  public final Button retryButton;

  /**
   * submitProgress and loadingView are two distinct ProgressBar views with separate ids, and both
   * must be present.
   */
  @NonNull
  public final ProgressBar submitProgress;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * The parameter order matches the lookup order in bind, after the cast root.
   */
  private ZenreRixConfirmationFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView orderInfoRecyclerView, @NonNull TextView emptyText, @NonNull TextView agreementTextView, @NonNull LinearLayout bottomToolbar, @NonNull Button retryButton, @NonNull ProgressBar submitProgress, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.orderInfoRecyclerView = orderInfoRecyclerView;
    this.emptyText = emptyText;
    this.agreementTextView = agreementTextView;
    this.bottomToolbar = bottomToolbar;
    this.retryButton = retryButton;
    this.submitProgress = submitProgress;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenreRixConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Attaching follows only when requested and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.zenre_rix_confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixConfirmationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.orderInfoRecyclerView;
      RecyclerView orderInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoRecyclerView == null) {
        break missingId;
      }
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      id = R.id.agreementTextView;
      TextView agreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextView == null) {
        break missingId;
      }
      id = R.id.bottomToolbar;
      LinearLayout bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }
      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.submitProgress;
      ProgressBar submitProgress = ViewBindings.findChildViewById(rootView, id);
      if (submitProgress == null) {
        break missingId;
      }
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // This runs only when all eight views were found. It throws a ClassCastException if the root
      // is not a ConstraintLayout.
      return new ZenreRixConfirmationFragmentBinding((ConstraintLayout) rootView, toolbar, orderInfoRecyclerView, emptyText, agreementTextView, bottomToolbar, retryButton, submitProgress, loadingView);
    }
    // This is reached only through a break and turns the int id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
