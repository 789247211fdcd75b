/*
 * Builds a SingleChoiceLayout with a title and three items, the second selected. It checks that
 * clicks report each item's index in the list. After the clicks, the selected mark still shows
 * only on index 1, the initial selection.
 */
package ru.mibetec.base.ui.bottom_panel

import android.view.View
import android.view.ViewGroup
import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.zenberel.delivery.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SingleChoiceLayoutTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
    private val items = listOf("a", "b", "c").map { SingleChoiceLayout.Item(text = it) }

    @Test
    fun clicksReportTheItemIndexEvenBelowATitle() {
        val picked = mutableListOf<Int>()
        val layout = SingleChoiceLayout(context, "Title", items = items, selectedIndex = 1)
        layout.setOnItemSelectedListener { picked += it }

        // Child 0 is the title and the items sit in the container at child 1, so their positions
        // there equal the reported indices.
        val itemContainer = layout.getChildAt(1) as ViewGroup
        itemContainer.getChildAt(2).performClick()
        itemContainer.getChildAt(0).performClick()

        assertEquals(listOf(2, 0), picked)
        val marks = (0 until 3).map { itemContainer.getChildAt(it).findViewById<View>(R.id.item_selected_mark)!!.visibility }
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), marks)
    }
}
