/*
 * Moxy view-state proxy for OrderCancelView. Each method wraps its arguments in a command and
 * records it in viewCommands; when at least one view is attached, it also calls the same method on
 * every attached view. Every command here uses a single-instance strategy, so the queue holds the
 * latest state of each screen part, and Moxy replays it to any view that attaches later. Paired
 * commands share a tag, so a show and its hide, or a set and its clear, replace one another in the
 * queue.
 */
package ru.mibetec.client.ui.cancel_order;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

/**
 * The views and viewCommands fields come from MvpViewState: views holds the attached views, and
 * viewCommands holds the replay queue.
 */
public class OrderCancelViewState extends MvpViewState<OrderCancelView> implements OrderCancelView {

    public class ClearTextCommand extends ViewCommand<OrderCancelView> {
        ClearTextCommand() {
            // Shares the "text" tag with SetTextCommand, and AddToEndSingleTagStrategy removes any
            // queued command with the same tag before adding this one. So setText("a") followed by
            // clearText() while detached leaves only clearText in the queue, and a reattached view
            // gets empty text, not "a".
            super("text", AddToEndSingleTagStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(OrderCancelView orderCancelView) {
            orderCancelView.clearText();
        }
    }

    public class HideLoadingCommand extends ViewCommand<OrderCancelView> {
        HideLoadingCommand() {
            // The "loading" tag pairs this command with ShowLoadingCommand. After showLoading()
            // then hideLoading(), only HideLoadingCommand remains queued, so a view attaching
            // later never shows the loading indicator.
            super("loading", AddToEndSingleTagStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(OrderCancelView orderCancelView) {
            orderCancelView.hideLoading();
        }
    }

    public class HideOkButtonCommand extends ViewCommand<OrderCancelView> {
        HideOkButtonCommand() {
            // The "okButton" tag is shared with ShowOkButtonCommand, so the queue keeps whichever
            // of the two was called last.
            super("okButton", AddToEndSingleTagStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(OrderCancelView orderCancelView) {
            orderCancelView.hideOkButton();
        }
    }

    public class HideOkVisibilityCommand extends ViewCommand<OrderCancelView> {
        HideOkVisibilityCommand() {
            // Shares "okVisibility" with SetOkVisibilityCommand. Calling hideOkVisibility()
            // discards a queued setOkVisibility(text), and a later setOkVisibility discards this
            // one in turn.
            super("okVisibility", AddToEndSingleTagStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(OrderCancelView orderCancelView) {
            orderCancelView.hideOkVisibility();
        }
    }

    public class HideReasonsCommand extends ViewCommand<OrderCancelView> {
        HideReasonsCommand() {
            // The "reasons" tag ties this to ShowReasonsCommand. hideReasons() after
            // showReasons(list) leaves only the hide queued, so the list is not replayed.
            super("reasons", AddToEndSingleTagStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(OrderCancelView orderCancelView) {
            orderCancelView.hideReasons();
        }
    }

    public class SetCancelTextCommand extends ViewCommand<OrderCancelView> {
        public final String text;

        SetCancelTextCommand(String str) {
            // AddToEndSingleStrategy matches by command class rather than by tag. Only the newest
            // SetCancelTextCommand is kept, and no other command displaces it.
            super("setCancelText", AddToEndSingleStrategy.class);
            this.text = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(OrderCancelView orderCancelView) {
            orderCancelView.setCancelText(this.text);
        }
    }

    public class SetOkVisibilityCommand extends ViewCommand<OrderCancelView> {
        public final String visibility;

        SetOkVisibilityCommand(String str) {
            super("okVisibility", AddToEndSingleTagStrategy.class);
            // The visibility string is stored and passed to the view unchanged; this class does
            // not interpret it.
            this.visibility = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(OrderCancelView orderCancelView) {
            orderCancelView.setOkVisibility(this.visibility);
        }
    }

    public class SetTextCommand extends ViewCommand<OrderCancelView> {
        public final String text;

        SetTextCommand(String str) {
            super("text", AddToEndSingleTagStrategy.class);
            this.text = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(OrderCancelView orderCancelView) {
            orderCancelView.setText(this.text);
        }
    }

    public class SetTitleCommand extends ViewCommand<OrderCancelView> {
        public final String title;

        SetTitleCommand(String str) {
            // Keyed by class like SetCancelTextCommand, so repeated setTitle calls leave one
            // queued title, the last one.
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(OrderCancelView orderCancelView) {
            orderCancelView.setTitle(this.title);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<OrderCancelView> {
        ShowLoadingCommand() {
            super("loading", AddToEndSingleTagStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(OrderCancelView orderCancelView) {
            orderCancelView.showLoading();
        }
    }

    public class ShowOkButtonCommand extends ViewCommand<OrderCancelView> {
        ShowOkButtonCommand() {
            super("okButton", AddToEndSingleTagStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(OrderCancelView orderCancelView) {
            orderCancelView.showOkButton();
        }
    }

    public class ShowReasonsCommand extends ViewCommand<OrderCancelView> {
        public final List<String> reasons;

        ShowReasonsCommand(List<String> list) {
            super("reasons", AddToEndSingleTagStrategy.class);
            // Keeps the caller's List object itself, not a copy. Items changed in that list after
            // showReasons returns are what a view sees when the command is replayed.
            this.reasons = list;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(OrderCancelView orderCancelView) {
            orderCancelView.showReasons(this.reasons);
        }
    }

    @Override // ru.mibetec.client.ui.cancel_order.OrderCancelView
    public void clearText() {
        ClearTextCommand clearTextCommand = new ClearTextCommand();
        // Recording happens before the no-view check, so a clearText made while detached still
        // reaches the next view, after any queued setText is removed.
        this.viewCommands.beforeApply(clearTextCommand);
        if (hasNotView()) {
            return;
        }
        // Every attached view receives the call, with the same argument stored in the command.
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OrderCancelView) it.next()).clearText();
        }
        // Neither strategy used here drops the command in afterApply. It stays queued and is
        // replayed on each reattach until a command with the same tag or class replaces it.
        this.viewCommands.afterApply(clearTextCommand);
    }

    @Override // ru.mibetec.client.ui.cancel_order.OrderCancelView
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        // With no view attached, only the queue changes: a pending ShowLoadingCommand is removed
        // and this command takes its place.
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OrderCancelView) it.next()).hideLoading();
        }
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override // ru.mibetec.client.ui.cancel_order.OrderCancelView
    public void hideOkButton() {
        HideOkButtonCommand hideOkButtonCommand = new HideOkButtonCommand();
        this.viewCommands.beforeApply(hideOkButtonCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OrderCancelView) it.next()).hideOkButton();
        }
        this.viewCommands.afterApply(hideOkButtonCommand);
    }

    @Override // ru.mibetec.client.ui.cancel_order.OrderCancelView
    public void hideOkVisibility() {
        HideOkVisibilityCommand hideOkVisibilityCommand = new HideOkVisibilityCommand();
        this.viewCommands.beforeApply(hideOkVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OrderCancelView) it.next()).hideOkVisibility();
        }
        this.viewCommands.afterApply(hideOkVisibilityCommand);
    }

    @Override // ru.mibetec.client.ui.cancel_order.OrderCancelView
    public void hideReasons() {
        HideReasonsCommand hideReasonsCommand = new HideReasonsCommand();
        this.viewCommands.beforeApply(hideReasonsCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OrderCancelView) it.next()).hideReasons();
        }
        this.viewCommands.afterApply(hideReasonsCommand);
    }

    @Override // ru.mibetec.client.ui.cancel_order.OrderCancelView
    public void setCancelText(String str) {
        SetCancelTextCommand setCancelTextCommand = new SetCancelTextCommand(str);
        this.viewCommands.beforeApply(setCancelTextCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OrderCancelView) it.next()).setCancelText(str);
        }
        this.viewCommands.afterApply(setCancelTextCommand);
    }

    @Override // ru.mibetec.client.ui.cancel_order.OrderCancelView
    public void setOkVisibility(String str) {
        // This removes a queued HideOkVisibilityCommand, since both commands use the okVisibility
        // tag.
        SetOkVisibilityCommand setOkVisibilityCommand = new SetOkVisibilityCommand(str);
        this.viewCommands.beforeApply(setOkVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OrderCancelView) it.next()).setOkVisibility(str);
        }
        this.viewCommands.afterApply(setOkVisibilityCommand);
    }

    @Override // ru.mibetec.client.ui.cancel_order.OrderCancelView
    public void setText(String str) {
        // Replaces any queued ClearTextCommand or SetTextCommand, because both carry the "text"
        // tag.
        SetTextCommand setTextCommand = new SetTextCommand(str);
        this.viewCommands.beforeApply(setTextCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OrderCancelView) it.next()).setText(str);
        }
        this.viewCommands.afterApply(setTextCommand);
    }

    @Override // ru.mibetec.client.ui.cancel_order.OrderCancelView
    public void setTitle(String str) {
        SetTitleCommand setTitleCommand = new SetTitleCommand(str);
        this.viewCommands.beforeApply(setTitleCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OrderCancelView) it.next()).setTitle(str);
        }
        this.viewCommands.afterApply(setTitleCommand);
    }

    @Override // ru.mibetec.client.ui.cancel_order.OrderCancelView
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OrderCancelView) it.next()).showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override // ru.mibetec.client.ui.cancel_order.OrderCancelView
    public void showOkButton() {
        // Removes a queued HideOkButtonCommand by tag, so a new view is replayed the shown state
        // of the OK button.
        ShowOkButtonCommand showOkButtonCommand = new ShowOkButtonCommand();
        this.viewCommands.beforeApply(showOkButtonCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OrderCancelView) it.next()).showOkButton();
        }
        this.viewCommands.afterApply(showOkButtonCommand);
    }

    @Override // ru.mibetec.client.ui.cancel_order.OrderCancelView
    public void showReasons(List<String> list) {
        // The list goes to live views and stays in the command by reference. A null list is stored
        // and forwarded as is, with no check here.
        ShowReasonsCommand showReasonsCommand = new ShowReasonsCommand(list);
        this.viewCommands.beforeApply(showReasonsCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OrderCancelView) it.next()).showReasons(list);
        }
        this.viewCommands.afterApply(showReasonsCommand);
    }
}
