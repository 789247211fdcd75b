/*
 * Records DetailOrderLegendV2View calls so that the legend's markers, two hints and title can be
 * reapplied to any view that attaches later. Every command uses AddToEndSingleStrategy. On each
 * call, it removes queued commands of the same class and appends the new one, and it never removes
 * anything after delivery. The queue therefore holds at most one command per method, each with its
 * latest argument, and keeps them after they are shown.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.legend;

import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem;
import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Keeps the DetailOrderLegendV2View calls for views attached later (what Moxy's processor would generate).
 */
public class DetailOrderLegendV2View$$State extends MvpViewState<DetailOrderLegendV2View> implements DetailOrderLegendV2View {
    /**
     * Holds the list passed by the caller. A later showMarkers replaces this command in the queue
     * instead of adding to it.
     */
    public class ShowMarkersCommand extends ViewCommand<DetailOrderLegendV2View> {
        public final List<MarkerViewItem> viewItemList;

        ShowMarkersCommand(List<MarkerViewItem> viewItemList) {
            super("showMarkers", AddToEndSingleStrategy.class);
            this.viewItemList = viewItemList;
        }

        @Override
        public void apply(DetailOrderLegendV2View mvpView) {
            mvpView.showMarkers(viewItemList);
        }
    }

    @Override
    public void showMarkers(List<MarkerViewItem> viewItemList) {
        ShowMarkersCommand command = new ShowMarkersCommand(viewItemList);
        // beforeApply runs even with no view attached, so markers set before the legend view
        // exists still reach it on attach.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderLegendV2View view : views) {
            view.showMarkers(viewItemList);
        }

        viewCommands.afterApply(command);
    }

    public class SetFirstHintCommand extends ViewCommand<DetailOrderLegendV2View> {
        public final String hint;

        SetFirstHintCommand(String hint) {
            super("setFirstHint", AddToEndSingleStrategy.class);
            this.hint = hint;
        }

        @Override
        public void apply(DetailOrderLegendV2View mvpView) {
            mvpView.setFirstHint(hint);
        }
    }

    @Override
    public void setFirstHint(String hint) {
        SetFirstHintCommand command = new SetFirstHintCommand(hint);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderLegendV2View view : views) {
            view.setFirstHint(hint);
        }

        viewCommands.afterApply(command);
    }

    /**
     * setFirstHint and setSecondHint have different command classes, so setting one never removes
     * the other from the queue.
     */
    public class SetSecondHintCommand extends ViewCommand<DetailOrderLegendV2View> {
        public final String hint;

        SetSecondHintCommand(String hint) {
            super("setSecondHint", AddToEndSingleStrategy.class);
            this.hint = hint;
        }

        @Override
        public void apply(DetailOrderLegendV2View mvpView) {
            mvpView.setSecondHint(hint);
        }
    }

    @Override
    public void setSecondHint(String hint) {
        SetSecondHintCommand command = new SetSecondHintCommand(hint);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderLegendV2View view : views) {
            view.setSecondHint(hint);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Example: setTitle("A") then setTitle("B") leaves only SetTitleCommand("B") queued. A view
     * attaching afterwards gets title B once, and so does every later view.
     */
    public class SetTitleCommand extends ViewCommand<DetailOrderLegendV2View> {
        public final String title;

        SetTitleCommand(String title) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(DetailOrderLegendV2View mvpView) {
            mvpView.setTitle(title);
        }
    }

    @Override
    public void setTitle(String title) {
        SetTitleCommand command = new SetTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderLegendV2View view : views) {
            view.setTitle(title);
        }

        // afterApply leaves this command queued, unlike the one-shot commands of the order-flow
        // view state.
        viewCommands.afterApply(command);
    }

}
