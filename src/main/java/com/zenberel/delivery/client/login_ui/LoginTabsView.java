/*
 * Moxy view contract for a login screen with person and store tabs, a page selector, tab labels
 * and a title. Each annotation picks how the view state keeps a call for replay: tagged calls
 * displace earlier calls sharing the tag, untagged ones displace earlier calls of the same kind.
 */
package com.zenberel.delivery.client.login_ui;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface LoginTabsView extends MvpView {
    @StateStrategyType(tag = "personTabSelect", value = AddToEndSingleTagStrategy.class)
    void selectPersonTab();

    @StateStrategyType(tag = "storeTabSelect", value = AddToEndSingleTagStrategy.class)
    void selectStoreTab();

    /**
     * Shares personTabSelect with selectPersonTab, so only the latest of the two is replayed;
     * store and page pairs behave alike.
     */
    @StateStrategyType(tag = "personTabSelect", value = AddToEndSingleTagStrategy.class)
    void reselectPersonTab();

    @StateStrategyType(tag = "storeTabSelect", value = AddToEndSingleTagStrategy.class)
    void reselectStoreTab();

    @StateStrategyType(tag = "pageSelect", value = AddToEndSingleTagStrategy.class)
    void selectPage();

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void setPersonTabText(String text);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void setStoreTabText(String text);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void setTitle(String text);

    @StateStrategyType(tag = "pageSelect", value = AddToEndSingleTagStrategy.class)
    void reselectPage();
}
