/*
 * Binds the buyout summary layout: three rows (buyout, taking and backpayment), each a
 * LinearLayout with a label and an amount TextView. It also binds an EditText for backpayment info
 * and a TextView for its error. bind looks up all eleven children by ID in field order and throws
 * on the first one that is missing; inflate only reads the layout and delegates to bind.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** View binding of layout/compose_order_buyout_summary_fragment.xml. */
public final class ComposeOrderBuyoutSummaryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout buyoutRow;
  @NonNull
  public final TextView buyoutLabel;
  @NonNull
  public final TextView buyoutAmount;
  @NonNull
  public final LinearLayout takingRow;
  @NonNull
  public final TextView takingLabel;
  @NonNull
  public final TextView takingAmount;
  @NonNull
  public final LinearLayout backpaymentRow;
  @NonNull
  public final TextView backpaymentLabel;
  @NonNull
  public final TextView backpaymentAmount;
  @NonNull
  public final EditText backpaymentInfo;
  @NonNull
  public final TextView backpaymentInfoError;

  private ComposeOrderBuyoutSummaryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buyoutRow, @NonNull TextView buyoutLabel, @NonNull TextView buyoutAmount,
      @NonNull LinearLayout takingRow, @NonNull TextView takingLabel, @NonNull TextView takingAmount,
      @NonNull LinearLayout backpaymentRow, @NonNull TextView backpaymentLabel,
      @NonNull TextView backpaymentAmount, @NonNull EditText backpaymentInfo,
      @NonNull TextView backpaymentInfoError) {
    this.rootView = rootView;
    this.buyoutRow = buyoutRow;
    this.buyoutLabel = buyoutLabel;
    this.buyoutAmount = buyoutAmount;
    this.takingRow = takingRow;
    this.takingLabel = takingLabel;
    this.takingAmount = takingAmount;
    this.backpaymentRow = backpaymentRow;
    this.backpaymentLabel = backpaymentLabel;
    this.backpaymentAmount = backpaymentAmount;
    this.backpaymentInfo = backpaymentInfo;
    this.backpaymentInfoError = backpaymentInfoError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate here; callers without a parent pass null and false.
   */
  @NonNull
  public static ComposeOrderBuyoutSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the layout root that bind expects; when
    // attaching is asked for, it is done below.
    View root = inflater.inflate(R.layout.compose_order_buyout_summary_fragment, parent, false);
    if (attachToParent) {
      // A null parent is only valid with attachToParent false; passing true with null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeOrderBuyoutSummaryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id left at that lookup's ID, which the code after the block turns
    // into the error message.
    missingId: {
      // findChildViewById searches the root's descendants, so these IDs may sit at any depth, but
      // the root's own ID never matches.
      id = R.id.buyoutSummaryBuyoutRow;
      LinearLayout buyoutRow = ViewBindings.findChildViewById(rootView, id);
      if (buyoutRow == null) break missingId;
      id = R.id.buyoutSummaryBuyoutLabel;
      TextView buyoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (buyoutLabel == null) break missingId;
      id = R.id.buyoutSummaryBuyoutAmount;
      TextView buyoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (buyoutAmount == null) break missingId;
      id = R.id.buyoutSummaryTakingRow;
      LinearLayout takingRow = ViewBindings.findChildViewById(rootView, id);
      if (takingRow == null) break missingId;
      id = R.id.buyoutSummaryTakingLabel;
      TextView takingLabel = ViewBindings.findChildViewById(rootView, id);
      if (takingLabel == null) break missingId;
      id = R.id.buyoutSummaryTakingAmount;
      TextView takingAmount = ViewBindings.findChildViewById(rootView, id);
      if (takingAmount == null) break missingId;
      id = R.id.buyoutSummaryBackpaymentRow;
      LinearLayout backpaymentRow = ViewBindings.findChildViewById(rootView, id);
      if (backpaymentRow == null) break missingId;
      id = R.id.buyoutSummaryBackpaymentLabel;
      TextView backpaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (backpaymentLabel == null) break missingId;
      id = R.id.buyoutSummaryBackpaymentAmount;
      TextView backpaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (backpaymentAmount == null) break missingId;
      // Trace: with everything up to backpaymentAmount present and this view absent, nine lookups
      // succeed, id is R.id.buyoutSummaryBackpaymentInfo, and the message names that ID.
      id = R.id.buyoutSummaryBackpaymentInfo;
      EditText backpaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (backpaymentInfo == null) break missingId;
      id = R.id.buyoutSummaryBackpaymentInfoError;
      TextView backpaymentInfoError = ViewBindings.findChildViewById(rootView, id);
      if (backpaymentInfoError == null) break missingId;
      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException here.
      return new ComposeOrderBuyoutSummaryFragmentBinding((LinearLayout) rootView, buyoutRow,
          buyoutLabel, buyoutAmount, takingRow, takingLabel, takingAmount, backpaymentRow,
          backpaymentLabel, backpaymentAmount, backpaymentInfo, backpaymentInfoError);
    }
    // Runs only after a break; the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
