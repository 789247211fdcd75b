/*
 * Builds an ExpandableLayout on the Robolectric application and records each listener callback as
 * a string. It checks that setExpanded with a second argument of true switches visibility straight
 * away, and that each real state change is reported exactly once.
 */
package com.zenberel.delivery.client.ui.utils.expandable

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExpandableLayoutTest {

    @Test
    fun immediateChangesShowHideAndReportOncePerChange() {
        val events = mutableListOf<String>()
        val layout = ExpandableLayout(RuntimeEnvironment.getApplication())
        layout.setOnStateListener(object : ExpandableLayout.StateChangeListener {
            override fun onCollapsed() { events += "collapsed" }
            override fun onExpanded() { events += "expanded" }
        })
        // A new layout starts collapsed and GONE, so the first setExpanded(true, true) below is a
        // real change.
        assertFalse(layout.isExpanded)
        assertEquals(View.GONE, layout.visibility)

        layout.setExpanded(true, true)
        // Repeating the same state adds no second "expanded" event, which is why the final list
        // holds exactly one entry per change.
        layout.setExpanded(true, true)
        assertTrue(layout.isExpanded)
        assertEquals(View.VISIBLE, layout.visibility)

        layout.setExpanded(false, true)
        assertEquals(View.GONE, layout.visibility)
        assertEquals(listOf("expanded", "collapsed"), events)
    }
}
