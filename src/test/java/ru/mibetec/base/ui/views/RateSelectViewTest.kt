/*
 * Each child of RateSelectView is one clickable star: clicking child i sets rateCurrent to i + 1
 * and notifies the listener while selection is enabled. setRate(2, 10) rebuilds the view with ten
 * stars.
 */
package ru.mibetec.base.ui.views

import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RateSelectViewTest {

    private val view = RateSelectView(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light), null
    )

    @Test
    fun tappingAStarSelectsItsRankUnlessSelectionIsDisabled() {
        val rates = mutableListOf<Int>()
        view.setListener { rates += it }

        view.getChildAt(2).performClick()
        assertEquals(3, view.rateCurrent)

        view.setSelectionEnabled(false)
        // With selection disabled, clicking the fifth star changes neither rateCurrent nor the
        // listener's list.
        view.getChildAt(4).performClick()
        assertEquals(3, view.rateCurrent)
        assertEquals(listOf(3), rates)
    }

    @Test
    fun setRateRebuildsOneStarPerPoint() {
        view.setRate(2, 10)
        assertEquals(10, view.childCount)
        view.getChildAt(9).performClick()
        assertEquals(10, view.rateCurrent)
    }
}
