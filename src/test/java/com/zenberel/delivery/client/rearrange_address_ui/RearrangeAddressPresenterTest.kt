/*
 * Tests the address rearrange presenter through a recording view. The start helper turns a list of
 * names into addresses, builds the presenter, attaches the view and collects every list the
 * presenter submits. The test covers several behaviours: the title for a missing name, that
 * cancelling a delete clears the pending item, that a confirmed delete renumbers the remaining
 * items, that delete buttons hide once two addresses are left, and what the submitted list
 * contains.
 */
package com.zenberel.delivery.client.rearrange_address_ui

import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressView.Parameters.Address
import com.zenberel.delivery.client.rearrange_address_ui.list.RearrangeAddressItemView
import java.util.Locale
import localization.StringProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RearrangeAddressPresenterTest {

    /**
     * Every resource lookup answers "s" followed by the resource id, so a test can expect "s${id}"
     * for any title. Error lookups echo their code, and no translation is ever found.
     */
    private val strings = object : StringProvider {
        override val locale: Locale = Locale.US
        override fun findTranslation(translationName: String): String? = null
        override fun getParameterErrorMessage(parameterErrorCode: String) = parameterErrorCode
        override fun getErrorMessage(errorCode: String) = errorCode
        override fun getString(resourceId: Int) = "s$resourceId"
        override fun formatString(resourceId: Int, vararg formatArgs: String) = "s$resourceId"
        override fun formatNamed(resourceId: Int, namedArguments: Map<String, String>) = "s$resourceId"
        override fun formatHtmlNamed(resourceId: Int, namedArguments: Map<String, CharSequence>) = "s$resourceId"
    }

    /**
     * Keeps a copy of the last list shown, made with toList so that later changes to the
     * presenter's list don't alter it. It also counts how many times a delete confirmation was
     * shown and ignores every other callback.
     */
    private class View : RearrangeAddressView {
        var items: List<RearrangeAddressItemView> = emptyList()
        var confirmations = 0
        override fun showDeleteConfirmation(message: String, okText: String, cancelText: String) { confirmations++ }
        override fun showAddresses(items: List<RearrangeAddressItemView>) { this.items = items.toList() }
        override fun notifyAddressesChanged() {}
        override fun setTitle(text: String) {}
        override fun setSubtitle(text: String) {}
    }

    private fun start(vararg names: String?): Triple<RearrangeAddressPresenter, View, MutableList<List<Address>>> {
        val results = mutableListOf<List<Address>>()
        // Both numeric arguments take the name's position, so ("A", null, "C") gives 0, 1 and 2.
        val addresses = names.mapIndexed { i, n -> Address(i, i, n) }
        // Every submitted list is appended, so single() later proves there was exactly one
        // submission.
        val presenter = RearrangeAddressPresenter(addresses, strings) { results += it }
        val view = View()
        presenter.attachView(view)
        return Triple(presenter, view, results)
    }

    @Test
    fun deleteNeedsConfirmationAndHidesDeleteAtTwo() {
        val (presenter, view, results) = start("A", null, "C")
        // With three addresses every row offers delete, and the null name at position 1 gets the
        // empty-address string as its title.
        assertEquals(listOf(true, true, true), view.items.map { it.isDeleteVisible })
        assertEquals("s${app.resources.StringResIds.rearrange_address_empty_address}", view.items[1].title)

        // A request, then a cancel, then a confirm still leaves three items, so the cancel dropped
        // the pending delete and the late confirm had nothing to remove.
        presenter.onDeleteRequested(view.items[0])
        presenter.onDeleteCancelled()
        presenter.onDeleteConfirmed()
        assertEquals(3, view.items.size)

        // The confirmation counter reaches 2 because each request shows the dialog, including the
        // request that was cancelled.
        presenter.onDeleteRequested(view.items[0])
        presenter.onDeleteConfirmed()
        assertEquals(2, view.confirmations)
        // After "A" is removed, originalIndex keeps 1 and 2 while index is renumbered to 0 and 1,
        // and with two rows left no delete is offered.
        assertEquals(listOf(1, 2), view.items.map { it.originalIndex })
        assertEquals(listOf(0, 1), view.items.map { it.index })
        assertEquals(listOf(false, false), view.items.map { it.isDeleteVisible })
        // The submitted list holds the remaining addresses in their current order.
        presenter.submitResult()
        assertEquals(listOf(1, 2), results.single().map { it.originalIndex })
    }
}
