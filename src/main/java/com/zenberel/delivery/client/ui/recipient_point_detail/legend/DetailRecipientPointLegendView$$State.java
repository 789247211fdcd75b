/*
 * Records the four DetailRecipientPointLegendView calls as AddToEndSingleStrategy commands, so a
 * legend screen that attaches later receives the latest items, hint, title and footer hint. Each
 * method queues its command and stops if no view is attached; otherwise it calls every attached
 * view and then afterApply. Hint and footer hint are separate command classes and so never replace
 * each other.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend;

import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem;
import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Keeps the DetailRecipientPointLegendView calls for views attached later (what Moxy's processor would generate).
 */
public class DetailRecipientPointLegendView$$State extends MvpViewState<DetailRecipientPointLegendView> implements DetailRecipientPointLegendView {
    public class ShowLegendItemsCommand extends ViewCommand<DetailRecipientPointLegendView> {
        /**
         * The list reference is stored as given, without a copy, so a replay passes whatever the
         * list holds at that moment.
         */
        public final List<MarkerViewItem> viewItemList;

        ShowLegendItemsCommand(List<MarkerViewItem> viewItemList) {
            // A new showLegendItems call removes the previous ShowLegendItemsCommand, so replay
            // shows only the last list, not every list ever sent.
            super("showLegendItems", AddToEndSingleStrategy.class);
            this.viewItemList = viewItemList;
        }

        @Override
        public void apply(DetailRecipientPointLegendView mvpView) {
            mvpView.showLegendItems(viewItemList);
        }
    }

    @Override
    public void showLegendItems(List<MarkerViewItem> viewItemList) {
        ShowLegendItemsCommand command = new ShowLegendItemsCommand(viewItemList);
        viewCommands.beforeApply(command);

        // When no view is attached the command waits in the queue; afterApply is not called for it
        // here.
        if (hasNotView()) return;

        for (DetailRecipientPointLegendView view : views) {
            view.showLegendItems(viewItemList);
        }

        viewCommands.afterApply(command);
    }

    public class SetHintCommand extends ViewCommand<DetailRecipientPointLegendView> {
        public final String hint;

        SetHintCommand(String hint) {
            // setHint("a") then setHint("b") leaves one SetHintCommand holding "b".
            super("setHint", AddToEndSingleStrategy.class);
            this.hint = hint;
        }

        @Override
        public void apply(DetailRecipientPointLegendView mvpView) {
            mvpView.setHint(hint);
        }
    }

    @Override
    public void setHint(String hint) {
        SetHintCommand command = new SetHintCommand(hint);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailRecipientPointLegendView view : views) {
            view.setHint(hint);
        }

        viewCommands.afterApply(command);
    }

    public class SetTitleCommand extends ViewCommand<DetailRecipientPointLegendView> {
        public final String title;

        SetTitleCommand(String title) {
            // Title commands replace only earlier title commands; hint and item commands already
            // queued stay where they are.
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(DetailRecipientPointLegendView mvpView) {
            mvpView.setTitle(title);
        }
    }

    @Override
    public void setTitle(String title) {
        SetTitleCommand command = new SetTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailRecipientPointLegendView view : views) {
            view.setTitle(title);
        }

        viewCommands.afterApply(command);
    }

    public class SetFooterHintCommand extends ViewCommand<DetailRecipientPointLegendView> {
        public final String hint;

        SetFooterHintCommand(String hint) {
            // This is its own class, so setFooterHint does not displace the SetHintCommand even
            // though both carry a hint string.
            super("setFooterHint", AddToEndSingleStrategy.class);
            this.hint = hint;
        }

        @Override
        public void apply(DetailRecipientPointLegendView mvpView) {
            mvpView.setFooterHint(hint);
        }
    }

    @Override
    public void setFooterHint(String hint) {
        SetFooterHintCommand command = new SetFooterHintCommand(hint);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailRecipientPointLegendView view : views) {
            view.setFooterHint(hint);
        }

        viewCommands.afterApply(command);
    }

}
