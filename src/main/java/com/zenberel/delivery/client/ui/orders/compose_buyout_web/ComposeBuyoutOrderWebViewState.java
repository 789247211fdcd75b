/*
 * Acts as Moxy's view state between the presenter and the attached ComposeBuyoutOrderWebView
 * screens. Each interface method wraps its arguments in a ViewCommand and records it in
 * viewCommands. It then forwards the call to every attached view and finally reports the command
 * as applied. Because the command is recorded first, a call made while no view is attached is not
 * lost; the queue replays it when a view attaches. Each command's strategy decides what the queue
 * keeps: one command per type for the title, texts and URL, one per tag for paired show/hide
 * calls, and one-shot delivery for navigation and exit.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.model.survey.local.Survey;

public class ComposeBuyoutOrderWebViewState extends MvpViewState<ComposeBuyoutOrderWebView> implements ComposeBuyoutOrderWebView {

    @Override
    public void showLoadingProgress() {
        ShowLoadingProgressCommand command = new ShowLoadingProgressCommand();
        // AddToEndSingleTagStrategy removes any earlier command tagged loadingProgress before
        // queuing this one, so after show and then hide, only the hide is left to replay.
        viewCommands.beforeApply(command);

        // With no view attached, the method stops once the command is recorded and skips
        // afterApply, so even one-shot commands stay queued until a view attaches and receives
        // them.
        if (hasNotView()) return;

        // views may hold more than one attached screen, and each one gets the same call in turn.
        for (ComposeBuyoutOrderWebView view: views) {
            view.showLoadingProgress();
        }

        // For the AddToEnd strategies, the command stays queued for later replay; for
        // OneExecutionStateStrategy, this step removes it, so a delivered action is not repeated
        // when a view reattaches.
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorBlock() {
        // Shares the errorBlock tag with hideErrorBlock, so only the last of the two calls
        // survives in the queue.
        ShowErrorBlockCommand command = new ShowErrorBlockCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeBuyoutOrderWebView view: views) {
            view.showErrorBlock();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setErrorText(String message) {
        // Under AddToEndSingleStrategy, a new error text replaces the queued one: calling with "A"
        // and then "B" leaves only "B" to replay.
        SetErrorTextCommand command = new SetErrorTextCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeBuyoutOrderWebView view: views) {
            view.setErrorText(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void loadUrl(String url) {
        // Only the most recent URL stays queued, so a view that attaches later loads just that
        // page, not every earlier one.
        LoadUrlCommand command = new LoadUrlCommand(url);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeBuyoutOrderWebView view: views) {
            view.loadUrl(url);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoadingProgress() {
        HideLoadingProgressCommand command = new HideLoadingProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeBuyoutOrderWebView view: views) {
            view.hideLoadingProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideWebView() {
        // Uses the same webView tag as showWebView, so the queue keeps only whichever visibility
        // call came last.
        HideWebViewCommand command = new HideWebViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeBuyoutOrderWebView view: views) {
            view.hideWebView();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void exit() {
        // A one-shot command: it is delivered to the current views, or to the next view that
        // attaches, and is then dropped from the queue.
        ExitCommand command = new ExitCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeBuyoutOrderWebView view: views) {
            view.exit();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideErrorBlock() {
        HideErrorBlockCommand command = new HideErrorBlockCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeBuyoutOrderWebView view: views) {
            view.hideErrorBlock();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setRetryButtonTitle(String buttonTitle) {
        SetRetryButtonTitleCommand command = new SetRetryButtonTitleCommand(buttonTitle);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeBuyoutOrderWebView view: views) {
            view.setRetryButtonTitle(buttonTitle);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showWebView() {
        ShowWebViewCommand command = new ShowWebViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeBuyoutOrderWebView view: views) {
            view.showWebView();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setTitle(String title) {
        SetTitleCommand command = new SetTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeBuyoutOrderWebView view: views) {
            view.setTitle(title);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openOrderDetails(long orderId, boolean zenreRix) {
        // A one-shot command, so the details screen opens once and is not reopened when the view
        // is recreated; the id and flag are kept in the command until delivery.
        OpenOrderDetailsCommand command = new OpenOrderDetailsCommand(orderId, zenreRix);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeBuyoutOrderWebView view: views) {
            view.openOrderDetails(orderId, zenreRix);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openSurvey(Survey survey) {
        // A one-shot command that holds the Survey reference until a view receives it.
        OpenSurveyCommand command = new OpenSurveyCommand(survey);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeBuyoutOrderWebView view: views) {
            view.openSurvey(survey);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replayable record of a setTitle call; AddToEndSingleStrategy keeps at most one command of
     * this class in the queue.
     */
    public class SetTitleCommand extends ViewCommand<ComposeBuyoutOrderWebView> {

        public final String title;

        SetTitleCommand(String title) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ComposeBuyoutOrderWebView view) {
            view.setTitle(title);
        }
    }

    /**
     * Shares the loadingProgress tag with HideLoadingProgressCommand, so the queue holds whichever
     * of the pair was issued last.
     */
    public class ShowLoadingProgressCommand extends ViewCommand<ComposeBuyoutOrderWebView> {

        ShowLoadingProgressCommand() {
            super("loadingProgress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ComposeBuyoutOrderWebView view) {
            view.showLoadingProgress();
        }
    }

    public class HideLoadingProgressCommand extends ViewCommand<ComposeBuyoutOrderWebView> {

        HideLoadingProgressCommand() {
            super("loadingProgress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ComposeBuyoutOrderWebView view) {
            view.hideLoadingProgress();
        }
    }

    /**
     * Keeps the URL so that a view attaching later can load it; a newer LoadUrlCommand replaces
     * this one.
     */
    public class LoadUrlCommand extends ViewCommand<ComposeBuyoutOrderWebView> {

        public final String url;

        LoadUrlCommand(String url) {
            super("loadUrl", AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(ComposeBuyoutOrderWebView view) {
            view.loadUrl(url);
        }
    }

    /**
     * Tagged webView together with HideWebViewCommand, so replay restores only the latest
     * visibility.
     */
    public class ShowWebViewCommand extends ViewCommand<ComposeBuyoutOrderWebView> {

        ShowWebViewCommand() {
            super("webView", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ComposeBuyoutOrderWebView view) {
            view.showWebView();
        }
    }

    public class HideWebViewCommand extends ViewCommand<ComposeBuyoutOrderWebView> {

        HideWebViewCommand() {
            super("webView", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ComposeBuyoutOrderWebView view) {
            view.hideWebView();
        }
    }

    /**
     * Keeps the error message for replay; a later SetErrorTextCommand replaces it in the queue.
     */
    public class SetErrorTextCommand extends ViewCommand<ComposeBuyoutOrderWebView> {

        public final String errorText;

        SetErrorTextCommand(String errorText) {
            super("setErrorText", AddToEndSingleStrategy.class);
            this.errorText = errorText;
        }

        @Override
        public void apply(ComposeBuyoutOrderWebView view) {
            view.setErrorText(errorText);
        }
    }

    /**
     * Keeps the retry button title for replay; only the newest one stays in the queue.
     */
    public class SetRetryButtonTitleCommand extends ViewCommand<ComposeBuyoutOrderWebView> {

        public final String retryButtonTitle;

        SetRetryButtonTitleCommand(String retryButtonTitle) {
            super("setRetryButtonTitle", AddToEndSingleStrategy.class);
            this.retryButtonTitle = retryButtonTitle;
        }

        @Override
        public void apply(ComposeBuyoutOrderWebView view) {
            view.setRetryButtonTitle(retryButtonTitle);
        }
    }

    /**
     * Shares the errorBlock tag with HideErrorBlockCommand, so the two replace each other in the
     * queue.
     */
    public class ShowErrorBlockCommand extends ViewCommand<ComposeBuyoutOrderWebView> {

        ShowErrorBlockCommand() {
            super("errorBlock", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ComposeBuyoutOrderWebView view) {
            view.showErrorBlock();
        }
    }

    public class HideErrorBlockCommand extends ViewCommand<ComposeBuyoutOrderWebView> {

        HideErrorBlockCommand() {
            super("errorBlock", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ComposeBuyoutOrderWebView view) {
            view.hideErrorBlock();
        }
    }

    /**
     * OneExecutionStateStrategy removes this command once a view has applied it, so opening the
     * order is never replayed on reattach.
     */
    public class OpenOrderDetailsCommand extends ViewCommand<ComposeBuyoutOrderWebView> {

        public final long orderId;
        public final boolean zenreRixId;

        OpenOrderDetailsCommand(long orderId, boolean zenreRixId) {
            super("openOrderDetails", OneExecutionStateStrategy.class);
            this.orderId = orderId;
            this.zenreRixId = zenreRixId;
        }

        @Override
        public void apply(ComposeBuyoutOrderWebView view) {
            view.openOrderDetails(orderId, zenreRixId);
        }
    }

    /**
     * One-shot like OpenOrderDetailsCommand: applied once, then removed from the queue.
     */
    public class OpenSurveyCommand extends ViewCommand<ComposeBuyoutOrderWebView> {

        public final Survey survey;

        OpenSurveyCommand(Survey survey) {
            super("openSurvey", OneExecutionStateStrategy.class);
            this.survey = survey;
        }

        @Override
        public void apply(ComposeBuyoutOrderWebView view) {
            view.openSurvey(survey);
        }
    }

    /**
     * One-shot: the exit is applied once, then removed, so a view that attaches later does not
     * receive it again.
     */
    public class ExitCommand extends ViewCommand<ComposeBuyoutOrderWebView> {

        ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ComposeBuyoutOrderWebView view) {
            view.exit();
        }
    }
}
