/*
 * Passes subtitle text from the presenter to attached views and queues each setText as a command.
 * It returns early when no view is attached, so the text reaches views when they attach.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixSubtitleViewState extends MvpViewState<ZenreRixSubtitleView> implements ZenreRixSubtitleView {
  @Override
  public void setText(String text) {
    ZenreRixSubtitleViewState.SetTextCommand command = new ZenreRixSubtitleViewState.SetTextCommand(text);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }

    for (ZenreRixSubtitleView view : this.views) {
      view.setText(text);
    }

    this.viewCommands.afterApply(command);
  }

  public class SetTextCommand extends ViewCommand<ZenreRixSubtitleView> {
    public final String text;

    SetTextCommand(String text) {
      // AddToEndSingleStrategy keeps only the newest text, so reattaching views get just the last
      // value set.
      super("setText", AddToEndSingleStrategy.class);
      this.text = text;
    }

    public void call(ZenreRixSubtitleView view) {
      view.setText(this.text);
    }

    @Override
    public void apply(ZenreRixSubtitleView view) {
      call(view);
    }
  }
}
