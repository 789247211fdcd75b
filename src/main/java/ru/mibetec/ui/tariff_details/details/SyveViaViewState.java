/*
 * Moxy view state that stands in front of every attached SyveViaView. Each view method wraps its
 * call in a command and records it in the command queue through beforeApply. When views are
 * attached, it runs the command on each of them and then calls afterApply. Moxy replays the queued
 * commands to a view that attaches later, so the queue strategies decide what a returning view
 * sees.
 */
package ru.mibetec.ui.tariff_details.details;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class SyveViaViewState extends MvpViewState<SyveViaView> implements
    SyveViaView {

  @Override
  public void showSelectionButton() {
    ShowSelectionButtonCommand command = new ShowSelectionButtonCommand();
    // Recording happens before the no-view check, so the command is queued even when no view is
    // attached.
    viewCommands.beforeApply(command);

    // With no view attached, the method stops here and afterApply is not called.
    if (hasNotView()) return;

    for (SyveViaView view : views) {
      view.showSelectionButton();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideSelectionButton() {
    HideSelectionButtonCommand command = new HideSelectionButtonCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SyveViaView view : views) {
      view.hideSelectionButton();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void exit() {
    ExitCommand command = new ExitCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SyveViaView view : views) {
      view.exit();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setButtonText(String str) {
    SetButtonTextCommand command = new SetButtonTextCommand(str);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SyveViaView view : views) {
      view.setButtonText(str);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void initPages() {
    InitPagesCommand command = new InitPagesCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SyveViaView view : views) {
      view.initPages();
    }

    viewCommands.afterApply(command);
  }

  public class ShowSelectionButtonCommand
      extends ViewCommand<SyveViaView> {
    ShowSelectionButtonCommand() {
      // This command shares its tag with HideSelectionButtonCommand. AddToEndSingleTagStrategy
      // drops any earlier command with the same tag, so show followed by hide leaves only hide in
      // the queue.
      super("selectionButton", AddToEndSingleTagStrategy.class);
    }

    public void call(SyveViaView viewObject) {
      viewObject.showSelectionButton();
    }

    @Override
    public void apply(SyveViaView viewObject) {
      call(viewObject);
    }
  }

  public class HideSelectionButtonCommand
      extends ViewCommand<SyveViaView> {
    HideSelectionButtonCommand() {
      super("selectionButton", AddToEndSingleTagStrategy.class);
    }

    public void call(SyveViaView viewObject) {
      viewObject.hideSelectionButton();
    }

    @Override
    public void apply(SyveViaView viewObject) {
      call(viewObject);
    }
  }

  public class ExitCommand
      extends ViewCommand<SyveViaView> {
    ExitCommand() {
      // AddToEndSingleStrategy keeps only the newest command of this class and moves it to the end
      // of the queue.
      super("exit", AddToEndSingleStrategy.class);
    }

    public void call(SyveViaView viewObject) {
      viewObject.exit();
    }

    @Override
    public void apply(SyveViaView viewObject) {
      call(viewObject);
    }
  }

  public class SetButtonTextCommand
      extends ViewCommand<SyveViaView> {
    /**
     * Kept on the command so that a replay passes the same text.
     */
    public final String text;

    SetButtonTextCommand(String str) {
      // Only the latest text survives: setButtonText("A") followed by setButtonText("B") leaves
      // one command holding "B".
      super("setButtonText", AddToEndSingleStrategy.class);
      text = str;
    }

    public void call(SyveViaView viewObject) {
      viewObject.setButtonText(text);
    }

    @Override
    public void apply(SyveViaView viewObject) {
      call(viewObject);
    }
  }

  public class InitPagesCommand
      extends ViewCommand<SyveViaView> {
    InitPagesCommand() {
      super("initPages", AddToEndSingleStrategy.class);
    }

    public void call(SyveViaView viewObject) {
      viewObject.initPages();
    }

    @Override
    public void apply(SyveViaView viewObject) {
      call(viewObject);
    }
  }
}
