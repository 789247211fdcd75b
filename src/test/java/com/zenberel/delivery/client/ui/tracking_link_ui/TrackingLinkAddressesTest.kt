/*
 * Tests two tracking-link pieces. One is AddressesPresenter, whose bottom sheet shows a title, a
 * subtitle and the addresses, reports the picked position to its listener and then expands, and
 * closes when collapsed. The other is TwoColorBoldTextBuilder, where each BoldMode puts one bold
 * StyleSpan over a different part of "first:second". The presenter test records view calls in
 * order, and the string provider answers with the resource id, so each call shows which string was
 * used.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui

import android.graphics.Color
import android.graphics.Typeface
import android.text.style.StyleSpan
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.utils.TwoColorBoldTextBuilder
import com.zenberel.delivery.client.ui.orders.utils.TwoColorTextBuilder
import localization.StringProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrackingLinkAddressesTest {

    /**
     * `getString` answers "s" plus the resource id, so the assertions can name the exact
     * resources. All other lookups answer empty or null.
     */
    private val strings = object : StringProvider {
        override val locale: Locale = Locale.US
        override fun findTranslation(translationName: String): String? = null
        override fun getParameterErrorMessage(parameterErrorCode: String) = ""
        override fun getErrorMessage(errorCode: String) = ""
        override fun getString(resourceId: Int) = "s$resourceId"
        override fun formatString(resourceId: Int, vararg formatArgs: String) = ""
        override fun formatNamed(resourceId: Int, namedArguments: Map<String, String>) = ""
        override fun formatHtmlNamed(resourceId: Int, namedArguments: Map<String, CharSequence>): CharSequence = ""
    }

    private class RecordingView : AddressesView {
        val calls = mutableListOf<String>()
        override fun setTitle(text: String) { calls += "title:$text" }
        override fun setSubtitle(text: String) { calls += "subtitle:$text" }
        override fun showAddresses(items: List<AddressItemView>) { calls += "addresses:$items" }
        override fun expandSheet() { calls += "expand" }
        override fun close() { calls += "close" }
    }

    @Test
    fun sheetListsAddressesAndReportsThePickedPosition() {
        // Each address is an (id, text) pair, and the presenter turns it into an AddressItemView
        // with the same two values.
        val presenter = AddressesPresenter(strings, listOf(1 to "Main st", 2 to "Side st"))
        val view = RecordingView()
        val picked = mutableListOf<Int>()
        presenter.setListener(object : TrackingLinkListener {
            override fun onAddressSelected(position: Int) { picked += position }
        })
        // The listener is set before attaching, and attaching alone sends the title, the subtitle
        // and the list in that order.
        presenter.attachView(view)

        assertEquals(
            listOf(
                "title:s${R.string.tracking_link_addresses_title}",
                "subtitle:s${R.string.tracking_link_addresses_subtitle}",
                "addresses:${listOf(AddressItemView(1, "Main st"), AddressItemView(2, "Side st"))}",
            ),
            view.calls
        )
        // Choosing position 1 hands 1 to the listener and expands the sheet; collapsing the panel
        // closes the view.
        presenter.onAddressSelected(1)
        presenter.onPanelCollapsed()
        assertEquals(listOf(1), picked)
        assertEquals(listOf("expand", "close"), view.calls.drop(3))
    }

    @Test
    fun boldModeCoversTheChosenPhrase() {
        val builder = TwoColorBoldTextBuilder(TwoColorTextBuilder(Color.BLACK, Color.GRAY))
        fun boldRange(mode: TwoColorBoldTextBuilder.BoldMode): Pair<Int, Int>? {
            // Joins "Ab" and "xyz" with a colon into "Ab:xyz", six characters long.
            val text = builder.buildBoldText("Ab", "xyz", mode, true)
            // Returns null when there is no StyleSpan or more than one, so an extra span in any
            // mode would fail the range check.
            val span = text.getSpans(0, text.length, StyleSpan::class.java).singleOrNull() ?: return null
            assertEquals(Typeface.BOLD, span.style)
            return text.getSpanStart(span) to text.getSpanEnd(span)
        }
        assertEquals("Ab:xyz", builder.buildBoldText("Ab", "xyz", TwoColorBoldTextBuilder.BoldMode.NONE, true).toString())
        // FIRST covers indices 0 to 3, which is "Ab:" including the colon, and SECOND covers 3 to
        // 6, which is "xyz".
        assertEquals(0 to 3, boldRange(TwoColorBoldTextBuilder.BoldMode.FIRST))
        assertEquals(3 to 6, boldRange(TwoColorBoldTextBuilder.BoldMode.SECOND))
        // WHOLE covers all six characters, and NONE adds no span at all.
        assertEquals(0 to 6, boldRange(TwoColorBoldTextBuilder.BoldMode.WHOLE))
        assertEquals(null, boldRange(TwoColorBoldTextBuilder.BoldMode.NONE))
    }
}
