/*
 * Mirrors every OrdersListView call. The public method builds a command holding its arguments,
 * lets viewCommands record it, forwards the call to each attached view, and then lets the
 * command's strategy settle it. Most commands use AddToEndSingleStrategy, so the title, subtitle,
 * pager, tabs, search and button state survive view recreation, with only the newest call of each
 * kind kept. applySearchQuery and clearSearchText are one-shot: each reaches a view once and then
 * leaves the queue. The command classes at the end of the file are what the queue replays through
 * apply.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of OrdersListView: records each call as a command and replays it to views that attach later.
 */
public class OrdersListViewState extends MvpViewState<OrdersListView> implements OrdersListView {

	@Override
	public void setTitle(String text) {
		// The title is queued before the view check, so a title set while the screen is detached
		// still appears on attach. A second setTitle replaces the first in the queue.
		SetTitleCommand command = new SetTitleCommand(text);
		viewCommands.beforeApply(command);
		// With no attached view the command lives only in the queue, and afterApply is skipped.
		if (hasNotView()) {
			return;
		}
		for (OrdersListView view : views) {
			view.setTitle(text);
		}
		// Under AddToEndSingleStrategy afterApply leaves the command queued, so it is replayed to
		// a recreated view.
		viewCommands.afterApply(command);
	}

	@Override
	public void setSubtitle(String text) {
		// The subtitle is a separate command kind, so setting it never disturbs the queued title.
		SetSubtitleCommand command = new SetSubtitleCommand(text);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (OrdersListView view : views) {
			view.setSubtitle(text);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void setupPager() {
		// Replay follows queue order. A pager set up before setCurrentPage is called is therefore
		// rebuilt on a new view before the page is selected.
		SetupPagerCommand command = new SetupPagerCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (OrdersListView view : views) {
			view.setupPager();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showTabs() {
		// Showing the tabs stays queued and is applied again on each attach.
		ShowTabsCommand command = new ShowTabsCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (OrdersListView view : views) {
			view.showTabs();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showNoInternet() {
		// Only a later showNoInternet call replaces this entry, so once queued it is replayed to
		// every view that attaches afterwards.
		ShowNoInternetCommand command = new ShowNoInternetCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (OrdersListView view : views) {
			view.showNoInternet();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void setCurrentPage(int index) {
		// Example: setCurrentPage(0) then setCurrentPage(2) leaves one command with index 2, so a
		// view attaching later opens page 2 only. No range check is made here.
		SetCurrentPageCommand command = new SetCurrentPageCommand(index);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (OrdersListView view : views) {
			view.setCurrentPage(index);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void highlightTab(int index) {
		// Tab highlighting is queued apart from page selection, so the two indices are kept and
		// replayed independently.
		HighlightTabCommand command = new HighlightTabCommand(index);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (OrdersListView view : views) {
			view.highlightTab(index);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showSearch() {
		// showSearch and hideSearch are different kinds, so both can sit in the queue. After
		// showSearch then hideSearch, replay ends hidden; calling showSearch again moves it to the
		// end, so it wins.
		ShowSearchCommand command = new ShowSearchCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (OrdersListView view : views) {
			view.showSearch();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void hideSearch() {
		// The last of the show/hide search pair in queue order decides what a newly attached view
		// ends with.
		HideSearchCommand command = new HideSearchCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (OrdersListView view : views) {
			view.hideSearch();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showClearSearch() {
		// The clear-search button follows the same rule as the search bar: whichever of show or
		// hide was called last is replayed last.
		ShowClearSearchCommand command = new ShowClearSearchCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (OrdersListView view : views) {
			view.showClearSearch();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void hideClearSearch() {
		// Pairs with showClearSearch; both entries may be queued at once.
		HideClearSearchCommand command = new HideClearSearchCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (OrdersListView view : views) {
			view.hideClearSearch();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void applySearchQuery(String query) {
		// One-shot: if no view is attached the query waits in the queue and reaches the first
		// attaching view, then is dropped, so a view recreated later does not rerun it.
		ApplySearchQueryCommand command = new ApplySearchQueryCommand(query);
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (OrdersListView view : views) {
			view.applySearchQuery(query);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void clearSearchText() {
		// Clearing the text is one-shot as well, so a recreated view keeps whatever text it
		// restores rather than being cleared again.
		ClearSearchTextCommand command = new ClearSearchTextCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (OrdersListView view : views) {
			view.clearSearchText();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showBuyoutOrderView() {
		// The buyout view's visibility is replayed from whichever of the show or hide commands
		// sits later in the queue.
		ShowBuyoutOrderViewCommand command = new ShowBuyoutOrderViewCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (OrdersListView view : views) {
			view.showBuyoutOrderView();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void hideBuyoutOrderView() {
		// Stays queued alongside showBuyoutOrderView; only another hide call replaces it.
		HideBuyoutOrderViewCommand command = new HideBuyoutOrderViewCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (OrdersListView view : views) {
			view.hideBuyoutOrderView();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showBuyoutOrderIcon() {
		// Both icon commands can be queued. Whichever was called last sits at the end and is
		// replayed last, so its icon ends up shown.
		ShowBuyoutOrderIconCommand command = new ShowBuyoutOrderIconCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (OrdersListView view : views) {
			view.showBuyoutOrderIcon();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showCreateOrderIcon() {
		// The counterpart of showBuyoutOrderIcon; calling it moves this command after any queued
		// buyout icon command.
		ShowCreateOrderIconCommand command = new ShowCreateOrderIconCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (OrdersListView view : views) {
			view.showCreateOrderIcon();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void collapseAppBarLocked() {
		// Kept in the queue, so every recreated view collapses its app bar again on attach.
		CollapseAppBarLockedCommand command = new CollapseAppBarLockedCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (OrdersListView view : views) {
			view.collapseAppBarLocked();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void clearAppBarDragCallback() {
		// Also kept, so a recreated view clears its drag callback again when the queue replays.
		ClearAppBarDragCallbackCommand command = new ClearAppBarDragCallbackCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (OrdersListView view : views) {
			view.clearAppBarDragCallback();
		}
		viewCommands.afterApply(command);
	}

	/**
	 * Stores the title text so the queue can replay it through apply.
	 */
	public class SetTitleCommand extends ViewCommand<OrdersListView> {
		public final String text;

		SetTitleCommand(String text) {
			super("setTitle", AddToEndSingleStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(OrdersListView mvpView) {
			mvpView.setTitle(text);
		}
	}

	public class SetSubtitleCommand extends ViewCommand<OrdersListView> {
		public final String text;

		SetSubtitleCommand(String text) {
			super("setSubtitle", AddToEndSingleStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(OrdersListView mvpView) {
			mvpView.setSubtitle(text);
		}
	}

	public class SetupPagerCommand extends ViewCommand<OrdersListView> {

		SetupPagerCommand() {
			super("setupPager", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrdersListView mvpView) {
			mvpView.setupPager();
		}
	}

	public class ShowTabsCommand extends ViewCommand<OrdersListView> {

		ShowTabsCommand() {
			super("showTabs", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrdersListView mvpView) {
			mvpView.showTabs();
		}
	}

	public class ShowNoInternetCommand extends ViewCommand<OrdersListView> {

		ShowNoInternetCommand() {
			super("showNoInternet", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrdersListView mvpView) {
			mvpView.showNoInternet();
		}
	}

	/**
	 * Stores the page index given to setCurrentPage; apply passes it back unchanged.
	 */
	public class SetCurrentPageCommand extends ViewCommand<OrdersListView> {
		public final int index;

		SetCurrentPageCommand(int index) {
			super("setCurrentPage", AddToEndSingleStrategy.class);
			this.index = index;
		}

		@Override
		public void apply(OrdersListView mvpView) {
			mvpView.setCurrentPage(index);
		}
	}

	/**
	 * Stores the tab index, which is replayed separately from the page index.
	 */
	public class HighlightTabCommand extends ViewCommand<OrdersListView> {
		public final int index;

		HighlightTabCommand(int index) {
			super("highlightTab", AddToEndSingleStrategy.class);
			this.index = index;
		}

		@Override
		public void apply(OrdersListView mvpView) {
			mvpView.highlightTab(index);
		}
	}

	public class ShowSearchCommand extends ViewCommand<OrdersListView> {

		ShowSearchCommand() {
			super("showSearch", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrdersListView mvpView) {
			mvpView.showSearch();
		}
	}

	public class HideSearchCommand extends ViewCommand<OrdersListView> {

		HideSearchCommand() {
			super("hideSearch", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrdersListView mvpView) {
			mvpView.hideSearch();
		}
	}

	public class ShowClearSearchCommand extends ViewCommand<OrdersListView> {

		ShowClearSearchCommand() {
			super("showClearSearch", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrdersListView mvpView) {
			mvpView.showClearSearch();
		}
	}

	public class HideClearSearchCommand extends ViewCommand<OrdersListView> {

		HideClearSearchCommand() {
			super("hideClearSearch", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrdersListView mvpView) {
			mvpView.hideClearSearch();
		}
	}

	public class ApplySearchQueryCommand extends ViewCommand<OrdersListView> {
		public final String query;

		ApplySearchQueryCommand(String query) {
			// The one-shot strategy here differs from the AddToEndSingle used for the screen's
			// lasting state, because a query should run once, not on every attach.
			super("applySearchQuery", OneExecutionStateStrategy.class);
			this.query = query;
		}

		@Override
		public void apply(OrdersListView mvpView) {
			mvpView.applySearchQuery(query);
		}
	}

	public class ClearSearchTextCommand extends ViewCommand<OrdersListView> {

		ClearSearchTextCommand() {
			// One-shot, like applySearchQuery; afterApply removes it once a view has run it.
			super("clearSearchText", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(OrdersListView mvpView) {
			mvpView.clearSearchText();
		}
	}

	public class ShowBuyoutOrderViewCommand extends ViewCommand<OrdersListView> {

		ShowBuyoutOrderViewCommand() {
			super("showBuyoutOrderView", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrdersListView mvpView) {
			mvpView.showBuyoutOrderView();
		}
	}

	public class HideBuyoutOrderViewCommand extends ViewCommand<OrdersListView> {

		HideBuyoutOrderViewCommand() {
			super("hideBuyoutOrderView", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrdersListView mvpView) {
			mvpView.hideBuyoutOrderView();
		}
	}

	public class ShowBuyoutOrderIconCommand extends ViewCommand<OrdersListView> {

		ShowBuyoutOrderIconCommand() {
			super("showBuyoutOrderIcon", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrdersListView mvpView) {
			mvpView.showBuyoutOrderIcon();
		}
	}

	public class ShowCreateOrderIconCommand extends ViewCommand<OrdersListView> {

		ShowCreateOrderIconCommand() {
			super("showCreateOrderIcon", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrdersListView mvpView) {
			mvpView.showCreateOrderIcon();
		}
	}

	public class CollapseAppBarLockedCommand extends ViewCommand<OrdersListView> {

		CollapseAppBarLockedCommand() {
			super("collapseAppBarLocked", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrdersListView mvpView) {
			mvpView.collapseAppBarLocked();
		}
	}

	public class ClearAppBarDragCallbackCommand extends ViewCommand<OrdersListView> {

		ClearAppBarDragCallbackCommand() {
			super("clearAppBarDragCallback", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrdersListView mvpView) {
			mvpView.clearAppBarDragCallback();
		}
	}
}
