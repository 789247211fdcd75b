/*
 * Queues each TopUpPaymentView call as a Moxy command, forwards it to attached views and replays
 * kept commands to views that attach later. Each method registers its command with beforeApply,
 * returns early when no view is attached, calls every view, then calls afterApply. The title and
 * url commands keep only their newest value, while the two message commands are delivered once.
 */
package ru.mibetec.client.ui.top_up.payment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TopUpPaymentViewState extends MvpViewState<TopUpPaymentView> implements TopUpPaymentView {

  public class ShowFailureMessageCommand extends ViewCommand<TopUpPaymentView> {

    public final String text;

    ShowFailureMessageCommand(String text) {
      // OneExecutionStateStrategy drops the command in afterApply, so a message already shown to
      // an attached view is not repeated on reattach. If no view was attached, the early return
      // leaves it queued until the next view receives it.
      super("showFailureMessage", OneExecutionStateStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(TopUpPaymentView mvpView) {
      mvpView.showFailureMessage(text);
    }
  }

  @Override
  public void showFailureMessage(String text) {
    ShowFailureMessageCommand command = new ShowFailureMessageCommand(text);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TopUpPaymentView view : views) {
      view.showFailureMessage(text);
    }

    viewCommands.afterApply(command);
  }

  public class LoadUrlCommand extends ViewCommand<TopUpPaymentView> {

    /**
     * Despite its name, this field holds the url passed to loadUrl.
     */
    public final String text;

    LoadUrlCommand(String text) {
      // AddToEndSingleStrategy keeps only the last LoadUrlCommand, so loadUrl("a") then
      // loadUrl("b") replays just "b".
      super("loadUrl", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(TopUpPaymentView mvpView) {
      mvpView.loadUrl(text);
    }
  }

  @Override
  public void loadUrl(String url) {
    LoadUrlCommand command = new LoadUrlCommand(url);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TopUpPaymentView view : views) {
      view.loadUrl(url);
    }

    viewCommands.afterApply(command);
  }

  public class ShowSuccessMessageCommand extends ViewCommand<TopUpPaymentView> {

    public final String text;

    ShowSuccessMessageCommand(String text) {
      // This gets the same one-time delivery as the failure message. Both can be queued at once
      // because they are different command classes.
      super("showSuccessMessage", OneExecutionStateStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(TopUpPaymentView mvpView) {
      mvpView.showSuccessMessage(text);
    }
  }

  @Override
  public void showSuccessMessage(String text) {
    ShowSuccessMessageCommand command = new ShowSuccessMessageCommand(text);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TopUpPaymentView view : views) {
      view.showSuccessMessage(text);
    }

    viewCommands.afterApply(command);
  }

  public class SetTitleCommand extends ViewCommand<TopUpPaymentView> {

    public final String text;

    SetTitleCommand(String text) {
      super("setTitle", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(TopUpPaymentView mvpView) {
      mvpView.setTitle(text);
    }
  }

  @Override
  public void setTitle(String text) {
    SetTitleCommand command = new SetTitleCommand(text);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TopUpPaymentView view : views) {
      view.setTitle(text);
    }

    viewCommands.afterApply(command);
  }
}
