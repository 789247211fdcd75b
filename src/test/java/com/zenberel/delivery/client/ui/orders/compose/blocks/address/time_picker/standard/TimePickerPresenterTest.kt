/*
 * Tests TimePickerPresenter against a view that stores the last date lists, the selected positions
 * and the confirm state. Strings come from a proxy that returns "s" plus its first argument, the
 * time zone is UTC and the formatter uses Locale.US. One test initializes a later point two days
 * ahead and checks the offered slots and selections. The other checks that an error comment
 * disables confirm until it is cleared.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard

import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.items.date.DateViewModel
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.items.date.DateViewModelType
import java.lang.reflect.Proxy
import java.util.Locale
import localization.StringProvider
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.base.formatter.date.DateFormatter2
import timezone.TimeZoneProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimePickerPresenterTest {

    /**
     * The last date list shown. Like the start and end lists below, it stays as it was when
     * setItems passes null.
     */
    private var dates: List<DateViewModel> = emptyList()
    private var starts: List<DateViewModel> = emptyList()
    private var ends: List<DateViewModel> = emptyList()
    /**
     * Holds the date, start and end selections from the last setSelectedPositions call, or null if
     * there was none.
     */
    private var positions: Triple<Int?, Int?, Int?>? = null
    private var confirmEnabled: Boolean? = null

    private val view = object : TimePickerView {
        override fun setItems(dates: List<DateViewModel>?, startTimes: List<DateViewModel>?, endTimes: List<DateViewModel>?) {
            // A null argument means that list is unchanged, so only non-null lists replace the
            // stored ones.
            dates?.let { this@TimePickerPresenterTest.dates = it }
            startTimes?.let { starts = it }
            endTimes?.let { ends = it }
        }
        override fun setSelectedPositions(dateSelectedPosition: Int?, startSelectedPosition: Int?, finishSelectedPosition: Int?) {
            positions = Triple(dateSelectedPosition, startSelectedPosition, finishSelectedPosition)
        }
        override fun setConfirmEnabled(isEnabled: Boolean) { confirmEnabled = isEnabled }
        override fun setConfirmText(text: String) = Unit
        override fun setTitle(title: String) = Unit
        override fun setPanelExpanded(isExpanded: Boolean) = Unit
        override fun setDateText(text: String) = Unit
        override fun setTimeRangeText(text: String) = Unit
        override fun setSubtitle(text: String) = Unit
        override fun hideError() = Unit
        override fun showError(errorText: String) = Unit
        override fun vibrate() = Unit
    }

    private fun presenter(): TimePickerPresenter {
        // Every StringProvider method answers "s" followed by its first argument.
        val strings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StringProvider::class.java)) { _, m, args ->
            "s${args[0]}"
        } as StringProvider
        val zone = object : TimeZoneProvider {
            override fun getTimeZone(): DateTimeZone = DateTimeZone.UTC
        }
        return TimePickerPresenter(zone, DateFormatter2(Locale.US), strings, null, null).also { it.attachView(view) }
    }

    @Test
    fun laterPointOffersWholeDaySlotsAndKeepsTheChosenOne() {
        // Two days ahead in UTC is never today, so the "another day" slot rules apply.
        val day = LocalDate.now(DateTimeZone.UTC).plusDays(2)
        presenter().initialize(day, LocalTime(10, 0), LocalTime(12, 0), day, null, null, 1)

        // The days start at the previous point's date; on another day the slots run from 00:00
        // in half hours, with no "now" and no "time does not matter" entries.
        assertEquals(14, dates.size)
        assertEquals(day, dates.first().date)
        assertEquals(LocalTime(0, 0), starts.first().time)
        assertTrue(starts.all { it.type == DateViewModelType.TIME } && ends.all { it.type == DateViewModelType.TIME })
        // End times start half an hour after the chosen 10:00 start and run to 23:30.
        assertEquals(LocalTime(10, 30), ends.first().time)
        assertEquals(LocalTime(23, 30), ends.last().time)
        // Date 0 is the given day. The start at 10:00 is index 20 of the half-hour list from 00:00
        // (10 × 2). The end at 12:00 is index 3 of 10:30, 11:00, 11:30, 12:00.
        assertEquals(Triple<Int?, Int?, Int?>(0, 20, 3), positions)
    }

    @Test
    fun anErrorCommentBlocksConfirmUntilCleared() {
        val presenter = presenter()
        // A non-null comment disables confirm and null enables it again. The !! fails if
        // setConfirmEnabled was never called.
        presenter.setComment("Too late for this slot")
        assertFalse(confirmEnabled!!)
        presenter.setComment(null)
        assertTrue(confirmEnabled!!)
    }
}
