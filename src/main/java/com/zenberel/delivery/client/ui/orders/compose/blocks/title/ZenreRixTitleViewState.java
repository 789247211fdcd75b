/*
 * Wraps each setText call in a command that Moxy's viewCommands records before it is forwarded to
 * every attached ZenreRixTitleView.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.title;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixTitleViewState extends MvpViewState<ZenreRixTitleView> implements ZenreRixTitleView {

    @Override
    public void setText(String text) {
        ZenreRixTitleViewState.SetTextCommand command = new ZenreRixTitleViewState.SetTextCommand(text);

        this.viewCommands.beforeApply(command);

        // With no view attached the recorded command waits and is replayed on attach, so text set
        // early is not lost.
        if (hasNotView()) {
            return;
        }

        for (ZenreRixTitleView view : this.views) {
            view.setText(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetTextCommand extends ViewCommand<ZenreRixTitleView> {

        public final String text;

        SetTextCommand(String text) {
            // AddToEndSingleStrategy keeps only the newest text, so setting it twice replays just
            // the second value.
            super("setText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void call(ZenreRixTitleView view) {
            view.setText(this.text);
        }

        @Override
        public void apply(ZenreRixTitleView view) {
      call(view);
    }
    }
}
