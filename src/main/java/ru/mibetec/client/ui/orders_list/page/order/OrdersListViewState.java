/*
 * Records and forwards OrdersListView calls so that a Moxy presenter can drive a view that may be
 * detached and later recreated. Each interface method wraps its arguments in a nested ViewCommand
 * and passes it to viewCommands.beforeApply, where the command's strategy adds it to the queue or
 * replaces earlier entries. The method then calls the same method on every attached view and runs
 * afterApply only when at least one view was present. When a view attaches, the base class replays
 * the queued commands through each command's apply. Show/hide pairs share a tag, so only the
 * latest call of a pair stays queued.
 */
package ru.mibetec.client.ui.orders_list.page.order;

import android.net.Uri;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements OrdersListView itself, so the presenter talks to this object as if it were the view.
 * The inherited views set and the viewCommands queue are the state shared by every method below.
 */
public class OrdersListViewState extends MvpViewState<OrdersListView> implements OrdersListView
{
	@Override
	public void startRefreshing()
	{
		// The command is queued before the view check, so a call made while no view is attached is
		// still replayed when one attaches.
		StartRefreshingCommand command = new StartRefreshingCommand();
		viewCommands.beforeApply(command);
		
		// Returning here skips afterApply. For OneExecutionStateStrategy commands this keeps the
		// command queued until a view has actually received it once.
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.startRefreshing();
		}
		
		// afterApply lets the strategy react to a delivered command. The one-shot strategy removes
		// it here, while the add-to-end strategies leave it queued for future attaches.
		viewCommands.afterApply(command);
	}

	@Override
	public void showEmpty()
	{
		// ShowEmptyCommand and HideEmptyCommand share the tag "empty", so showEmpty followed by
		// hideEmpty leaves only the hide command to replay.
		ShowEmptyCommand command = new ShowEmptyCommand();
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.showEmpty();
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void hideEmpty()
	{
		HideEmptyCommand command = new HideEmptyCommand();
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.hideEmpty();
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void onLoadingFinished()
	{
		// Uses AddToEndSingleStrategy, so this call stays queued after delivery and every later
		// attach is told again that loading finished.
		OnLoadingFinishedCommand command = new OnLoadingFinishedCommand();
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.onLoadingFinished();
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void showDiwaliMode()
	{
		// The queued command class is SetDiwaliModeCommand under the tag "setDiwaliMode", while
		// the view method called is showDiwaliMode.
		SetDiwaliModeCommand command = new SetDiwaliModeCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (OrdersListView view : views) {
			view.showDiwaliMode();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void startScrolling()
	{
		// Shares the tag "scrolling" with stopScrolling, so a newly attached view gets only
		// whichever of the two was called last.
		StartScrollingCommand command = new StartScrollingCommand();
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.startScrolling();
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void setEmptyCaptionText(String text)
	{
		// AddToEndSingleStrategy replaces by command class. Calling this with "a" and then "b"
		// leaves one queued command, carrying "b".
		SetEmptyCaptionTextCommand command = new SetEmptyCaptionTextCommand(text);
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.setEmptyCaptionText(text);
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void showLoadingMore()
	{
		// Shares the tag "loadingMore" with hideLoadingMore, so the queue never holds both
		// indicator states at once.
		ShowLoadingMoreCommand command = new ShowLoadingMoreCommand();
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.showLoadingMore();
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void showProgressBar()
	{
		// Shares the tag "progressBar" with hideProgressBar; the latest of the two decides what a
		// reattached view shows.
		ShowProgressBarCommand command = new ShowProgressBarCommand();
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.showProgressBar();
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void setCreateOrderActionTitle(String title)
	{
		// The title and the text of the create-order action are queued by separate command
		// classes, so replacing one leaves the other in place.
		SetCreateOrderActionTitleCommand command = new SetCreateOrderActionTitleCommand(title);
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.setCreateOrderActionTitle(title);
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void setDonateActionText(String text)
	{
		SetDonateActionTextCommand command = new SetDonateActionTextCommand(text);
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.setDonateActionText(text);
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void setDonateActionTitle(String title)
	{
		SetDonateActionTitleCommand command = new SetDonateActionTitleCommand(title);
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.setDonateActionTitle(title);
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void showScrollUpButton()
	{
		// OneExecutionStateStrategy appends without removing anything. Three show/hide calls made
		// while detached are all replayed in order on the next attach, and then dropped.
		ShowScrollUpButtonCommand command = new ShowScrollUpButtonCommand();
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.showScrollUpButton();
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void showDaltaTra()
	{
		// Delivered once and never replayed after that. A view attached later does not receive
		// this call again unless it is repeated.
		ShowDaltaTraCommand command = new ShowDaltaTraCommand();
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.showDaltaTra();
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void showLoadingTop()
	{
		// The command built here is HideLoadingTopCommand, whose apply calls showLoadingTop, so a
		// replay repeats this same method. It shares the tag "loadingTop" with the command queued
		// by hideLoadingTop.
		HideLoadingTopCommand command = new HideLoadingTopCommand();
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.showLoadingTop();
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void setCreateOrderActionText(String text)
	{
		SetCreateOrderActionTextCommand command = new SetCreateOrderActionTextCommand(text);
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.setCreateOrderActionText(text);
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void setCreateBuyoutOrderActionText(String text)
	{
		// Queued with AddToEndSingleStrategy, so only the latest buyout-order text is replayed.
		SetCreateBuyoutOrderActionTextCommand command = new SetCreateBuyoutOrderActionTextCommand(text);
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.setCreateBuyoutOrderActionText(text);
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void showErrorMessage(String message)
	{
		// The one-shot strategy means an error shown to an attached view is not shown again after
		// the view is recreated. If no view is attached, the message waits for the first one.
		ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.showErrorMessage(message);
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void hideDaltaTra()
	{
		HideDaltaTraCommand command = new HideDaltaTraCommand();
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.hideDaltaTra();
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void hideLoadingTop()
	{
		// The command built here is ShowLoadingTopCommand, whose apply calls hideLoadingTop,
		// matching this method on replay. Because it shares the tag "loadingTop", it replaces a
		// pending showLoadingTop entry.
		ShowLoadingTopCommand command = new ShowLoadingTopCommand();
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.hideLoadingTop();
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void setDonateActionVisible(boolean visible)
	{
		// Replaced by class, so setDonateActionVisible(false) followed by
		// setDonateActionVisible(true) leaves only the true command in the queue.
		SetDonateActionVisibleCommand command = new SetDonateActionVisibleCommand(visible);
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.setDonateActionVisible(visible);
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void setCreateBuyoutOrderActionTitle(String title)
	{
		SetCreateBuyoutOrderActionTitleCommand command = new SetCreateBuyoutOrderActionTitleCommand(title);
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.setCreateBuyoutOrderActionTitle(title);
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void hideScrollUpButton()
	{
		HideScrollUpButtonCommand command = new HideScrollUpButtonCommand();
		// Its command uses a tag different from the show counterpart's, but the one-shot strategy
		// never replaces by tag, so both calls can sit in the queue together.
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.hideScrollUpButton();
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void hideEmptyActions()
	{
		// Shares the tag "emptyActions" with showEmptyActions; the last of the two wins on replay.
		HideEmptyActionsCommand command = new HideEmptyActionsCommand();
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.hideEmptyActions();
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void openUri(Uri uri)
	{
		// Opening the URI is one-shot: it runs on the attached views, or on the first view that
		// attaches, and is never repeated on later attaches.
		OpenUriCommand command = new OpenUriCommand(uri);
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.openUri(uri);
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void hideProgressBar()
	{
		HideProgressBarCommand command = new HideProgressBarCommand();
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.hideProgressBar();
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void scrollUp()
	{
		// One-shot, so a recreated view is not scrolled to the top again by an old request.
		ScrollUpCommand command = new ScrollUpCommand();
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.scrollUp();
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void setItems(List items)
	{
		// The command keeps the same list reference it was given. A replay hands the view that
		// object, with whatever contents it holds at replay time.
		SetItemsCommand command = new SetItemsCommand(items);
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.setItems(items);
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void hideBuyoutAction()
	{
		// No command in this class shows the buyout action again. Once queued, this hide is
		// replayed on every attach.
		HideBuyoutActionCommand command = new HideBuyoutActionCommand();
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.hideBuyoutAction();
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void hideLoadingMore()
	{
		HideLoadingMoreCommand command = new HideLoadingMoreCommand();
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.hideLoadingMore();
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void stopScrolling()
	{
		// Queued under the tag "scrolling", replacing any pending startScrolling command.
		StopScrollingCommand command = new StopScrollingCommand();
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.stopScrolling();
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void showDonationUriSelectionDialog(List items)
	{
		// One-shot, so the dialog is offered once with the given items and does not reappear when
		// the view is recreated.
		ShowDonationUriSelectionDialogCommand command = new ShowDonationUriSelectionDialogCommand(items);
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.showDonationUriSelectionDialog(items);
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void setNewYearMode()
	{
		// Kept in the queue by class, so every newly attached view is switched into this mode
		// again.
		SetNewYearModeCommand command = new SetNewYearModeCommand();
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.setNewYearMode();
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void stopRefreshing()
	{
		// Example: startRefreshing then stopRefreshing while detached leaves only this command
		// under the tag "refreshing", so the view attaches without a refresh indicator.
		StopRefreshingCommand command = new StopRefreshingCommand();
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.stopRefreshing();
		}
		
		viewCommands.afterApply(command);
	}

	@Override
	public void showEmptyActions()
	{
		// Replaces any pending hideEmptyActions command, because both use the tag "emptyActions".
		ShowEmptyActionsCommand command = new ShowEmptyActionsCommand();
		viewCommands.beforeApply(command);
		
		if (hasNotView()) {
			return;
		}
		
		for (OrdersListView view : views) {
			view.showEmptyActions();
		}
		
		viewCommands.afterApply(command);
	}

	/**
	 * Queued under the tag "setItems" with AddToEndSingleStrategy, so only the newest list is kept
	 * for replay.
	 */
	public class SetItemsCommand extends ViewCommand<OrdersListView> {
		public final List items;

		SetItemsCommand(List items)
		{
			super("setItems", AddToEndSingleStrategy.class);
			this.items = items;
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.setItems(items);
		}
	}
	/**
	 * The tag "empty" is the link with ShowEmptyCommand. Changing either string would let both
	 * commands pile up and replay in sequence.
	 */
	public class HideEmptyCommand extends ViewCommand<OrdersListView> {
		HideEmptyCommand()
		{
			super("empty", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.hideEmpty();
		}
	}
	public class ShowEmptyCommand extends ViewCommand<OrdersListView> {
		ShowEmptyCommand()
		{
			super("empty", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.showEmpty();
		}
	}
	/**
	 * Shares the tag "emptyActions" with HideEmptyActionsCommand so that the two replace each
	 * other.
	 */
	public class ShowEmptyActionsCommand extends ViewCommand<OrdersListView> {
		ShowEmptyActionsCommand()
		{
			super("emptyActions", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.showEmptyActions();
		}
	}
	public class HideEmptyActionsCommand extends ViewCommand<OrdersListView> {
		HideEmptyActionsCommand()
		{
			super("emptyActions", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.hideEmptyActions();
		}
	}
	/**
	 * Holds the flag passed to setDonateActionVisible and passes it back unchanged on replay.
	 */
	public class SetDonateActionVisibleCommand extends ViewCommand<OrdersListView> {
		public final boolean visible;

		SetDonateActionVisibleCommand(boolean visible)
		{
			super("setDonateActionVisible", AddToEndSingleStrategy.class);
			this.visible = visible;
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.setDonateActionVisible(visible);
		}
	}
	public class SetDonateActionTitleCommand extends ViewCommand<OrdersListView> {
		public final String title;

		SetDonateActionTitleCommand(String title)
		{
			super("setDonateActionTitle", AddToEndSingleStrategy.class);
			this.title = title;
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.setDonateActionTitle(title);
		}
	}
	public class SetDonateActionTextCommand extends ViewCommand<OrdersListView> {
		public final String text;

		SetDonateActionTextCommand(String text)
		{
			super("setDonateActionText", AddToEndSingleStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.setDonateActionText(text);
		}
	}
	/**
	 * Each create-order and buyout setter command carries one string and is replaced only by a
	 * newer command of its own class.
	 */
	public class SetCreateOrderActionTitleCommand extends ViewCommand<OrdersListView> {
		public final String title;

		SetCreateOrderActionTitleCommand(String title)
		{
			super("setCreateOrderActionTitle", AddToEndSingleStrategy.class);
			this.title = title;
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.setCreateOrderActionTitle(title);
		}
	}
	public class SetCreateOrderActionTextCommand extends ViewCommand<OrdersListView> {
		public final String text;

		SetCreateOrderActionTextCommand(String text)
		{
			super("setCreateOrderActionText", AddToEndSingleStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.setCreateOrderActionText(text);
		}
	}
	public class SetCreateBuyoutOrderActionTitleCommand extends ViewCommand<OrdersListView> {
		public final String title;

		SetCreateBuyoutOrderActionTitleCommand(String title)
		{
			super("setCreateBuyoutOrderActionTitle", AddToEndSingleStrategy.class);
			this.title = title;
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.setCreateBuyoutOrderActionTitle(title);
		}
	}
	public class SetCreateBuyoutOrderActionTextCommand extends ViewCommand<OrdersListView> {
		public final String text;

		SetCreateBuyoutOrderActionTextCommand(String text)
		{
			super("setCreateBuyoutOrderActionText", AddToEndSingleStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.setCreateBuyoutOrderActionText(text);
		}
	}
	/**
	 * Has no arguments. Repeated calls keep a single queued instance, because
	 * AddToEndSingleStrategy removes the earlier one of the same class.
	 */
	public class SetNewYearModeCommand extends ViewCommand<OrdersListView> {
		SetNewYearModeCommand()
		{
			super("setNewYearMode", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.setNewYearMode();
		}
	}

	public class SetDiwaliModeCommand extends ViewCommand<OrdersListView> {
		SetDiwaliModeCommand()
		{
			super("setDiwaliMode", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.showDiwaliMode();
		}
	}
	/**
	 * The tag "scrolling" ties this command to StopScrollingCommand.
	 */
	public class StartScrollingCommand extends ViewCommand<OrdersListView> {
		StartScrollingCommand()
		{
			super("scrolling", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.startScrolling();
		}
	}
	public class StopScrollingCommand extends ViewCommand<OrdersListView> {
		StopScrollingCommand()
		{
			super("scrolling", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.stopScrolling();
		}
	}
	public class SetEmptyCaptionTextCommand extends ViewCommand<OrdersListView> {
		public final String text;

		SetEmptyCaptionTextCommand(String text)
		{
			super("setEmptyCaptionText", AddToEndSingleStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.setEmptyCaptionText(text);
		}
	}
	/**
	 * With OneExecutionStateStrategy, the message is removed from the queue after its first
	 * delivery through afterApply.
	 */
	public class ShowErrorMessageCommand extends ViewCommand<OrdersListView> {
		public final String message;

		ShowErrorMessageCommand(String message)
		{
			super("showErrorMessage", OneExecutionStateStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.showErrorMessage(message);
		}
	}
	/**
	 * StartRefreshingCommand and StopRefreshingCommand replace each other through the shared tag
	 * "refreshing".
	 */
	public class StartRefreshingCommand extends ViewCommand<OrdersListView> {
		StartRefreshingCommand()
		{
			super("refreshing", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.startRefreshing();
		}
	}
	public class StopRefreshingCommand extends ViewCommand<OrdersListView> {
		StopRefreshingCommand()
		{
			super("refreshing", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.stopRefreshing();
		}
	}
	/**
	 * Has no arguments. Its entry under the tag "loadingFinished" stays queued after delivery.
	 */
	public class OnLoadingFinishedCommand extends ViewCommand<OrdersListView> {
		OnLoadingFinishedCommand()
		{
			super("loadingFinished", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.onLoadingFinished();
		}
	}
	/**
	 * The tag "loadingMore" pairs this command with HideLoadingMoreCommand.
	 */
	public class ShowLoadingMoreCommand extends ViewCommand<OrdersListView> {
		ShowLoadingMoreCommand()
		{
			super("loadingMore", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.showLoadingMore();
		}
	}
	public class HideLoadingMoreCommand extends ViewCommand<OrdersListView> {
		HideLoadingMoreCommand()
		{
			super("loadingMore", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.hideLoadingMore();
		}
	}
	/**
	 * Despite its class name, apply calls hideLoadingTop; hideLoadingTop is the method that
	 * creates this command.
	 */
	public class ShowLoadingTopCommand extends ViewCommand<OrdersListView> {
		ShowLoadingTopCommand()
		{
			super("loadingTop", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.hideLoadingTop();
		}
	}
	/**
	 * Despite its class name, apply calls showLoadingTop; showLoadingTop is the method that
	 * creates this command.
	 */
	public class HideLoadingTopCommand extends ViewCommand<OrdersListView> {
		HideLoadingTopCommand()
		{
			super("loadingTop", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.showLoadingTop();
		}
	}
	/**
	 * The tag "progressBar" pairs this command with HideProgressBarCommand.
	 */
	public class ShowProgressBarCommand extends ViewCommand<OrdersListView> {
		ShowProgressBarCommand()
		{
			super("progressBar", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.showProgressBar();
		}
	}
	public class HideProgressBarCommand extends ViewCommand<OrdersListView> {
		HideProgressBarCommand()
		{
			super("progressBar", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.hideProgressBar();
		}
	}
	/**
	 * One-shot; removed once a view has scrolled.
	 */
	public class ScrollUpCommand extends ViewCommand<OrdersListView> {
		ScrollUpCommand()
		{
			super("scrollUp", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.scrollUp();
		}
	}
	/**
	 * Its tag differs from the method name and from its hide counterpart's tag. The one-shot
	 * strategy does not replace by tag, so this has no effect on which commands are replayed.
	 */
	public class ShowScrollUpButtonCommand extends ViewCommand<OrdersListView> {
		ShowScrollUpButtonCommand()
		{
			super("appearScrollUpButtonIfNeeded", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.showScrollUpButton();
		}
	}
	public class HideScrollUpButtonCommand extends ViewCommand<OrdersListView> {
		HideScrollUpButtonCommand()
		{
			super("disappearScrollUpButtonIfNeeded", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.hideScrollUpButton();
		}
	}
	/**
	 * ShowDaltaTraCommand and HideDaltaTraCommand are both one-shot, so neither state is restored
	 * for a view attached after delivery.
	 */
	public class ShowDaltaTraCommand extends ViewCommand<OrdersListView> {
		ShowDaltaTraCommand()
		{
			super("showDaltaTra", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.showDaltaTra();
		}
	}
	public class HideDaltaTraCommand extends ViewCommand<OrdersListView> {
		HideDaltaTraCommand()
		{
			super("hideDaltaTra", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.hideDaltaTra();
		}
	}
	/**
	 * Kept by class with AddToEndSingleStrategy, so the action stays hidden on every replay.
	 */
	public class HideBuyoutActionCommand extends ViewCommand<OrdersListView> {
		HideBuyoutActionCommand()
		{
			super("hideBuyoutAction", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.hideBuyoutAction();
		}
	}
	/**
	 * Holds the Uri until one delivery has happened, after which afterApply removes it.
	 */
	public class OpenUriCommand extends ViewCommand<OrdersListView> {
		public final Uri uri;

		OpenUriCommand(Uri uri)
		{
			super("openUri", OneExecutionStateStrategy.class);
			this.uri = uri;
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.openUri(uri);
		}
	}
	/**
	 * Holds the dialog items until the first delivery, after which the command leaves the queue.
	 */
	public class ShowDonationUriSelectionDialogCommand extends ViewCommand<OrdersListView> {
		public final List items;

		ShowDonationUriSelectionDialogCommand(List items)
		{
			super("showDonationUriSelectionDialog", OneExecutionStateStrategy.class);
			this.items = items;
		}

		@Override
		public void apply(OrdersListView view)
		{
			view.showDonationUriSelectionDialog(items);
		}
	}
}
