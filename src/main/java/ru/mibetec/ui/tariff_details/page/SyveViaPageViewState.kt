/*
 * Sits between the presenter and the page views. Every call becomes a Moxy ViewCommand, which is
 * recorded in viewCommands and, if views are attached, run on each of them at once. All commands
 * use AddToEndSingleTagStrategy, so each tag keeps one entry in the replay queue. Setters use
 * their method name as the tag.
 */
package ru.mibetec.ui.tariff_details.page

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategy
import ru.mibetec.model.tariff_details.local.SyveViaIcon
import ul.SyveViaItemViewModel

/**
 * Moxy view state of a tariff details page: each setter keeps its last call; a show/hide pair
 * shares one tag, so only the latest of the two is replayed to a view attached later.
 */
internal class SyveViaPageViewState : MvpViewState<SyveViaPageView>(), SyveViaPageView {

    /**
     * beforeApply stores the command first, so it is kept for replay even when no view is
     * attached. afterApply follows only after the attached views have run it.
     */
    private fun command(
        tag: String,
        strategy: Class<out StateStrategy>,
        action: (SyveViaPageView) -> Unit
    ) {
        val command = object : ViewCommand<SyveViaPageView>(tag, strategy) {
            override fun apply(view: SyveViaPageView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // Calls the lambda directly on each attached view, which is the same work apply does for a
        // replayed command.
        views.forEach(action)
        viewCommands.afterApply(command)
    }

    /**
     * single and tagged build identical commands. They differ only in whether the tag is the
     * method's own name or one shared by a show/hide pair.
     */
    private fun single(tag: String, action: (SyveViaPageView) -> Unit) =
        command(tag, AddToEndSingleTagStrategy::class.java, action)

    private fun tagged(tag: String, action: (SyveViaPageView) -> Unit) =
        command(tag, AddToEndSingleTagStrategy::class.java, action)

    override fun setTitle(text: String) = single("setTitle") { it.setTitle(text) }

    override fun setSubtitle(text: String) = single("setSubtitle") { it.setSubtitle(text) }

    override fun setFormTypeIconVisible(visible: Boolean) =
        single("setFormTypeIconVisible") { it.setFormTypeIconVisible(visible) }

    override fun setIcon(iconName: SyveViaIcon.Type) = single("setIcon") { it.setIcon(iconName) }

    /**
     * Example: showBadgePrimary followed by hideBadgePrimary leaves only the hide stored under
     * badgePrimary, so a view attached later starts with the badge hidden. setBadgePrimary keeps
     * its text separately under its own tag.
     */
    override fun showBadgePrimary() = tagged("badgePrimary") { it.showBadgePrimary() }

    override fun setBadgePrimary(text: String) = single("setBadgePrimary") { it.setBadgePrimary(text) }

    override fun hideBadgePrimary() = tagged("badgePrimary") { it.hideBadgePrimary() }

    override fun showBadgeSecondary() = tagged("badgeSecondary") { it.showBadgeSecondary() }

    override fun setBadgeSecondary(text: String) = single("setBadgeSecondary") { it.setBadgeSecondary(text) }

    override fun hideBadgeSecondary() = tagged("badgeSecondary") { it.hideBadgeSecondary() }

    override fun showPrimaryAmount() = tagged("primaryAmount") { it.showPrimaryAmount() }

    override fun setPrimaryAmount(text: String) = single("setPrimaryAmount") { it.setPrimaryAmount(text) }

    override fun hidePrimaryAmount() = tagged("primaryAmount") { it.hidePrimaryAmount() }

    override fun showSecondaryAmount() = tagged("secondaryAmount") { it.showSecondaryAmount() }

    override fun setSecondaryAmount(text: String) = single("setSecondaryAmount") { it.setSecondaryAmount(text) }

    override fun hideSecondaryAmount() = tagged("secondaryAmount") { it.hideSecondaryAmount() }

    override fun setItems(viewItems: List<SyveViaItemViewModel>) = single("setItems") { it.setItems(viewItems) }
}
