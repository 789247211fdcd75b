/*
 * Records every TopUpEmailView call as a Moxy command and forwards it to each attached view, so a
 * view that attaches later gets the kept commands replayed. Every method follows the same steps:
 * build the command, register it with beforeApply, return early when no view is attached, call the
 * method on each view, then call afterApply. The strategy and tag on each command decide which
 * earlier queued commands it replaces.
 */
package ru.mibetec.client.ui.top_up.email;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class TopUpEmailViewState extends MvpViewState<TopUpEmailView> implements TopUpEmailView {

  public class ShowFabCommand extends ViewCommand<TopUpEmailView> {
    ShowFabCommand() {
      // showFab, hideFab and enableFab share the tag "fab" under AddToEndSingleTagStrategy, so a
      // new one removes any queued one of the three. For example, showFab followed by hideFab
      // while detached replays only hideFab on attach.
      super("fab", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(TopUpEmailView mvpView) {
      mvpView.showFab();
    }
  }

  @Override
  public void showFab() {
    ShowFabCommand command = new ShowFabCommand();
    // The command is registered before the view check, so it stays queued even when no view is
    // attached, and that is what lets it replay later.
    viewCommands.beforeApply(command);

    // With no view attached, this return skips afterApply, and the command waits in the queue for
    // the next attach.
    if (hasNotView()) {
      return;
    }

    for (TopUpEmailView view : views) {
      view.showFab();
    }

    // afterApply lets the strategy update the queue once every attached view has received the
    // call.
    viewCommands.afterApply(command);
  }

  public class HideFabCommand extends ViewCommand<TopUpEmailView> {
    HideFabCommand() {
      super("fab", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(TopUpEmailView mvpView) {
      mvpView.hideFab();
    }
  }

  @Override
  public void hideFab() {
    HideFabCommand command = new HideFabCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TopUpEmailView view : views) {
      view.hideFab();
    }

    viewCommands.afterApply(command);
  }

  public class SetTitleCommand extends ViewCommand<TopUpEmailView> {

    public final String text;

    SetTitleCommand(String text) {
      // AddToEndSingleStrategy keeps only the newest command of this class, so setTitle("A") then
      // setTitle("B") leaves only "B" to replay.
      super("setTitle", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(TopUpEmailView mvpView) {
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

    for (TopUpEmailView view : views) {
      view.setTitle(text);
    }

    viewCommands.afterApply(command);
  }

  public class SetSubTitleCommand extends ViewCommand<TopUpEmailView> {

    public final String text;

    SetSubTitleCommand(String text) {
      super("setSubTitle", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(TopUpEmailView mvpView) {
      mvpView.setSubTitle(text);
    }
  }

  @Override
  public void setSubTitle(String text) {
    SetSubTitleCommand command = new SetSubTitleCommand(text);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TopUpEmailView view : views) {
      view.setSubTitle(text);
    }

    viewCommands.afterApply(command);
  }

  public class ShowInputErrorCommand extends ViewCommand<TopUpEmailView> {

    public final String text;

    ShowInputErrorCommand(String text) {
      // showInputError and clearInputError are separate command classes, so both can stay queued.
      // After showInputError("x") and then clearInputError, a reattached view gets the error shown
      // and then cleared, in that order.
      super("showInputError", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(TopUpEmailView mvpView) {
      mvpView.showInputError(text);
    }
  }

  @Override
  public void showInputError(String text) {
    ShowInputErrorCommand command = new ShowInputErrorCommand(text);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TopUpEmailView view : views) {
      view.showInputError(text);
    }

    viewCommands.afterApply(command);
  }

  public class ClearInputErrorCommand extends ViewCommand<TopUpEmailView> {
    ClearInputErrorCommand() {
      super("clearInputError", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TopUpEmailView mvpView) {
      mvpView.clearInputError();
    }
  }

  @Override
  public void clearInputError() {
    ClearInputErrorCommand command = new ClearInputErrorCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TopUpEmailView view : views) {
      view.clearInputError();
    }

    viewCommands.afterApply(command);
  }

  public class EnableFabCommand extends ViewCommand<TopUpEmailView> {
    EnableFabCommand() {
      // enableFab also uses the "fab" tag, so it replaces a queued showFab or hideFab, and a later
      // one of those replaces it.
      super("fab", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(TopUpEmailView mvpView) {
      mvpView.enableFab();
    }
  }

  @Override
  public void enableFab() {
    EnableFabCommand command = new EnableFabCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (TopUpEmailView view : views) {
      view.enableFab();
    }

    viewCommands.afterApply(command);
  }
}
