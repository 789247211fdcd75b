/*
 * Moxy view state that stands between the presenter and any attached PaymentMethodSelectView. Each
 * view method wraps its arguments in a command, queues it, forwards the call to every attached
 * view, and then reports to the queue that it ran. A view that attaches later is brought up to
 * date by replaying the queued commands. Every command except collapse uses
 * AddToEndSingleStrategy, so only the latest call of each kind is kept.
 */
package com.zenberel.delivery.client.payment_method_ui.select;

import java.util.ArrayList;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.client.model.shared.PaymentType;
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider;

public class PaymentMethodSelectViewState extends MvpViewState<PaymentMethodSelectView> implements PaymentMethodSelectView {
  @Override
  public void setButtonText(String text) {
    SetButtonTextCommand command = new SetButtonTextCommand(text);
    // beforeApply runs before the no-view check, so the command is queued even when no view is
    // attached. AddToEndSingleStrategy drops any earlier SetButtonTextCommand, so a replay shows
    // only the latest text.
    viewCommands.beforeApply(command);

    // With no attached view the call returns here and afterApply is skipped. The queued command is
    // applied when a view attaches.
    if (hasNotView()) {
      return;
    }

    for (PaymentMethodSelectView view : views) {
      view.setButtonText(text);
    }

    // afterApply lets the strategy react to the command having run. For the single-per-type
    // strategy it leaves the command in place for later replay.
    viewCommands.afterApply(command);
  }

  @Override
  public void setConfirmButtonEnabled(boolean selected) {
    SetConfirmButtonEnabledCommand command = new SetConfirmButtonEnabledCommand(selected);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PaymentMethodSelectView view : views) {
      view.setConfirmButtonEnabled(selected);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showPaymentMethods(
      ArrayList<PaymentType> items, PaymentType lastSelectedPaymentType,
      Integer lastSelectedCardId, OrderPaymentProvider paymentProvider) {
    // The command keeps references to the list and the other arguments, not copies. A list changed
    // after this call is replayed in its changed form.
    ShowPaymentMethodsCommand command =
        new ShowPaymentMethodsCommand(items, lastSelectedPaymentType, lastSelectedCardId, paymentProvider);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PaymentMethodSelectView view : views) {
      view.showPaymentMethods(items, lastSelectedPaymentType, lastSelectedCardId, paymentProvider);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void collapse() {
    CollapseCommand command = new CollapseCommand();
    // CollapseCommand uses OneExecutionStateStrategy. It is queued, and once a view has applied
    // it, afterApply removes it, so collapse is not repeated on reattach. If no view is attached,
    // it waits for the first one.
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PaymentMethodSelectView view : views) {
      view.collapse();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setTitle(String title) {
    SetTitleCommand command = new SetTitleCommand(title);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PaymentMethodSelectView view : views) {
      view.setTitle(title);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void exit() {
    // ExitCommand is kept by AddToEndSingleStrategy, so the queue still holds it after it runs and
    // a view attaching afterward receives exit again.
    ExitCommand command = new ExitCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PaymentMethodSelectView view : views) {
      view.exit();
    }

    viewCommands.afterApply(command);
  }

  public class SetTitleCommand extends ViewCommand<PaymentMethodSelectView> {
    public final String title;

    SetTitleCommand(String title) {
      // The first argument is the command's tag, set to the method name. The strategy class
      // decides how the queue stores the command.
      super("setTitle", AddToEndSingleStrategy.class);
      this.title = title;
    }

    @Override
    public void apply(PaymentMethodSelectView mvpView) {
      mvpView.setTitle(title);
    }
  }

  public class ExitCommand extends ViewCommand<PaymentMethodSelectView> {
    ExitCommand() {
      super("exit", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(PaymentMethodSelectView mvpView) {
      mvpView.exit();
    }
  }

  public class SetButtonTextCommand extends ViewCommand<PaymentMethodSelectView> {
    public final String text;

    SetButtonTextCommand(String text) {
      super("setButtonText", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(PaymentMethodSelectView mvpView) {
      mvpView.setButtonText(text);
    }
  }

  public class SetConfirmButtonEnabledCommand extends ViewCommand<PaymentMethodSelectView> {
    public final boolean selected;

    SetConfirmButtonEnabledCommand(boolean selected) {
      super("setConfirmButtonEnabled", AddToEndSingleStrategy.class);
      this.selected = selected;
    }

    @Override
    public void apply(PaymentMethodSelectView mvpView) {
      mvpView.setConfirmButtonEnabled(selected);
    }
  }

  public class ShowPaymentMethodsCommand extends ViewCommand<PaymentMethodSelectView> {
    public final ArrayList<PaymentType> items;

    public final PaymentType lastSelectedPaymentType;

    public final Integer lastSelectedCardId;

    public final OrderPaymentProvider paymentProvider;

    ShowPaymentMethodsCommand(ArrayList<PaymentType> items, PaymentType lastSelectedPaymentType,
        Integer lastSelectedCardId, OrderPaymentProvider paymentProvider) {
      super("showPaymentMethods", AddToEndSingleStrategy.class);
      this.items = items;
      this.lastSelectedPaymentType = lastSelectedPaymentType;
      this.lastSelectedCardId = lastSelectedCardId;
      this.paymentProvider = paymentProvider;
    }

    @Override
    public void apply(PaymentMethodSelectView mvpView) {
      mvpView.showPaymentMethods(items, lastSelectedPaymentType, lastSelectedCardId, paymentProvider);
    }
  }

  public class CollapseCommand extends ViewCommand<PaymentMethodSelectView> {
    CollapseCommand() {
      super("collapse", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PaymentMethodSelectView mvpView) {
      mvpView.collapse();
    }
  }
}
